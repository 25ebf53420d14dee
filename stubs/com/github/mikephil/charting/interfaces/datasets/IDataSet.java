// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): interfaces.datasets.IDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
  /** The data set's first colour. */
  int getColor();
}
