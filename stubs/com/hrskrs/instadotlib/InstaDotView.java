// Stand-in for hrskrs InstaDotView (com.hrskrs:instadotlib).
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots with the current page's dot drawn active; hidden for fewer than two pages. */
public class InstaDotView extends View {
  private static final int VISIBLE_DOTS = 6;

  private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float dotSize;
  private int noOfPages;
  private int currentPage;

  public InstaDotView(Context context) {
    this(context, null);
  }

  public InstaDotView(Context context, AttributeSet attrs) {
    super(context, attrs);
    activePaint.setColor(Color.WHITE);
    inactivePaint.setColor(Color.LTGRAY);
    dotSize = 8 * getResources().getDisplayMetrics().density;
  }

  public void setNoOfPages(int noOfPages) {
    setVisibility(noOfPages <= 1 ? GONE : VISIBLE);
    this.noOfPages = noOfPages;
    currentPage = 0;
    requestLayout();
    invalidate();
  }

  public int getNoOfPages() {
    return noOfPages;
  }

  /** Makes the dot of page active; pages outside 0..noOfPages-1 are ignored. */
  public void onPageChange(int page) {
    if (page >= 0 && page < noOfPages && page != currentPage) {
      currentPage = page;
      invalidate();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int dots = Math.min(noOfPages, VISIBLE_DOTS);
    setMeasuredDimension(resolveSize((int) (dots * dotSize * 2), widthMeasureSpec),
        resolveSize((int) dotSize, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int dots = Math.min(noOfPages, VISIBLE_DOTS);
    // The window of visible dots follows the current page once there are more pages than dots.
    int first = Math.max(0, Math.min(currentPage - VISIBLE_DOTS / 2, noOfPages - dots));
    for (int i = 0; i < dots; i++) {
      canvas.drawCircle(dotSize * (2 * i + 1), dotSize / 2, dotSize / 2,
          first + i == currentPage ? activePaint : inactivePaint);
    }
  }
}
