// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): data.LineDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A line's entries; how it would be drawn is accepted and not used. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

  public LineDataSet(List<Entry> yVals, String label) {
    super(yVals, label);
  }

  /**
   * Like the setters below, keeps nothing; MPAndroidChart's line data set stores each setting for
   * drawing.
   */
  public void setCircleColor(int color) {
  }

  public void setHighLightColor(int color) {
  }

  public void setFillColor(int color) {
  }

  public void setLineWidth(float width) {
  }

  public void setCircleRadius(float radius) {
  }

  public void setDrawCircles(boolean enabled) {
  }

  public void setDrawCircleHole(boolean enabled) {
  }

  public void setDrawFilled(boolean filled) {
  }

  public void setDrawHorizontalHighlightIndicator(boolean enabled) {
  }

  public void setDrawVerticalHighlightIndicator(boolean enabled) {
  }

  public void setDrawHighlightIndicators(boolean enabled) {
  }
}
