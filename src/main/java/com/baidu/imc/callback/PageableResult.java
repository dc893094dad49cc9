package com.baidu.imc.callback;

import java.util.List;

/**
 * One page of a longer list.
 */
public class PageableResult<T> {

    private final List<T> list;

    public PageableResult(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
