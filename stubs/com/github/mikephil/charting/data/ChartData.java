// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): data.ChartData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a chart. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
  protected List<T> mDataSets;

  public ChartData() {
    mDataSets = new ArrayList<>();
  }

  @SafeVarargs
  public ChartData(T... dataSets) {
    mDataSets = new ArrayList<>(Arrays.asList(dataSets));
  }

  public List<T> getDataSets() {
    return mDataSets;
  }

  /**
   * Only appends; MPAndroidChart also updates the data's min and max.
   */
  public void addDataSet(T d) {
    if (d != null) mDataSets.add(d);
  }
}
