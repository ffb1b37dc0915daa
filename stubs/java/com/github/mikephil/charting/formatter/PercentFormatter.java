// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.formatter): "12.3 %" labels.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float percent) {
        return mFormat.format(percent) + " %";
    }
}
