// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): charts.LineChart (with BarLineChartBase's members).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();

  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  /**
   * Does nothing in this stub; MPAndroidChart turns touch scaling on or off.
   */
  public void setScaleEnabled(boolean enabled) {
  }
}
