// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data): a pie's data set and value style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    private final PieDataSet mDataSet;
    private PercentFormatter mFormatter = new PercentFormatter();
    private float mValueTextSize = 13f;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        mFormatter = formatter;
    }

    /** In dp; 0 draws no value labels. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public PercentFormatter getValueFormatter() {
        return mFormatter;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }
}
