package com.evdevex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The chart view: it holds the series, lays out their renderers over the series bounds below the
 * legend, maps the data to pixels through its primary (x) and secondary (y) axes, and passes taps
 * to the series for selection, explode and tooltips.
 */
public class SfChart extends ViewGroup {
  ChartLegend mLegend;
  /**
   * The series bounds relative to the chart's padding.
   */
  RectF mSeriesBounds = new RectF();
  /**
   * The series bounds in the renderers' own coordinates.
   */
  RectF mSeriesClipRect = new RectF();
  ChartAxis mPrimaryAxis = new ChartAxis(this);
  ChartAxis mSecondaryAxis = new ChartAxis(this);
  ArrayList<ChartSeries> mSeries = new ArrayList<ChartSeries>();
  ChartTooltipBehavior mTooltipBehavior;
  OnSelectionChangedListener mSelectionChangedListener;

  /**
   * Listens for a tap that selects a data point of a series.
   */
  public interface OnSelectionChangedListener {
    void onSelectionChanged(SfChart chart, ChartSelectionEvent event);
  }

  public SfChart(Context context) {
    this(context, null);
  }

  public SfChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    mLegend = new ChartLegend(this);
  }

  public void addSeries(ChartSeries series) {
    series.mArea = this;
    mSeries.add(series);
    addView(series.getRenderer(getContext()));
    if (series.getDataSource() != null)
      series.onDataChanged();
  }

  public ChartLegend getLegend() {
    return mLegend;
  }

  public ChartAxis getPrimaryAxis() {
    return mPrimaryAxis;
  }

  public ChartAxis getSecondaryAxis() {
    return mSecondaryAxis;
  }

  public void setTooltipBehavior(ChartTooltipBehavior tooltipBehavior) {
    mTooltipBehavior = tooltipBehavior;
  }

  public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
    mSelectionChangedListener = listener;
  }

  RectF getSeriesBounds() {
    return mSeriesBounds;
  }

  /**
   * Creates each series' segments, sets the axes to the union of the xy series' ranges (the x axis
   * runs vertically for a transposed series), then lays out the segments and the renderers.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    float width = r - l - getPaddingLeft() - getPaddingRight();
    float height = b - t - getPaddingTop() - getPaddingBottom();
    mSeriesBounds.set(0, mLegend.getHeight(), width, height);
    mSeriesClipRect.set(0, 0, mSeriesBounds.width(), mSeriesBounds.height());
    DoubleRange xRange = null, yRange = null;
    boolean transposed = false;
    for (ChartSeries series : mSeries) {
      series.updateSegments();
      if (series instanceof XyDataSeries && series.mDataCount > 0) {
        XyDataSeries xySeries = (XyDataSeries) series;
        xRange = union(xRange, xySeries.mXRange);
        yRange = union(yRange, xySeries.mYRange);
        transposed = series.isActualTransposed();
      }
    }
    if (xRange != null) {
      mPrimaryAxis.update(xRange, transposed ? mSeriesClipRect.height() : mSeriesClipRect.width(), transposed);
      mSecondaryAxis.update(yRange, transposed ? mSeriesClipRect.width() : mSeriesClipRect.height(), !transposed);
    }
    for (ChartSeries series : mSeries) {
      for (ChartSegment segment : series.getChartSegments())
        segment.onLayout();
      series.mSeriesRenderer.layout(getPaddingLeft() + (int) mSeriesBounds.left, getPaddingTop() + (int) mSeriesBounds.top,
          getPaddingLeft() + (int) mSeriesBounds.right, getPaddingTop() + (int) mSeriesBounds.bottom);
      series.mSeriesRenderer.invalidate();
    }
    invalidate();
  }

  private static DoubleRange union(DoubleRange range, DoubleRange other) {
    return range == null ? other
        : new DoubleRange(Math.min(range.mStart, other.mStart), Math.max(range.mEnd, other.mEnd));
  }

  /**
   * On a tap's release each series takes the tap, a series of individual segments selects the
   * point under it, and the tooltip shows the first series' point there (or hides).
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() != MotionEvent.ACTION_UP)
      return event.getAction() == MotionEvent.ACTION_DOWN;
    TooltipInfo tooltipInfo = null;
    for (ChartSeries series : mSeries) {
      series.onTouchUp(event);
      if (series.isIndividualSegment()) {
        int index = series.getDataPointIndex(event.getX(), event.getY());
        if (index >= 0 && index != series.mSelectedIndex) {
          ChartSelectionEvent selectionEvent = new ChartSelectionEvent(series, index, series.mSelectedIndex);
          series.mSelectedIndex = index;
          if (mSelectionChangedListener != null)
            mSelectionChangedListener.onSelectionChanged(this, selectionEvent);
        }
      }
      if (mTooltipBehavior != null && tooltipInfo == null)
        tooltipInfo = series.getTooltipInfo(event.getX(), event.getY(), mTooltipBehavior);
    }
    if (mTooltipBehavior != null) {
      mTooltipBehavior.mTooltipInfo = tooltipInfo;
      invalidate();
    }
    return true;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    mLegend.onDraw(canvas, getPaddingLeft(), getPaddingTop());
    if (mTooltipBehavior != null)
      mTooltipBehavior.onDraw(canvas);
  }
}
