package com.ralvaro.anganglicai.lib;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表item之间的间隔
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GridSpaceItemDecoration(int space) {
        this.space = space;
    }

    /**
     * Gives every item space pixels on all sides, so neighbours end up 2 * space apart.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
