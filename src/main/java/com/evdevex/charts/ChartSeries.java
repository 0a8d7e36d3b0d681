package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of every series: it holds the data source, the fill and stroke paints and the
 * segments that it creates at each layout of its chart, and draws them through its renderer.
 */
public abstract class ChartSeries {
  SfChart mArea;
  ChartDataManager mChartDataManager;
  List<ChartDataPoint> mDataSource;
  int mDataCount;
  ArrayList<ChartSegment> mChartSegments = new ArrayList<ChartSegment>();
  ChartRenderer mSeriesRenderer;
  Paint mPaint = new Paint();
  Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  int strokeColor;
  float mStrokeWidth = 2;
  int mSelectedIndex = -1;
  public ChartDataMarker dataMarker;

  public ChartSeries() {
    mPaint.setColor(0xFF00BDAE);
    mStrokePaint.setStyle(Paint.Style.STROKE);
  }

  public List<ChartDataPoint> getDataSource() {
    return mDataSource;
  }

  public void setDataSource(List<ChartDataPoint> dataSource) {
    mDataSource = dataSource;
    mChartDataManager = new ChartDataManager(dataSource);
    mDataCount = dataSource.size();
    onDataChanged();
  }

  public void setColor(int color) {
    mPaint.setColor(color);
    onColorChanged();
  }

  public float getStrokeWidth() {
    return mStrokeWidth;
  }

  public void setStrokeWidth(float strokeWidth) {
    mStrokeWidth = strokeWidth;
    updateArea();
  }

  public void setDataMarker(ChartDataMarker dataMarker) {
    this.dataMarker = dataMarker;
    updateArea();
  }

  protected void onDataChanged() {
    updateArea();
  }

  void onColorChanged() {
    for (ChartSegment segment : mChartSegments) {
      segment.mStrokeColor = strokeColor;
    }
    if (mSeriesRenderer != null)
      mSeriesRenderer.invalidate();
  }

  void updateArea() {
    if (mArea != null)
      mArea.requestLayout();
  }

  /**
   * Creates the segments anew from the data and hands each its stroke.
   */
  void updateSegments() {
    mChartSegments.clear();
    if (mDataCount > 0)
      createSegments();
    for (ChartSegment segment : mChartSegments) {
      segment.mChartSeries = this;
      segment.mStrokeColor = strokeColor;
      segment.mStrokeWidth = mStrokeWidth;
    }
  }

  protected abstract void createSegments();

  protected abstract ChartSegment createSegment();

  ArrayList<ChartSegment> getChartSegments() {
    return mChartSegments;
  }

  public ChartRenderer getRenderer(Context context) {
    if (mSeriesRenderer == null)
      mSeriesRenderer = new ChartRenderer(context, this);
    return mSeriesRenderer;
  }

  boolean isIndividualSegment() {
    return true;
  }

  boolean isActualTransposed() {
    return false;
  }

  void onDraw(Canvas canvas) {
    for (ChartSegment segment : mChartSegments) {
      segment.onDraw(canvas);
    }
  }

  void onTouchUp(MotionEvent motionEvent) {
  }

  /**
   * Returns the index of the data point whose segment is under the touch (in chart coordinates),
   * or -1.
   */
  public int getDataPointIndex(float xPosition, float yPosition) {
    for (ChartSegment segment : mChartSegments) {
      int index = segment.hitTest(xPosition - mArea.getSeriesBounds().left, yPosition - mArea.getSeriesBounds().top);
      if (index >= 0)
        return index;
    }
    return -1;
  }

  int getTooltipIndex(float x, float y) {
    return getDataPointIndex(x, y);
  }

  abstract TooltipInfo getTooltipInfo(float x, float y, ChartTooltipBehavior tooltipBehavior);

  /**
   * Places the tooltip box just above its position, sized to the label and the margins.
   */
  void calculateTooltipRect(TooltipInfo tooltipInfo, ChartTooltipBehavior tooltipBehavior) {
    Paint textPaint = tooltipBehavior.mTextPaint;
    float width = textPaint.measureText(tooltipInfo.mLabel) + 2 * tooltipBehavior.mMargin;
    float height = textPaint.descent() - textPaint.ascent() + 2 * tooltipBehavior.mMargin;
    float x = tooltipInfo.mXPosition;
    float y = tooltipInfo.mYPosition - tooltipBehavior.mMargin;
    tooltipInfo.mTooltipRect.set(x - width / 2, y - height, x + width / 2, y);
  }

  /**
   * Draws the label centred on x, y with the data marker's text paint.
   */
  void drawDataMarkerLabel(int index, Canvas canvas, String label, float x, float y) {
    Paint textPaint = dataMarker.labelStyle.mTextPaint;
    canvas.drawText(label, x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
  }
}
