/*
 * Part of the LitePal stand-in (see LitePal.java): a query with a where clause and an order.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String where;
    private String[] args;
    private String order;

    public FluentQuery where(String... conditions) {
        where = conditions[0];
        args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** With isEager, model fields and List fields are loaded too (one level). */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        String table = LitePal.table(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.db().query(table, null, where, args, null, null, order)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : LitePal.fields(modelClass)) {
                    Class<?> child = LitePal.listElement(field);
                    String column = LitePal.column(field);
                    if (child != null) {
                        if (isEager) {
                            @SuppressWarnings("unchecked")
                            List<Object> children = (List<Object>) field.get(model);
                            children.addAll(new FluentQuery().where(table + "_id = ?", String.valueOf(id)).find(child));
                        }
                    } else if (column != null && cursor.getColumnIndex(column) >= 0 && !cursor.isNull(cursor.getColumnIndex(column))) {
                        int index = cursor.getColumnIndex(column);
                        if (LitePal.isModel(field.getType())) {
                            if (isEager) {
                                List<?> found = new FluentQuery().where("id = ?", cursor.getString(index)).find(field.getType());
                                field.set(model, found.isEmpty() ? null : found.get(0));
                            }
                        } else {
                            field.set(model, read(cursor, index, field.getType()));
                        }
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        }
        return list;
    }

    /**
     * Any field type not matched here is read with getInt. LitePal itself also maps types such as
     * Date, char and byte arrays.
     */
    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getInt(index);
    }
}
