/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: a grouped SELECT
 * of chosen columns or expressions, read as DbModel rows.
 */
package com.lidroid.xutils.db.sqlite;

public class DbModelSelector {

    private final Selector selector;
    private final String groupBy;
    private String columns = "*";

    DbModelSelector(Selector selector, String groupBy) {
        this.selector = selector;
        this.groupBy = groupBy;
    }

    public DbModelSelector where(String column, String op, Object value) {
        selector.where(column, op, value);
        return this;
    }

    /** Columns or expressions such as "count(x) as n", as given. */
    public DbModelSelector select(String... columns) {
        this.columns = String.join(", ", columns);
        return this;
    }

    public DbModelSelector orderBy(String column) {
        selector.orderBy(column);
        return this;
    }

    public Class<?> getEntityType() {
        return selector.getEntityType();
    }

    public SqlInfo toSqlInfo() {
        return selector.build(columns, groupBy);
    }
}
