/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: an SQL statement
 * with its bound arguments.
 */
package com.lidroid.xutils.db.sqlite;

public class SqlInfo {

    private final String sql;
    private final Object[] bindArgs;

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs == null ? new Object[0] : bindArgs;
    }

    public String getSql() {
        return sql;
    }

    public Object[] getBindArgs() {
        return bindArgs;
    }
}
