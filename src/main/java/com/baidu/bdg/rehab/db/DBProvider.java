/*
 * Gives the app one shared gateway to its SQLite store through an xUtils DbUtils instance built on
 * first use. Each method wraps a single ORM call on that instance. Most catch DbException, log or
 * print it, and report failure as false or null. getClocks(Class, String), getAlarmedClocks and
 * getLastAutoIncrementId let the exception reach the caller instead. Query helpers build Selector
 * and WhereBuilder conditions from column names passed as plain strings, and several compare the
 * alarmTime column with the current time in milliseconds.
 */
package com.baidu.bdg.rehab.db;

import android.database.Cursor;
import android.util.Log;

import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.dao.DBObject;
import com.baidu.bdg.rehab.data.AlarmedClock;
import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.util.DateUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.IOUtils;

import java.util.Calendar;
import java.util.List;

public class DBProvider {

    protected DbUtils dbUtils;

    /**
     * Holder class: the JVM initializes it, and so builds the single instance, only on the first
     * getInstance call. Class initialization makes that creation happen once even under concurrent
     * calls.
     */
    private static class DBProviderCreator {

        private static final DBProvider M_DB_PROVIDER_INSTANCE = new DBProvider();
    }

    private static final String LOG_TAG = "DBProvider";

    /**
     * Runs inside the holder's initialization, so the application context must already be
     * obtainable when getInstance is first called.
     */
    private DBProvider() {
        dbUtils = DbUtils.create(RehabApplication.getContext());
    }

    public static DBProvider getInstance() {

        return DBProviderCreator.M_DB_PROVIDER_INSTANCE;
    }

    /**
     * Returns true unless save throws; the exception's message is logged and not rethrown.
     */
    public <T extends DBObject> boolean add(T object) {

        boolean result = true;
        try {
            dbUtils.save(object);
        } catch (DbException e) {
            result = false;
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Failures are only printed, so the caller cannot tell whether the list was stored.
     */
    public <T extends DBObject> void addAll(List<T> list) {
        try {
            dbUtils.saveAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the id column; the result is null when the query throws.
     */
    public <T extends DBObject> T getObjectById(Class clazz, int id) {

        T result = null;
        try {
            result = dbUtils.findFirst(Selector.from(clazz).where("id", "=", id));
        } catch (DbException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    /**
     * The where text goes through WhereBuilder.expr unchanged, so it must be a complete SQL
     * condition such as id > 3.
     */
    public <T extends DBObject> T selectObjectUseWhere(Class clazz, String where) {

        T result = null;
        try {
            result = dbUtils.findFirst(Selector.from(clazz).where(WhereBuilder.b().expr(where)));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null rather than an empty list when the query throws, so callers need a null check.
     */
    public <T extends DBObject> List<T> getAllObjects(Class clazz) {

        List<T> result = null;
        try {
            result = dbUtils.findAll(clazz);
        } catch (DbException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    /**
     * The int and long overloads build the same equality filter and differ only in the value's
     * type.
     */
    public <T extends DBObject> List<T> getObjectsByAttr(Class clazz, String attrName, int attrValue) {

        List<T> result = null;
        try {
            result = dbUtils.findAll(Selector.from(clazz).where(attrName, "=", attrValue));
        } catch (DbException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    public <T extends DBObject> List<T> getObjectsByAttr(Class clazz, String attrName, long attrValue) {

        List<T> result = null;
        try {
            result = dbUtils.findAll(Selector.from(clazz).where(attrName, "=", attrValue));
        } catch (DbException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    /**
     * op is placed between the column and the value as given, for example "<" or "like".
     */
    public <T extends DBObject> List<T> getObjectsByAttr(Class clazz, String attrName, String op, String attrValue) {

        List<T> result = null;
        try {
            result = dbUtils.findAll(Selector.from(clazz).where(attrName, op, attrValue));
        } catch (DbException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    public <T extends DBObject> boolean update(T object) {

        boolean result = true;
        try {
            dbUtils.update(object);
        } catch (DbException e) {
            result = false;
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    public <T extends DBObject> boolean delete(T object) {

        boolean result = true;
        try {
            dbUtils.delete(object);
        } catch (DbException e) {
            result = false;
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    public <T extends DBObject> boolean deleteById(Class clazz, int id) {

        boolean result = true;
        try {
            dbUtils.deleteById(clazz, id);
        } catch (DbException e) {
            result = false;
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Removes every row of the class's table, unlike the list overload, which removes only the
     * given entities.
     */
    public <T extends DBObject> boolean deleteAll(Class clazz) {

        boolean result = true;
        try {
            dbUtils.deleteAll(clazz);
        } catch (DbException e) {
            result = false;
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    public <T extends DBObject> boolean deleteAll(List<T> list) {

        boolean result = true;
        try {
            dbUtils.deleteAll(list);
        } catch (DbException e) {
            result = false;
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    public <T extends DBObject> boolean deleteByAttr(Class clazz, String attrName, int attrValue) {

        boolean result = true;
        try {
            dbUtils.delete(clazz, WhereBuilder.b(attrName, "=", attrValue));
        } catch (DbException e) {
            result = false;
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    public <T extends DBObject> boolean deleteByAttr(Class clazz, String attrName, String attrValue) {

        boolean result = true;
        try {
            dbUtils.delete(clazz, WhereBuilder.b(attrName, "=", attrValue));
        } catch (DbException e) {
            result = false;
            Log.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Groups rows whose alarmTime is later than now by the column named in date. It returns that
     * column, a per-group count of the date column under the alias count, and week, ordered by the
     * grouping column. For example, three future rows on one day and one on another give two
     * models with counts 3 and 1.
     */
    public <T extends DBObject> List<DbModel> getModels(Class clazz, String date) {
        List<DbModel> dbModels = null;
        try {
            dbModels = dbUtils.findDbModelAll(Selector.from(clazz).groupBy(date)
                    .where("alarmTime", ">", Calendar.getInstance().getTimeInMillis())
                    .select(date, "count(date) as count", "week").orderBy(date));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return dbModels;
    }

    /**
     * Keeps rows whose date equals the argument and whose alarmTime is still in the future, sorted
     * by the column named in time.
     */
    public <T extends DBObject> List<Clock> getClocks(Class calzz, String time, String date) {
        List<Clock> list = null;
        try {
            list = dbUtils.findAll(Selector.from(calzz)
                    .where(WhereBuilder.b("date", "=", date).and("alarmTime", ">", Calendar.getInstance().getTimeInMillis()))
                    .orderBy(time));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Filters on the current day formatted yyyy-MM-dd, taken from the clock at call time; a
     * DbException reaches the caller.
     */
    public <T extends DBObject> List<Clock> getClocks(Class aClass, String date) throws DbException {
        String today = DateUtil.formatDateTime(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd");
        return dbUtils.findAll(Selector.from(aClass).where("date", "=", today));
    }

    public <T extends DBObject> List<AlarmedClock> getAlarmedClocks(Class aClass, String date) throws DbException {
        String today = DateUtil.formatDateTime(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd");
        return dbUtils.findAll(Selector.from(aClass).where("date", "=", today));
    }

    /**
     * Reads SQLite's sqlite_sequence table, which holds the last AUTOINCREMENT value per table.
     * Returns -1 when that table has no row for tableName.
     */
    public int getLastAutoIncrementId(String tableName) throws DbException {
        long seq = -1;
        String sql = "SELECT seq FROM sqlite_sequence WHERE name=?";
        Cursor cursor = dbUtils.execQuery(new SqlInfo(sql, tableName));
        try {
            if (cursor != null && cursor.moveToNext()) {
                seq = cursor.getLong(0);
            }
        } catch (Throwable e) {
            throw new DbException(e);
        } finally {
            // Closing in finally releases the cursor whether the read succeeds or throws; read
            // errors are rethrown wrapped in DbException.
            IOUtils.closeQuietly(cursor);
        }
        return (int) seq;
    }

    /**
     * flag becomes true only after updateAll returns without throwing.
     */
    public boolean updateAll(List<Clock> list) {
        boolean flag = false;
        try {
            dbUtils.updateAll(list);
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Moves the cutoff back by days from now and returns rows whose alarmTime is earlier; days 7
     * returns every alarm more than a week old.
     */
    public List<AlarmedClock> getAlarmedClock(Class aClass, int days) {
        List<AlarmedClock> list = null;
        Calendar currentDate = Calendar.getInstance();
        currentDate.add(Calendar.DATE, -days);
        try {
            list = dbUtils.findAll(Selector.from(aClass).where("alarmTime", "<", currentDate.getTimeInMillis()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }
}
