/*
 * XyDataSeries.onDraw reads this style for each label: the position picks inner, outer or auto
 * placement, the padding offsets it, and the paint draws both text and connector line.
 */
package com.evdevex.charts;

import android.graphics.Paint;

import com.evdevex.charts.enums.DataMarkerLabelPosition;

/**
 * The position, padding and text paint of data marker labels.
 */
public class ChartDataMarkerLabelStyle {
  DataMarkerLabelPosition labelPosition = DataMarkerLabelPosition.Auto;
  float mPadding = 5;
  Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  ChartDataMarkerLabelStyle() {
    mTextPaint.setTextSize(14);
    // Centring makes drawText's x the label's middle, so labels sit centred on their point.
    mTextPaint.setTextAlign(Paint.Align.CENTER);
  }

  public void setLabelPosition(DataMarkerLabelPosition labelPosition) {
    this.labelPosition = labelPosition;
  }
}
