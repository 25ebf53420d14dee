// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): data.Entry.
package com.github.mikephil.charting.data;

/** One chart value: x, y and an optional data object. */
public class Entry {
  private final float x;
  private final float y;
  private Object data;

  public Entry(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public Entry(float x, float y, Object data) {
    this(x, y);
    this.data = data;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public Object getData() {
    return data;
  }
}
