package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One drawable piece of a series. The series hands each segment its stroke colour and width;
 * the fill and stroke paints are the series' own.
 */
public abstract class ChartSegment {
  ChartSeries mChartSeries;
  float mStrokeWidth;
  int mStrokeColor;

  Paint getFillPaint() {
    return mChartSeries.mPaint;
  }

  Paint getStrokePaint() {
    Paint strokePaint = mChartSeries.mStrokePaint;
    strokePaint.setColor(mStrokeColor);
    strokePaint.setStrokeWidth(mStrokeWidth);
    return strokePaint;
  }

  public abstract void onLayout();

  public abstract void onDraw(Canvas canvas);

  /**
   * Returns the index of the data point that this segment shows at x, y (relative to the series
   * bounds), or -1.
   */
  protected abstract int hitTest(float x, float y);

  /**
   * Whether the touch lies within size of the point on both axes.
   */
  static boolean isRectContains(float pointX, float pointY, float touchX, float touchY, float size) {
    return isRectContains(pointX - size, pointY - size, pointX + size, pointY + size, touchX, touchY);
  }

  static boolean isRectContains(float left, float top, float right, float bottom, float x, float y) {
    return x >= left && x <= right && y >= top && y <= bottom;
  }
}
