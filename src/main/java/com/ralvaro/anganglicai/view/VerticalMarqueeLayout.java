/*
 * Shows one item at a time from a list and, through ViewFlipper's timer, slides to the next every
 * three seconds, the new item rising from below while the old one leaves upward. Callers chain
 * datas, builder and listener, then call commit to build one child per bean, then startScroll.
 * commit reads the list, layout id and builder as they are at that moment, while the click
 * listener is looked up at tap time.
 */
package com.ralvaro.anganglicai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.ralvaro.anganglicai.bean.Bean;

import java.util.List;

/**
 * 竖直滚动的头条：每条数据生成一个item，定时向上翻到下一条
 */
public class VerticalMarqueeLayout extends ViewFlipper {

    /**
     * Flip interval and slide duration in milliseconds; the slide is shorter than the interval so
     * one animation ends before the next flip.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private List<Bean> datas;
    private int layoutId;
    private OnItemBuilder builder;
    private OnItemClickListener listener;

    public VerticalMarqueeLayout(Context context) {
        this(context, null);
    }

    public VerticalMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * fromY and toY are fractions of the view's own height: 1 is one height below the resting
     * place, -1 one height above.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Only stored; nothing is built until commit.
     */
    public VerticalMarqueeLayout datas(List<Bean> datas, int layoutId) {
        this.datas = datas;
        this.layoutId = layoutId;
        return this;
    }

    public VerticalMarqueeLayout builder(OnItemBuilder builder) {
        this.builder = builder;
        return this;
    }

    public VerticalMarqueeLayout listener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the items with one inflated and assembled item per bean. A tap reports the
     * item's position in the data list.
     */
    public void commit() {
        // Stopping and clearing first means a second commit replaces the items instead of adding
        // to them; flipping has to be started again with startScroll.
        stopFlipping();
        removeAllViews();
        if (datas == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < datas.size(); i++) {
            // The parent is passed so the item's layout params are resolved, but false leaves
            // attaching to addView below.
            View view = inflater.inflate(layoutId, this, false);
            // Without a builder the item shows the layout exactly as inflated.
            if (builder != null) {
                builder.assemble(view, datas.get(i));
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after commit still receives
                    // clicks.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            addView(view);
        }
    }

    /**
     * Flips only when there is more than one item.
     */
    public void startScroll() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    /**
     * Being a non-static inner class, an OnItemBuilder can only be created through an existing
     * VerticalMarqueeLayout instance.
     */
    public abstract class OnItemBuilder {
        public abstract void assemble(View view, Bean bean);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
