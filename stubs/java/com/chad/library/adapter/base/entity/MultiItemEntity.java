package com.chad.library.adapter.base.entity;

/**
 * Stand-in for CymChad's BaseRecyclerViewAdapterHelper row interface: a row that names its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
