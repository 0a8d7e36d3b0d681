package com.evdevex.charts;

/**
 * Maps values to pixels along one side of the series bounds. The chart sets its actual range
 * from the series' data; the visible range is the part of it that the zoom factor shows, from the
 * start. A vertical axis counts its pixels from the bottom.
 */
public class ChartAxis {
  SfChart mArea;
  DoubleRange mVisibleRange = new DoubleRange(0, 1);
  float mZoomFactor = 1;
  float mLength;
  boolean mIsVertical;

  ChartAxis(SfChart area) {
    mArea = area;
  }

  void update(DoubleRange actualRange, float length, boolean isVertical) {
    double delta = actualRange.mEnd - actualRange.mStart;
    mVisibleRange = new DoubleRange(actualRange.mStart, actualRange.mStart + delta * mZoomFactor);
    mLength = length;
    mIsVertical = isVertical;
  }

  public float valueToPoint(double value) {
    float point = (float) ((value - mVisibleRange.mStart) / (mVisibleRange.mEnd - mVisibleRange.mStart) * mLength);
    return mIsVertical ? mLength - point : point;
  }

  public float getZoomFactor() {
    return mZoomFactor;
  }

  /**
   * A factor of 0.5 shows the first half of the data range.
   */
  public void setZoomFactor(float zoomFactor) {
    mZoomFactor = zoomFactor;
    mArea.requestLayout();
  }
}
