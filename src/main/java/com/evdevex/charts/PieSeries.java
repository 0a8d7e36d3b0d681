package com.evdevex.charts;

/**
 * The PieSeries shows each data point as a slice of a circle whose sweep is the point's share of
 * the total, starting at 0 degrees and going clockwise.
 */
public class PieSeries extends AccumulationSeries {

  @Override
  protected void createSegments() {
    double[] yValues = getYValues();
    double total = 0;
    for (double yValue : yValues) {
      if (!Double.isNaN(yValue))
        total += yValue;
    }
    float startAngle = 0;
    for (int i = 0; i < mDataCount; i++) {
      PieSegment segment = (PieSegment) createSegment();
      segment.pieSeries = this;
      segment.index = i;
      segment.startAngle = startAngle;
      segment.sweepAngle = Double.isNaN(yValues[i]) ? 0 : (float) (yValues[i] / total * 360);
      startAngle += segment.sweepAngle;
      mChartSegments.add(segment);
    }
  }

  @Override
  protected ChartSegment createSegment() {
    return new PieSegment();
  }
}
