/*
 * Plots y values as filled areas, splitting the data into one AreaSegment per run of non-NaN
 * points, so each NaN leaves a gap in the fill. The y range is stretched to include zero so every
 * area reaches its baseline. It also maps touches and tooltips to data points by their pixel
 * positions or by the fill paths, and places data marker labels and connector lines above or below
 * a point according to the sign of its value.
 */
package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.evdevex.charts.enums.DataMarkerLabelPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * The AreaSeries plots a series of data points as a filled area connected by straight line segments.
 */
public class AreaSeries extends XyDataSeries {
  public AreaSeries() {
    mPaint.setAntiAlias(true);
  }

  /**
   * If every value is positive the lower bound is pulled to 0, so a range of 5 to 20 becomes 0 to
   * 20. A range of -3 to 20 stays as it is.
   */
  @Override
  void updateRange() {
    super.updateRange();
    double minimum = mYRange.mStart;
    if (mYRange.mStart > 0) {
      minimum = 0;
    }
    mYRange = new DoubleRange(minimum, mYRange.mEnd);
  }

  @Override
  protected void createSegments() {

    double[] xValues = getXValues();
    double[] yValues = getYValues();
    createAreaSegment(xValues, yValues);
  }

  /**
   * Walks the points once, adding non-NaN points to the current run and closing that run into a
   * segment at a NaN or at the last index. For example, y = [1, 2, NaN, 4] gives a segment for
   * indices 0 and 1, an empty-point segment for index 2 and a segment for index 3. The lists are
   * created lazily, so consecutive NaNs never produce empty runs.
   */
  private final void createAreaSegment(double[] xValues, double[] yValues) {

    ArrayList<Double> xSegValues = null;
    ArrayList<Double> ySegValues = null;

    for (int i = 0; i < mDataCount; i++) {
      if (!Double.isNaN(yValues[i])) {

        if (xSegValues == null) {
          xSegValues = new ArrayList<Double>();
          ySegValues = new ArrayList<Double>();
        }

        xSegValues.add(xValues[i]);
        ySegValues.add(yValues[i]);
      }

      if (Double.isNaN(yValues[i]) || i == mDataCount - 1) {

        if (xSegValues != null) {
          AreaSegment segment = (AreaSegment) createSegment();
          segment.series = this;
          segment.setData(xSegValues, ySegValues);
          mChartSegments.add(segment);
          // Clearing xSegValues makes the next valid point start fresh lists, and ySegValues is
          // replaced along with it.
          xSegValues = null;
        }

        if (Double.isNaN(yValues[i])) {
          createEmptyPointSegment(xValues[i], yValues[i]);
          xSegValues = null;
        }
      }
    }
  }

  /**
   * Builds a single-point segment marked isEmpty. setData still runs, so the point still reaches
   * the series bounds, but the segment is not added to mChartSegments here.
   */
  private void createEmptyPointSegment(double xValue, double yValue) {

    ArrayList<Double> xSegValues = new ArrayList<Double>();
    ArrayList<Double> ySegValues = new ArrayList<Double>();
    xSegValues.add(xValue);
    ySegValues.add(yValue);

    AreaSegment segment = (AreaSegment) createSegment();
    segment.series = this;
    segment.isEmpty = true;
    segment.setData(xSegValues, ySegValues);
  }

  @Override
  protected ChartSegment createSegment() {
    return new AreaSegment();
  }

  /**
   * The base call must run first because it creates mSeriesRenderer, whose view is then switched
   * to a software layer.
   */
  @Override
  public ChartRenderer getRenderer(Context context) {
    super.getRenderer(context);

    View view = mSeriesRenderer.getView();
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    return mSeriesRenderer;
  }

  @Override
  boolean isIndividualSegment() {
    return false;
  }

  public void setStrokeColor(int color) {
    if (strokeColor != color) {
      strokeColor = color;
      onColorChanged();
    }
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  /**
   * The touch is made relative to the series bounds. The loop returns the first point whose pixel
   * position lies within the stroke width of it, tested by isRectContains, or -1.
   */
  @Override
  public int getDataPointIndex(float xPosition, float yPosition) {
    float x = xPosition - mArea.getSeriesBounds().left;
    float y = yPosition - mArea.getSeriesBounds().top;
    for (int i = 0; i < mDataCount; i++) {
      float xValue = getActualXAxis().valueToPoint(getXValues()[i]);
      float yValue = getActualYAxis().valueToPoint(getYValues()[i]);

      if (ChartSegment.isRectContains(xValue, yValue, x, y, getStrokeWidth()))
        return i;
    }
    return -1;
  }

  @Override
  void drawInnerLabel(int pos, Canvas canvas, String labelText, float x, float y, float width, float height,
                      double yPoint, float padding) {
    ChartDataMarkerHelper.drawAreaInnerPosition(this, pos, canvas, labelText, x, y, width, height, yPoint, padding);
  }

  @Override
  void drawOuterLabel(int pos, Canvas canvas, String labelText, float x, float y, float width, float height,
                      double yPoint, float padding) {
    ChartDataMarkerHelper.drawAreaOuterPosition(this, pos, canvas, labelText, x, y, width, height, yPoint, padding);
  }

  /**
   * When either axis is zoomed in (factor < 1), the label only moves by half its size plus padding
   * toward the value's side. Otherwise it is first clamped inside the clip rect, and the offset
   * applies only when y needed no clamping. For example, height 20, padding 5 and y = 10 gives 10
   * - 10 - 5 <= 0, so y becomes 15 with no offset.
   */
  @Override
  void drawAutoLabel(int i, Canvas canvas, String formattedText, float x, float y,
                     float measuredWidth, float measuredHeight, double yValue, float padding) {
    if (getXAxis().getZoomFactor() < 1 || getYAxis().getZoomFactor() < 1) {
      if (isActualTransposed()) {
        if (yValue > 0) {
          x += measuredWidth / 2 + padding;
        } else {
          x -= measuredWidth / 2 + padding;
        }
      } else {
        if (yValue > 0) {
          y -= measuredHeight / 2 + padding;
        } else {
          y += measuredHeight / 2 + padding;
        }
      }
    } else {
      if (x - measuredWidth / 2 - padding <= 0) {
        x = measuredWidth / 2 + padding;
      } else if (x + measuredWidth / 2 + padding >= mArea.mSeriesClipRect.width()) {
        x = mArea.mSeriesClipRect.width() - measuredWidth / 2 - padding;
      }
      if (y - measuredHeight / 2 - padding <= 0) {
        y = measuredHeight / 2 + padding;
      } else if (y + measuredHeight / 2 + padding >= mArea.mSeriesClipRect.height()) {
        y = mArea.mSeriesClipRect.height() - measuredHeight / 2 - padding;
      } else {
        if (isActualTransposed()) {
          if (yValue > 0) {
            x += measuredWidth / 2 + padding;
          } else {
            x -= measuredWidth / 2 + padding;
          }
        } else {
          if (yValue > 0) {
            y -= measuredHeight / 2 + padding;
          } else {
            y += measuredHeight / 2 + padding;
          }
        }
      }
    }

    drawDataMarkerLabel(i, canvas, formattedText, x, y);
  }

  @Override
  float getConnectorLineEndPointX(int pos, float x, double yValue, float angleRadian, float connectorLineSize) {
    return (float) (x + Math.cos(angleRadian) * connectorLineSize);
  }

  /**
   * Inner labels reverse the direction used for outer labels: for a positive value an inner
   * connector adds the sine term and an outer one subtracts it.
   */
  @Override
  float getConnectorLineEndPointY(int pos, float y, double yValue, float angleRadian, float connectorLineSize) {
    if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner) {
      return (yValue > 0) ? (float) (y + Math.sin(angleRadian) * connectorLineSize) :
          (float) (y - Math.sin(angleRadian) * connectorLineSize);
    } else {
      return (yValue > 0) ? (float) (y - Math.sin(angleRadian) * connectorLineSize) :
          (float) (y + Math.sin(angleRadian) * connectorLineSize);
    }
  }

  @Override
  int getTooltipIndex(float x, float y) {
    for (ChartSegment chartSegment : getChartSegments()) {
      // The tap is tested against each fill path in coordinates relative to the series bounds and
      // padding. The first hit returns the data-source index of the nearest chart point, or -1 if
      // indexOf does not find it.
      if(((AreaSegment)chartSegment).isPathSelected(x - (mArea.getSeriesBounds().left+mArea.getPaddingLeft()), y - (mArea.getPaddingTop()+mArea.getSeriesBounds().top))){
    	  List<ChartDataPoint> nearestDataPoints=findNearestChartPoints(x - mArea.getPaddingLeft(), y - mArea.getPaddingTop());
    	  return getDataSource().indexOf(nearestDataPoints.get(0));
      }
     }
    return -1;
  }
  
}
