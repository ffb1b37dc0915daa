// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components): the chart draws no description.
package com.github.mikephil.charting.components;

public class Description {
}
