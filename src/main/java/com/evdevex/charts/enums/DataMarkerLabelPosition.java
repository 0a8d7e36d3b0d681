package com.evdevex.charts.enums;

/**
 * Where a data marker label is placed beside its point: inside the series, outside it, or chosen
 * by the series.
 */
public enum DataMarkerLabelPosition {
  Inner,
  Outer,
  Auto
}
