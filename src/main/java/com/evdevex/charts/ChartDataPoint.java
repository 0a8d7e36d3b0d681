package com.evdevex.charts;

/**
 * One point of a series. The x value is a number, or any other object (such as a category
 * name) that makes the series indexed.
 */
public class ChartDataPoint {
  Object xValue;
  Number yValue;

  public ChartDataPoint(Object xValue, Number yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }
}
