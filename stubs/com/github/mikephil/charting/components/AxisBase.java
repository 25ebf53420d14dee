// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): components.AxisBase.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis; its label formatter and count are kept, how it would be drawn is not used. */
public abstract class AxisBase extends ComponentBase {
  private ValueFormatter valueFormatter;
  private int labelCount = 6;

  public void setValueFormatter(ValueFormatter f) {
    valueFormatter = f;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setLabelCount(int count, boolean force) {
    labelCount = count;
  }

  public int getLabelCount() {
    return labelCount;
  }

  public void setDrawGridLines(boolean enabled) {
  }

  public void setDrawAxisLine(boolean enabled) {
  }

  public void setDrawLabels(boolean enabled) {
  }
}
