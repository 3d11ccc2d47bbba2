/*
 * Part of the LitePal stand-in (see LitePal.java): the base of the models.
 */
package org.litepal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.List;

public class LitePalSupport {

    /**
     * Inserts the model, or updates it once it has an id, and sets its id. A saved model in a
     * model field is linked through "<fieldclass>_id"; the saved models of a List field get this
     * model's id in their "<ownerclass>_id" column.
     */
    public boolean save() {
        // Here a reflection failure is rethrown as IllegalStateException, and a database error
        // passes out of save. LitePal's own save catches such errors and returns false.
        try {
            String table = LitePal.table(getClass());
            SQLiteDatabase db = LitePal.db();
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : LitePal.fields(getClass())) {
                String column = LitePal.column(field);
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                } else if (column == null) {
                    continue;
                } else if (LitePal.isModel(field.getType())) {
                    if (value != null && ((LitePalSupport) value).getBaseObjId() > 0) {
                        values.put(column, ((LitePalSupport) value).getBaseObjId());
                    }
                } else if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
            long id = getBaseObjId();
            if (id > 0) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
            } else {
                id = db.insert(table, null, values);
                if (id <= 0) {
                    return false;
                }
                idField.set(this, idField.getType() == long.class ? (Object) id : (Object) (int) id);
            }
            for (Field field : LitePal.fields(getClass())) {
                Class<?> child = LitePal.listElement(field);
                if (child != null && field.get(this) != null) {
                    for (Object item : (List<?>) field.get(this)) {
                        long childId = ((LitePalSupport) item).getBaseObjId();
                        if (childId > 0) {
                            ContentValues link = new ContentValues();
                            link.put(table + "_id", id);
                            db.update(LitePal.table(child), link, "id = ?", new String[]{String.valueOf(childId)});
                        }
                    }
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of the model's "id" field, 0 while it is not saved. */
    protected long getBaseObjId() {
        for (Field field : LitePal.fields(getClass())) {
            if (field.getName().equals("id")) {
                try {
                    return ((Number) field.get(this)).longValue();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return 0;
    }
}
