package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.text.DecimalFormat;

/**
 * Shows a tooltip on the chart for the data point that a tap is on, labelled with its formatted
 * value; a tap away from any point hides it.
 */
public class ChartTooltipBehavior {
  TooltipInfo mTooltipInfo;
  float mMargin = 5;
  Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ChartTooltipBehavior() {
    mTextPaint.setColor(0xFFFFFFFF);
    mTextPaint.setTextSize(14);
    mBackgroundPaint.setColor(0xFF404041);
  }

  String getFormattedValue(double value) {
    return new DecimalFormat("#.##").format(value);
  }

  void onDraw(Canvas canvas) {
    if (mTooltipInfo != null) {
      canvas.drawRect(mTooltipInfo.mTooltipRect, mBackgroundPaint);
      canvas.drawText(mTooltipInfo.mLabel, mTooltipInfo.mTooltipRect.left + mMargin,
          mTooltipInfo.mTooltipRect.bottom - mMargin - mTextPaint.descent(), mTextPaint);
    }
  }
}
