/*
 * Lays out four 50-pixel-tall items in a two-column grid of 400 by 800 pixels decorated with
 * SpaceItemDecoration(2, 40, 30). It reads back each item's insets from its decorated bounds. The
 * checks show the 30-pixel gap between columns split into 15 on each inner side, with nothing on
 * the outer edges. The 40-pixel top space goes only on the second row.
 */
package com.zalratec.basdo.study.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

    @Test
    public void twoColumnsSplitTheGapAndOnlyLaterRowsGetTheTopSpace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // With a 30-pixel gap shared by two columns, each item's inner side gets 15.
        list.addItemDecoration(new SpaceItemDecoration(2, 40, 30));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // A fixed 50-pixel height keeps all four items laid out within the 800-pixel list.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        activity.setContentView(list);
        // Exact measuring and layout make the grid create and place all four children, so their
        // insets can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        Rect[] offsets = new Rect[4];
        for (int i = 0; i < 4; i++) {
            offsets[i] = new Rect();
            // The decorated bounds are the child's bounds grown by its insets, so subtracting the
            // child's own edges below turns them back into left, top, right and bottom insets.
            list.getDecoratedBoundsWithMargins(list.getChildAt(i), offsets[i]);
            View child = list.getChildAt(i);
            offsets[i].set(child.getLeft() - offsets[i].left, child.getTop() - offsets[i].top,
                    offsets[i].right - child.getRight(), offsets[i].bottom - child.getBottom());
        }
        // Item 0 is in the first row and left column, so it gets only the right 15; items 2 and 3
        // in the second row also get the 40 on top.
        assertEquals(new Rect(0, 0, 15, 0), offsets[0]);
        assertEquals(new Rect(15, 0, 0, 0), offsets[1]);
        assertEquals(new Rect(0, 40, 15, 0), offsets[2]);
        assertEquals(new Rect(15, 40, 0, 0), offsets[3]);
    }
}
