// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): charts.Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A chart view that keeps its data, axis, legend, description and marker; nothing is drawn. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
  protected T mData;
  protected XAxis mXAxis = new XAxis();
  protected Legend mLegend = new Legend();
  protected Description mDescription = new Description();
  protected IMarker mMarker;

  public Chart(Context context) {
    super(context);
  }

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(T data) {
    mData = data;
    notifyDataSetChanged();
  }

  public T getData() {
    return mData;
  }

  /** Removes the data. */
  public void clear() {
    mData = null;
    invalidate();
  }

  public void notifyDataSetChanged() {
    invalidate();
  }

  public XAxis getXAxis() {
    return mXAxis;
  }

  public Legend getLegend() {
    return mLegend;
  }

  public Description getDescription() {
    return mDescription;
  }

  public void setMarker(IMarker marker) {
    mMarker = marker;
  }

  public IMarker getMarker() {
    return mMarker;
  }

  /**
   * This and the next two setters ignore their argument in this stub, whereas MPAndroidChart
   * stores each one and then uses it for touch handling, tap highlighting and value labels.
   */
  public void setTouchEnabled(boolean enabled) {
  }

  public void setHighlightPerTapEnabled(boolean enabled) {
  }

  public void setMaxVisibleValueCount(int count) {
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }
}
