// Stand-in for RollViewPager (com.jude.rollviewpager): a ViewPager that moves on by itself while shown.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RollPagerView extends FrameLayout {
    private final ViewPager mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mDelay;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % adapter.getCount());
            }
            mHandler.postDelayed(this, mDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        mPager.setAdapter(adapter);
    }

    /**
     * The hint view is ignored and no indicator is drawn, whereas RollViewPager shows the given
     * hint view.
     */
    public void setHintView(HintView hintView) {
    }

    public void setPlayDelay(int delay) {
        mDelay = delay;
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        mHandler.removeCallbacks(mNext);
        if (mDelay > 0 && getWindowToken() != null) {
            mHandler.postDelayed(mNext, mDelay);
        }
    }
}
