/*
 * Stand-in for Anko (not served): starts an activity with the given pairs as its extras.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> pair : params) {
            Object value = pair.getSecond();
            if (value == null) {
                intent.putExtra(pair.getFirst(), (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra(pair.getFirst(), (int) (Integer) value);
            } else if (value instanceof String) {
                intent.putExtra(pair.getFirst(), (String) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(pair.getFirst(), (Serializable) value);
            } else {
                // A Bundle, Parcelable or non-String CharSequence that isn't Serializable throws
                // here; Anko puts such values as extras of their type.
                throw new IllegalArgumentException("Intent extra " + pair.getFirst() + " has wrong type " + value.getClass().getName());
            }
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
