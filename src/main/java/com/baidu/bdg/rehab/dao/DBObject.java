/*
 * Abstract base whose only member is a public integer id for subclasses.
 */
package com.baidu.bdg.rehab.dao;

public abstract class DBObject {
    public int id;  // 在数据库中的id
}
