// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): data.LineData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {
  public LineData() {
    super();
  }
}
