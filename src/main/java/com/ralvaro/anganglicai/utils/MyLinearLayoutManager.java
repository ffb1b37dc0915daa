/*
 * A LinearLayoutManager whose vertical scrolling can be switched off through setScrollEnabled, so
 * a RecyclerView inside a scrolling parent leaves vertical drags to that parent.
 */
package com.ralvaro.anganglicai.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以关闭竖直滑动的LinearLayoutManager(嵌套在ScrollView中时使用)
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so for a horizontal orientation this stays false whatever the flag is,
        // and horizontal scrolling is never affected.
        return isScrollEnabled && super.canScrollVertically();
    }
}
