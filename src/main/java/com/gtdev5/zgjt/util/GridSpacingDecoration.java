/*
 * Sets each cell's offsets from its column and row. Inner sides get half the spacing, so two
 * neighbours add up to one full gap, and outer sides get the edge.
 */
package com.gtdev5.zgjt.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing in px between the items of a grid, and edge in px along the grid's outer sides.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int edge;

    public GridSpacingDecoration(int spacing, int edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast means this decoration works only with a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // The column is position mod span count, which assumes every item spans one column: with 3
        // columns, item 4 sits in column 1 of the second row.
        int column = position % spanCount;
        outRect.left = column == 0 ? edge : spacing / 2;
        outRect.right = column == spanCount - 1 ? edge : spacing / 2;
        // Only the first row gets the edge above it and later rows get the spacing; no bottom
        // offset is set.
        outRect.top = position < spanCount ? edge : spacing;
    }
}
