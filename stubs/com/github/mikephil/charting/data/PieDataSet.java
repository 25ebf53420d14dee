// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): data.PieDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

  public PieDataSet(List<PieEntry> yVals, String label) {
    super(yVals, label);
  }

  /**
   * No effect; MPAndroidChart sets slice gaps.
   */
  public void setSliceSpace(float spaceDp) {
  }
}
