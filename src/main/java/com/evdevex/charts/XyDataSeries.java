package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.evdevex.charts.enums.DataMarkerLabelPosition;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A series plotted against the chart's x and y axes. Its segments widen xAxisMin to yAxisMax as
 * they take their data; updateRange turns those bounds into the ranges that the axes show.
 */
public abstract class XyDataSeries extends ChartSeries {
  double xAxisMin, xAxisMax, yAxisMin, yAxisMax;
  DoubleRange mXRange;
  DoubleRange mYRange;

  double[] getXValues() {
    return mChartDataManager.xValues;
  }

  double[] getYValues() {
    return mChartDataManager.yValues;
  }

  boolean isIndexed() {
    return mChartDataManager.isIndexed;
  }

  @Override
  void updateSegments() {
    xAxisMin = yAxisMin = Double.MAX_VALUE;
    xAxisMax = yAxisMax = -Double.MAX_VALUE;
    super.updateSegments();
    updateRange();
  }

  void updateRange() {
    mXRange = new DoubleRange(xAxisMin, xAxisMax);
    mYRange = new DoubleRange(yAxisMin, yAxisMax);
  }

  ChartAxis getXAxis() {
    return mArea.mPrimaryAxis;
  }

  ChartAxis getYAxis() {
    return mArea.mSecondaryAxis;
  }

  ChartAxis getActualXAxis() {
    return getXAxis();
  }

  ChartAxis getActualYAxis() {
    return getYAxis();
  }

  /**
   * The pixel along the x axis, relative to the series bounds.
   */
  float transformToVisibleX(double x, double y) {
    return getActualXAxis().valueToPoint(x);
  }

  float transformToVisibleY(double x, double y) {
    return getActualYAxis().valueToPoint(y);
  }

  /**
   * The point's position on screen relative to the series bounds; a transposed series has its x
   * axis vertical.
   */
  PointF getPoint(int index) {
    float x = transformToVisibleX(getXValues()[index], getYValues()[index]);
    float y = transformToVisibleY(getXValues()[index], getYValues()[index]);
    return isActualTransposed() ? new PointF(y, x) : new PointF(x, y);
  }

  /**
   * The data points nearest to x, y (relative to the chart's padding), all of them when several
   * are as near.
   */
  List<ChartDataPoint> findNearestChartPoints(float x, float y) {
    List<ChartDataPoint> nearestPoints = new ArrayList<ChartDataPoint>();
    double nearestDistance = Double.MAX_VALUE;
    for (int i = 0; i < mDataCount; i++) {
      PointF point = getPoint(i);
      double distance = Math.hypot(point.x + mArea.getSeriesBounds().left - x, point.y + mArea.getSeriesBounds().top - y);
      if (distance < nearestDistance) {
        nearestPoints.clear();
        nearestDistance = distance;
      }
      if (distance == nearestDistance)
        nearestPoints.add(mDataSource.get(i));
    }
    return nearestPoints;
  }

  /**
   * The tooltip points at the data point itself, in chart coordinates.
   */
  @Override
  TooltipInfo getTooltipInfo(float x, float y, ChartTooltipBehavior tooltipBehavior) {
    int index = getTooltipIndex(x, y);
    if (index < 0 || Double.isNaN(getYValues()[index]))
      return null;
    PointF point = getPoint(index);
    TooltipInfo tooltipInfo = new TooltipInfo();
    tooltipInfo.mSeries = this;
    tooltipInfo.mXPosition = point.x + mArea.getSeriesBounds().left + mArea.getPaddingLeft();
    tooltipInfo.mYPosition = point.y + mArea.getSeriesBounds().top + mArea.getPaddingTop();
    tooltipInfo.mDataPointIndex = index;
    tooltipInfo.mLabel = tooltipBehavior.getFormattedValue(getYValues()[index]);
    tooltipInfo.mChartDataPoint = mDataSource.get(index);
    calculateTooltipRect(tooltipInfo, tooltipBehavior);
    return tooltipInfo;
  }

  /**
   * Draws the segments, then a data marker label at each point that has a value, at the end of
   * its connector line.
   */
  @Override
  void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (dataMarker == null)
      return;
    Paint textPaint = dataMarker.labelStyle.mTextPaint;
    float padding = dataMarker.labelStyle.mPadding;
    float connectorLineSize = dataMarker.mConnectorLineLength;
    float angleRadian = (float) Math.toRadians(90);
    DecimalFormat format = new DecimalFormat("#.##");
    for (int i = 0; i < mDataCount; i++) {
      double yValue = getYValues()[i];
      if (Double.isNaN(yValue))
        continue;
      String label = format.format(yValue);
      PointF point = getPoint(i);
      float x = getConnectorLineEndPointX(i, point.x, yValue, angleRadian, connectorLineSize);
      float y = getConnectorLineEndPointY(i, point.y, yValue, angleRadian, connectorLineSize);
      if (connectorLineSize > 0)
        canvas.drawLine(point.x, point.y, x, y, textPaint);
      float width = textPaint.measureText(label);
      float height = textPaint.descent() - textPaint.ascent();
      if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner)
        drawInnerLabel(i, canvas, label, x, y, width, height, yValue, padding);
      else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Outer)
        drawOuterLabel(i, canvas, label, x, y, width, height, yValue, padding);
      else
        drawAutoLabel(i, canvas, label, x, y, width, height, yValue, padding);
    }
  }

  void drawInnerLabel(int pos, Canvas canvas, String labelText, float x, float y, float width, float height,
                      double yPoint, float padding) {
    drawDataMarkerLabel(pos, canvas, labelText, x, y);
  }

  void drawOuterLabel(int pos, Canvas canvas, String labelText, float x, float y, float width, float height,
                      double yPoint, float padding) {
    drawDataMarkerLabel(pos, canvas, labelText, x, y);
  }

  void drawAutoLabel(int pos, Canvas canvas, String labelText, float x, float y, float width, float height,
                     double yPoint, float padding) {
    drawDataMarkerLabel(pos, canvas, labelText, x, y);
  }

  float getConnectorLineEndPointX(int pos, float x, double yValue, float angleRadian, float connectorLineSize) {
    return (float) (x + Math.cos(angleRadian) * connectorLineSize);
  }

  float getConnectorLineEndPointY(int pos, float y, double yValue, float angleRadian, float connectorLineSize) {
    return (float) (y - Math.sin(angleRadian) * connectorLineSize);
  }
}
