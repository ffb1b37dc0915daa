/*
 * Adds a fixed gap under each item of a RecyclerView by setting only the bottom offset, so every
 * item in a vertical list gets the same spacing after it, the last item included.
 */
package com.ralvaro.anganglicai.lib;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表item之间的间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    /**
     * Leaves space pixels below every item.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
