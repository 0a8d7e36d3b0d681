package com.evdevex.charts;

/**
 * The BarSeries plots each data point as a horizontal bar from zero to its value: its x axis runs
 * vertically and each bar is 0.8 of an x interval thick.
 */
public class BarSeries extends XyDataSeries {

  @Override
  protected void createSegments() {
    double[] xValues = getXValues();
    double[] yValues = getYValues();
    for (int i = 0; i < mDataCount; i++) {
      BarSegment segment = (BarSegment) createSegment();
      segment.barSeries = this;
      segment.setData(new double[] { xValues[i] - 0.4, yValues[i], xValues[i] + 0.4, 0 });
      mChartSegments.add(segment);
    }
  }

  @Override
  protected ChartSegment createSegment() {
    return new BarSegment();
  }

  @Override
  boolean isActualTransposed() {
    return true;
  }
}
