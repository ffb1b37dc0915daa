// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts): draws the pie or donut of its PieData.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final Legend mLegend = new Legend();
    private PieData mData;
    private boolean mDrawHole = true;
    private boolean mDrawEntryLabels = true;
    private float mHoleRadius = 50f;
    private float mPhase = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    /**
     * Ignored here; MPAndroidChart draws the description's text in a corner of the chart.
     */
    public void setDescription(Description description) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    // No centre text is ever set, and the pie is not touch-rotatable, so these keep nothing.
    public void setDrawCenterText(boolean enabled) {
    }

    public void setCenterTextColor(int color) {
    }

    public void setCenterTextSizePixels(float size) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * The legend is handed out but never drawn by this stub, unlike the library, which draws it
     * beside the pie.
     */
    public Legend getLegend() {
        return mLegend;
    }

    /** Sweeps the slices open from the top. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        // The easing argument is ignored, so every sweep follows an accelerate-decelerate curve,
        // where the library applies the named easing.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, unlike the library, which shows its no-data text instead.
        if (mData == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        mBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f * mPhase;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mBox, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }

        float textSize = mData.getValueTextSize() * getResources().getDisplayMetrics().density;
        if (textSize <= 0f) {
            return;
        }
        mPaint.setTextSize(textSize);
        mPaint.setColor(Color.WHITE);
        float labelRadius = (radius + holeRadius) / 2f;
        angle = 270f;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360f * mPhase;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (labelRadius * Math.cos(mid));
            float y = cy + (float) (labelRadius * Math.sin(mid));
            // Always the slice's percent of the total: a value of 25 out of 100 gives 25. The
            // library passes the raw value unless percent values are turned on.
            String text = mData.getValueFormatter().getFormattedValue(entry.getValue() / total * 100f);
            if (mDrawEntryLabels && entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), x, y - textSize, mPaint);
            }
            canvas.drawText(text, x, y + textSize / 3f, mPaint);
            angle += sweep;
        }
    }
}
