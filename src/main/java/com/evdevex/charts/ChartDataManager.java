package com.evdevex.charts;

import java.util.List;

/**
 * Reads a series' data source into x and y value arrays. A point without a y value reads as NaN;
 * when any x value is not a number, the x values are the point indices.
 */
class ChartDataManager {
  double[] xValues;
  double[] yValues;
  boolean isIndexed;

  ChartDataManager(List<ChartDataPoint> dataSource) {
    int count = dataSource.size();
    xValues = new double[count];
    yValues = new double[count];
    for (int i = 0; i < count; i++) {
      ChartDataPoint point = dataSource.get(i);
      isIndexed |= !(point.xValue instanceof Number);
      yValues[i] = point.yValue != null ? point.yValue.doubleValue() : Double.NaN;
    }
    for (int i = 0; i < count; i++) {
      xValues[i] = isIndexed ? i : ((Number) dataSource.get(i).xValue).doubleValue();
    }
  }
}
