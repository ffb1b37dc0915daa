// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data): slices and their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private List<Integer> mColors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries == null ? new ArrayList<PieEntry>() : entries;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    /** Colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }
}
