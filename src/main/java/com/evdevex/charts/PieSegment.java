package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * One slice of a pie, centred in the series clip rect with 0.9 of its half size as radius. An
 * exploded slice moves out by a tenth of the radius along its middle angle.
 */
public class PieSegment extends ChartSegment {
  PieSeries pieSeries;
  int index;
  float startAngle, sweepAngle;
  float mCenterX, mCenterY, mRadius;
  RectF mRect = new RectF();

  @Override
  public void onLayout() {
    RectF clipRect = pieSeries.mArea.mSeriesClipRect;
    mRadius = Math.min(clipRect.width(), clipRect.height()) / 2 * 0.9f;
    mCenterX = clipRect.centerX();
    mCenterY = clipRect.centerY();
    if (pieSeries.isExplodeAll() || pieSeries.getExplodeIndex() == index) {
      double midAngle = Math.toRadians(startAngle + sweepAngle / 2);
      mCenterX += (float) (Math.cos(midAngle) * mRadius * 0.1);
      mCenterY += (float) (Math.sin(midAngle) * mRadius * 0.1);
    }
    mRect.set(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.drawArc(mRect, startAngle, sweepAngle, true, getFillPaint());
    if (mStrokeWidth > 0 && mStrokeColor != 0)
      canvas.drawArc(mRect, startAngle, sweepAngle, true, getStrokePaint());
  }

  /**
   * Returns the slice's index when x, y lies within its radius and sweep, or -1.
   */
  @Override
  protected int hitTest(float x, float y) {
    float dx = x - mCenterX, dy = y - mCenterY;
    double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
    return Math.hypot(dx, dy) <= mRadius && angle >= startAngle && angle < startAngle + sweepAngle ? index : -1;
  }
}
