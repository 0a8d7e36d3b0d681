package com.evdevex.charts.enums;

/**
 * Whether a chart element such as the legend is shown.
 */
public enum Visibility {
  Visible,
  Gone
}
