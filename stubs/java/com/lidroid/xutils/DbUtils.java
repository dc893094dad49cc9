/*
 * Stand-in for xUtils 2 DbUtils (not served by any registry), written for this project: a small
 * object mapper over SQLiteDatabase. Database "xUtils.db"; one table per entity class, named after
 * the class with '.' as '_'; one column per field (superclass fields too); the field "id" is the
 * autoincrement key. Tables are made on the first save; queries on a missing table give null.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every change runs through write, which wraps the work in one transaction on the writable
 * database and turns any failure into DbException. Reads go through query, which builds each
 * entity with its no-argument constructor. It fills the fields from columns with the cursor
 * columns of the same name and skips any field the result lacks. insert issues CREATE TABLE IF NOT
 * EXISTS before each INSERT. It leaves out an id that is null or 0, so SQLite assigns one.
 */
public class DbUtils {

    private final SQLiteOpenHelper helper;

    private DbUtils(Context context) {
        helper = new SQLiteOpenHelper(context, "xUtils.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Each call returns a new instance over the same database file. The library's create instead
     * caches one instance per database name.
     */
    public static DbUtils create(Context context) {
        return new DbUtils(context);
    }

    public static String tableName(Class<?> entityType) {
        return entityType.getName().replace('.', '_');
    }

    public void save(Object entity) throws DbException {
        write(db -> insert(db, entity));
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null) {
            return;
        }
        write(db -> {
            for (Object entity : entities) {
                insert(db, entity);
            }
        });
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = query(selector, true);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return query(Selector.from(entityType), false);
    }

    public <T> List<T> findAll(Selector selector) throws DbException {
        return query(selector, false);
    }

    public List<DbModel> findDbModelAll(DbModelSelector selector) throws DbException {
        try {
            if (!tableExists(helper.getWritableDatabase(), selector.getEntityType())) {
                return null;
            }
            List<DbModel> models = new ArrayList<>();
            try (Cursor cursor = execQuery(selector.toSqlInfo())) {
                while (cursor.moveToNext()) {
                    models.add(new DbModel(cursor));
                }
            }
            return models;
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Runs a query with its arguments bound by type (numbers and booleans as integers). */
    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        final Object[] args = sqlInfo.getBindArgs();
        try {
            return helper.getWritableDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
                for (int i = 0; i < args.length; i++) {
                    DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
                }
                return new SQLiteCursor(driver, editTable, query);
            }, sqlInfo.getSql(), null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Updates the given columns (all when none are named) of the row with the entity's id. */
    public void update(Object entity, String... columns) throws DbException {
        write(db -> updateRow(db, entity, columns));
    }

    public void updateAll(List<?> entities, String... columns) throws DbException {
        if (entities == null) {
            return;
        }
        write(db -> {
            for (Object entity : entities) {
                updateRow(db, entity, columns);
            }
        });
    }

    public void delete(Object entity) throws DbException {
        write(db -> deleteWhere(db, entity.getClass(), "\"id\" = ?", idField(entity.getClass()).get(entity)));
    }

    public void deleteById(Class<?> entityType, Object id) throws DbException {
        write(db -> deleteWhere(db, entityType, "\"id\" = ?", id));
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        write(db -> deleteWhere(db, entityType, ""));
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null) {
            return;
        }
        write(db -> {
            for (Object entity : entities) {
                deleteWhere(db, entity.getClass(), "\"id\" = ?", idField(entity.getClass()).get(entity));
            }
        });
    }

    public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        write(db -> deleteWhere(db, entityType, where.toString(), where.getBindArgs()));
    }

    private interface Work {
        void run(SQLiteDatabase db) throws Exception;
    }

    /** Runs work in one transaction. */
    private void write(Work work) throws DbException {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                work.run(db);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> query(Selector selector, boolean firstOnly) throws DbException {
        Class<T> type = (Class<T>) selector.getEntityType();
        try {
            if (!tableExists(helper.getWritableDatabase(), type)) {
                return null;
            }
            List<Field> fields = columns(type);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<T> result = new ArrayList<>();
            try (Cursor cursor = execQuery(selector.toSqlInfo())) {
                while ((!firstOnly || result.isEmpty()) && cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    for (Field field : fields) {
                        read(cursor, cursor.getColumnIndex(field.getName()), field, entity);
                    }
                    result.add(entity);
                }
            }
            return result;
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object entity) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (index < 0) {
            return;
        } else if (type == String.class || (cursor.isNull(index) && !type.isPrimitive())) {
            field.set(entity, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(entity, cursor.getShort(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else {
            field.set(entity, cursor.getFloat(index));
        }
    }

    private static void insert(SQLiteDatabase db, Object entity) throws IllegalAccessException {
        Class<?> type = entity.getClass();
        List<Field> fields = columns(type);
        StringBuilder create = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Field field : fields) {
            String column = '"' + field.getName() + '"';
            create.append(create.length() == 0 ? "" : ", ").append(column)
                    .append(isId(field) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " " + sqlType(field.getType()));
            Object value = field.get(entity);
            if (isId(field) && (value == null || ((Number) value).longValue() == 0)) {
                continue;
            }
            names.append(names.length() == 0 ? "" : ", ").append(column);
            marks.append(marks.length() == 0 ? "?" : ", ?");
            args.add(value);
        }
        String table = '"' + tableName(type) + '"';
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + create + ")");
        db.execSQL("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", args.toArray());
    }

    private static void updateRow(SQLiteDatabase db, Object entity, String[] columns) throws Exception {
        Class<?> type = entity.getClass();
        if (!tableExists(db, type)) {
            return;
        }
        List<String> only = Arrays.asList(columns);
        StringBuilder sets = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Field field : columns(type)) {
            if (!isId(field) && (only.isEmpty() || only.contains(field.getName()))) {
                sets.append(sets.length() == 0 ? "\"" : ", \"").append(field.getName()).append("\" = ?");
                args.add(field.get(entity));
            }
        }
        if (args.isEmpty()) {
            return;
        }
        args.add(idField(type).get(entity));
        db.execSQL("UPDATE \"" + tableName(type) + "\" SET " + sets + " WHERE \"id\" = ?", args.toArray());
    }

    private static void deleteWhere(SQLiteDatabase db, Class<?> type, String where, Object... args) {
        if (tableExists(db, type)) {
            db.execSQL("DELETE FROM \"" + tableName(type) + "\"" + (where.isEmpty() ? "" : " WHERE " + where), args);
        }
    }

    private static boolean tableExists(SQLiteDatabase db, Class<?> type) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {tableName(type)})) {
            return cursor.moveToFirst();
        }
    }

    /** The mapped fields, superclass ones first: not static, not transient, of a supported type. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    own.add(field);
                }
            }
            fields.addAll(0, own);
        }
        return fields;
    }

    private static Field idField(Class<?> type) {
        for (Field field : columns(type)) {
            if (isId(field)) {
                return field;
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no int or long field id");
    }

    private static boolean isId(Field field) {
        Class<?> type = field.getType();
        return field.getName().equals("id")
                && (type == int.class || type == Integer.class || type == long.class || type == Long.class);
    }

    /**
     * A field of any other type gets null here and so is not mapped. This covers types such as
     * Date, byte[] or char, which the library maps through its column converters.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }
}
