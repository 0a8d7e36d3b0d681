package com.evdevex.charts;

/**
 * A range of values from mStart to mEnd.
 */
public class DoubleRange {
  double mStart;
  double mEnd;

  public DoubleRange(double start, double end) {
    mStart = start;
    mEnd = end;
  }
}
