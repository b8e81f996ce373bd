/*
 * Subclasses set context and dataList themselves, and fill dataList in loadData.
 */
package com.gtdev5.zgjt.base;

import android.content.Context;

import java.util.List;

/**
 * 数据管理基类：子类在 loadData 中把数据读入 dataList
 */
public abstract class BaseManager<T> {

    protected Context context;
    protected List<T> dataList;

    protected abstract void loadData();
}
