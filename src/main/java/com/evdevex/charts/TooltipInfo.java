package com.evdevex.charts;

import android.graphics.RectF;

/**
 * What a tooltip shows: the series and data point it belongs to, the position it points at in
 * chart coordinates, its label and the rect that the series computes for it.
 */
public class TooltipInfo {
  ChartSeries mSeries;
  float mXPosition;
  float mYPosition;
  int mDataPointIndex;
  String mLabel;
  ChartDataPoint mChartDataPoint;
  RectF mTooltipRect = new RectF();
}
