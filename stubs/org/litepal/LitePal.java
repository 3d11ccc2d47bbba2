/*
 * Stand-in for LitePal (org.litepal), which is not served: a small working ORM on Android's
 * SQLite with the members this app calls. A model's table is named after its class and made
 * from its fields the first time the class is used; a model field becomes "<fieldclass>_id",
 * and a List of models gives each child table an "<ownerclass>_id" column. Values go in as
 * parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        tables.clear();
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** conditions[0] is the where clause, the rest its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db().update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the row and the rows of its List fields' models that point at it. */
    public static int delete(Class<?> modelClass, long id) {
        String table = table(modelClass);
        for (Field field : fields(modelClass)) {
            Class<?> child = listElement(field);
            if (child != null) {
                db().delete(table(child), table + "_id = ?", new String[]{String.valueOf(id)});
            }
        }
        return db().delete(table, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String where, String... args) {
        return db().delete(table(modelClass), where, args);
    }

    static synchronized SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /** The table of a model class, made on first use. */
    static synchronized String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                String column = column(field);
                if (column != null && !column.equals("id")) {
                    sql.append(", ").append(column).append(sqlType(field.getType()));
                }
            }
            db().execSQL(sql.append(')').toString());
            for (Field field : fields(modelClass)) {
                Class<?> child = listElement(field);
                if (child != null) {
                    addColumn(table(child), table + "_id");
                }
            }
        }
        return table;
    }

    private static void addColumn(String table, String column) {
        try (Cursor cursor = db().rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    return;
                }
            }
        }
        db().execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " INTEGER");
    }

    static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
        }
        return list;
    }

    static boolean isModel(Class<?> type) {
        return LitePalSupport.class.isAssignableFrom(type);
    }

    /** The model class of a List field, or null for any other field. */
    static Class<?> listElement(Field field) {
        if (List.class.isAssignableFrom(field.getType()) && field.getGenericType() instanceof ParameterizedType) {
            Object arg = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            if (arg instanceof Class && isModel((Class<?>) arg)) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    /** The column of a field: its name, "<fieldclass>_id" for a model, null for a List. */
    static String column(Field field) {
        if (isModel(field.getType())) {
            return field.getType().getSimpleName().toLowerCase(Locale.ROOT) + "_id";
        }
        return List.class.isAssignableFrom(field.getType()) ? null : field.getName();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return " TEXT";
        }
        return type == float.class || type == double.class ? " REAL" : " INTEGER";
    }
}
