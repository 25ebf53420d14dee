// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): data.DataSet (with BaseDataSet's members).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries with its colours. Display settings are accepted and not used:
 * nothing is drawn.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
  protected List<T> mValues;
  private final String label;
  private List<Integer> colors = new ArrayList<>();

  public DataSet(List<T> values, String label) {
    this.mValues = values != null ? values : new ArrayList<T>();
    this.label = label;
    colors.add(Color.rgb(140, 234, 255));
  }

  public List<T> getValues() {
    return mValues;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public int getColor() {
    return colors.get(0);
  }

  public List<Integer> getColors() {
    return colors;
  }

  public void setColor(int color) {
    colors = new ArrayList<>();
    colors.add(color);
  }

  public void setValueTextColor(int color) {
  }

  public void setColors(List<Integer> colors) {
    this.colors = colors;
  }

  public void setDrawValues(boolean enabled) {
  }

  public void setHighlightEnabled(boolean enabled) {
  }
}
