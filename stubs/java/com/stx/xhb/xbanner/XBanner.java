// Stand-in for XBanner (com.stx.xhb.xbanner): a ViewPager with one ImageView per model.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private final ViewPager mPager;
    private final List<ImageView> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The tips are not shown. */
    public void setData(List<?> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mViews.clear();
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(XBanner.this, position);
                    }
                }
            });
            mViews.add(view);
        }
        // Pages neither wrap around nor turn by themselves, whereas XBanner auto-plays and loops
        // by default.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        loadBanners();
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        loadBanners();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void loadBanners() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mViews.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mViews.get(i), i);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }
}
