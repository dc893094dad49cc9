/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: a WHERE clause
 * whose values are bound as parameters.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

    private final StringBuilder clause = new StringBuilder();
    private final List<Object> bindArgs = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String column, String op, Object value) {
        return b().and(column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        clause.append(clause.length() == 0 ? "" : " AND ").append(column).append(' ').append(op).append(" ?");
        bindArgs.add(value);
        return this;
    }

    /** Appends the caller's SQL as it is. */
    public WhereBuilder expr(String expr) {
        clause.append(clause.length() == 0 ? "" : " ").append(expr);
        return this;
    }

    public Object[] getBindArgs() {
        return bindArgs.toArray();
    }

    /** The clause, without the WHERE keyword. */
    @Override
    public String toString() {
        return clause.toString();
    }
}
