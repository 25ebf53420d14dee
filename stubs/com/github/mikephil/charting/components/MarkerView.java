// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): components.MarkerView.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/** A marker drawn at a highlighted value, built from a layout resource. */
public class MarkerView extends RelativeLayout implements IMarker {
  private final MPPointF mOffset = new MPPointF();
  private WeakReference<Chart> mWeakChart;

  public MarkerView(Context context, int layoutResource) {
    super(context);
    LayoutInflater.from(context).inflate(layoutResource, this);
    setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
  }

  public void setChartView(Chart chart) {
    mWeakChart = new WeakReference<>(chart);
  }

  public Chart getChartView() {
    return mWeakChart == null ? null : mWeakChart.get();
  }

  public void setOffset(MPPointF offset) {
    mOffset.x = offset.x;
    mOffset.y = offset.y;
  }

  @Override
  public MPPointF getOffset() {
    return mOffset;
  }

  /**
   * Returns a copy of the offset as set; MPAndroidChart also shifts it so the marker stays inside
   * the chart.
   */
  @Override
  public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
    MPPointF offset = getOffset();
    return new MPPointF(offset.x, offset.y);
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
  }

  @Override
  public void draw(Canvas canvas, float posX, float posY) {
    MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
    int saveId = canvas.save();
    canvas.translate(posX + offset.x, posY + offset.y);
    draw(canvas);
    canvas.restoreToCount(saveId);
  }
}
