package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * The view that the chart lays out over the series bounds; it draws its series.
 */
public class ChartRenderer extends View {
  ChartSeries mSeries;

  ChartRenderer(Context context, ChartSeries series) {
    super(context);
    mSeries = series;
  }

  View getView() {
    return this;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    mSeries.onDraw(canvas);
  }
}
