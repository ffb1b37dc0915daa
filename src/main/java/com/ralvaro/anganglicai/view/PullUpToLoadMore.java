/*
 * Pages between two children stacked one container height apart by scrolling the container itself,
 * with scrollY kept between 0 and one page height. onInterceptTouchEvent decides when a vertical
 * drag belongs to the container rather than the current child. onTouchEvent then moves the pages
 * with the finger and, on release, starts the Scroller toward the chosen page. computeScroll
 * advances that animation frame by frame. currentPage and lastY are shared by the touch methods
 * and layout, and the listener hears of a page change at release, before the animation ends.
 */
package com.ralvaro.anganglicai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 上拉查看详情：两个子View各占满一页，第一页(ScrollView)滑到底部后继续上拉显示第二页(WebView)，
 * 第二页在顶部时下拉回到第一页
 */
public class PullUpToLoadMore extends ViewGroup {

    /**
     * Drives the settle animation after release; a new ACTION_DOWN aborts it so a drag starts from
     * wherever the pages stopped.
     */
    private Scroller scroller;
    private int touchSlop;
    /**
     * Interception compares the total distance from this point, not the step since the last event,
     * against touchSlop.
     */
    private float downY;
    /**
     * Updated when interception takes over, so the first move seen by onTouchEvent does not jump
     * by the slop distance already travelled.
     */
    private float lastY;
    /**
     * 0 while the first page shows, 1 while the second does.
     */
    private int currentPage = 0;
    private ScrollListener scrollListener;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured at exactly the container's size whatever their own layout params
        // say, so each fills one page.
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    /**
     * Children are stacked one page high each. A layout during the settling animation leaves the
     * scroll position to the animation.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // When no animation runs, the scroll position snaps to the current page, e.g. height 1000
        // on page 1 gives scrollY 1000, which keeps the page right after a size change.
        if (scroller.isFinished()) {
            scrollTo(0, currentPage * height);
        }
    }

    /**
     * Takes over a drag up from the end of the first page or down from the top of the second.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is nowhere to page to, so touches go straight to the
        // children.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View page = getChildAt(currentPage);
                // A negative dy means the finger moved up; canScrollVertically(1) being false
                // means the first page is at its bottom. With a slop of 8, dy -10 at the bottom is
                // taken over.
                if (currentPage == 0 && dy < -touchSlop && !page.canScrollVertically(1)) {
                    lastY = ev.getY();
                    return true;
                }
                // The mirror case: finger moving down while the second page cannot scroll further
                // up.
                if (currentPage == 1 && dy > touchSlop && !page.canScrollVertically(-1)) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * The pages follow the finger; on release they settle on the page dragged more than a quarter
     * of the way to.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down lowers scrollY: scrollY 200 with the finger going from
                // 500 to 450 gives 250, then clamped to 0..height.
                int target = (int) (getScrollY() - (event.getY() - lastY));
                scrollTo(0, Math.max(0, Math.min(height, target)));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int page = currentPage;
                // With height 1000, leaving page 0 needs scrollY above 250, and leaving page 1
                // needs scrollY below 750, i.e. a drag of more than 250 either way; otherwise the
                // pages snap back.
                if (currentPage == 0 && getScrollY() > height / 4) {
                    page = 1;
                } else if (currentPage == 1 && getScrollY() < height * 3 / 4) {
                    page = 0;
                }
                // The same 300 ms scroll serves both a page change and a snap back; invalidate
                // makes the framework call computeScroll.
                scroller.startScroll(0, getScrollY(), 0, page * height - getScrollY(), 300);
                invalidate();
                // currentPage changes at release, so a layout during the animation already knows
                // the target page.
                if (page != currentPage) {
                    currentPage = page;
                    if (scrollListener != null) {
                        scrollListener.onPageChanged(page);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current position and posts another redraw until
        // computeScrollOffset reports the end.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * The int returned by onPageChanged is not read by this class.
     */
    public interface ScrollListener {
        /**
         * Called when the shown page changes; page is the new page, 0 or 1.
         */
        int onPageChanged(int page);
    }
}
