/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: a SELECT over the
 * table of an entity class.
 */
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.DbUtils;

/**
 * Builds only WHERE, GROUP BY and ORDER BY clauses; the xUtils 2 Selector also has limit and
 * offset, which this stub leaves out.
 */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderBy;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector where(String column, String op, Object value) {
        return where(WhereBuilder.b(column, op, value));
    }

    public Selector orderBy(String column) {
        orderBy = orderBy == null ? column : orderBy + ", " + column;
        return this;
    }

    public DbModelSelector groupBy(String column) {
        return new DbModelSelector(this, column);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public SqlInfo toSqlInfo() {
        return build("*", null);
    }

    SqlInfo build(String columns, String groupBy) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns)
                .append(" FROM \"").append(DbUtils.tableName(entityType)).append('"');
        Object[] args = new Object[0];
        if (where != null && where.toString().length() > 0) {
            sql.append(" WHERE ").append(where);
            args = where.getBindArgs();
        }
        if (groupBy != null) {
            sql.append(" GROUP BY ").append(groupBy);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        return new SqlInfo(sql.toString(), args);
    }
}
