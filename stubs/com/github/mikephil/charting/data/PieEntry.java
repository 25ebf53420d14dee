// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): data.PieEntry.
package com.github.mikephil.charting.data;

/** A pie slice value; the value is the entry's y. */
public class PieEntry extends Entry {
  public PieEntry(float value) {
    super(0f, value);
  }

  public float getValue() {
    return getY();
  }
}
