// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): data.PieData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {
  public PieData(IPieDataSet dataSet) {
    super(dataSet);
  }
}
