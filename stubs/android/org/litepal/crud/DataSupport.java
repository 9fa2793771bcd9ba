// Working replacement of LitePal's DataSupport (no registry serves it): stores its subclasses in the
// application's SQLite database "litepal.db", one table a class (named as the class) with an
// autoincrement id and a column for each declared field; conditions and values go as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bm.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike LitePal, which takes its database name, version and mapped classes from its configuration
 * file, this stub always opens a fixed name at version 1. It makes each table the first time that
 * class is used and afterwards only adds missing columns, so columns of removed or retyped fields
 * stay as they were.
 */
public class DataSupport {

    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private static final Set<Class<?>> tables = new HashSet<>();

    /** 保存为新行，并把新行的 id 写回 id 字段 */
    public boolean save() {
        long id = db(getClass()).insert(getClass().getSimpleName(), null, values(this, false));
        if (id == -1)
            return false;
        try {
            Field f = idField(getClass());
            if (f != null)
                f.set(this, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    /** 更新 id 行：只写不为 null、不是默认值（0、false）的字段 */
    public int update(long id) {
        ContentValues values = values(this, true);
        if (values.size() == 0)
            return 0;
        return db(getClass()).update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** conditions[0] 为带 ? 的条件，其后为各 ? 的值 */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static <T> List<T> find(Class<T> type, String where, String[] args) {
        List<T> result = new ArrayList<>();
        try (Cursor c = db(type).query(type.getSimpleName(), null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                T item = constructor.newInstance();
                List<Field> fields = fields(type);
                Field id = idField(type);
                if (id != null)
                    fields.add(id);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i))
                        f.set(item, read(c, i, f.getType()));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getInt(i) != 0; // boolean
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    /** 可存的字段：声明在子类中、非 static、类型可存、不是 id */
    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = type; k != DataSupport.class && k != null; k = k.getSuperclass())
            for (Field f : k.getDeclaredFields())
                if (!Modifier.isStatic(f.getModifiers()) && sqlType(f.getType()) != null && !f.getName().equals("id")) {
                    f.setAccessible(true);
                    list.add(f);
                }
        return list;
    }

    private static Field idField(Class<?> type) {
        for (Class<?> k = type; k != DataSupport.class && k != null; k = k.getSuperclass())
            try {
                Field f = k.getDeclaredField("id");
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        return null;
    }

    private static ContentValues values(Object o, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                if (v == null || skipDefaults && f.getType().isPrimitive()
                        && (v.equals(false) || v instanceof Number && ((Number) v).doubleValue() == 0))
                    continue;
                if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof String) values.put(f.getName(), (String) v);
                else if (v instanceof Double || v instanceof Float) values.put(f.getName(), ((Number) v).doubleValue());
                else values.put(f.getName(), ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** 应用的数据库；第一次用到某个类时建表并补上缺少的列 */
    private static synchronized SQLiteDatabase db(Class<?> type) {
        Context context = BaseApplication.getInstance();
        if (helper == null || helperContext != context) {
            if (helper != null) helper.close();
            helperContext = context;
            tables.clear();
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.add(type)) {
            String table = type.getSimpleName();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext())
                    columns.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
            }
            for (Field f : fields(type))
                if (!columns.contains(f.getName().toLowerCase()))
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
        }
        return db;
    }
}
