// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): charts.PieChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** A pie chart; its look settings are accepted and not used. */
public class PieChart extends Chart<PieData> {

  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setUsePercentValues(boolean enabled) {
  }

  public void setDrawHoleEnabled(boolean enabled) {
  }

  public void setHoleRadius(float percent) {
  }

  public void setTransparentCircleRadius(float percent) {
  }

  public void setDrawEntryLabels(boolean enabled) {
  }
}
