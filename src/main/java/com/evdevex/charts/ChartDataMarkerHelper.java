package com.evdevex.charts;

import android.graphics.Canvas;

/**
 * Places area data marker labels: Inner moves a label into the area (below a positive value,
 * above a negative one), Outer moves it away from the area, each by half its size and the padding.
 */
class ChartDataMarkerHelper {

  static void drawAreaInnerPosition(ChartSeries series, int pos, Canvas canvas, String labelText, float x,
                                    float y, float width, float height, double yPoint, float padding) {
    drawAreaPosition(series, pos, canvas, labelText, x, y, width, height, yPoint > 0 ? 1 : -1, padding);
  }

  static void drawAreaOuterPosition(ChartSeries series, int pos, Canvas canvas, String labelText, float x,
                                    float y, float width, float height, double yPoint, float padding) {
    drawAreaPosition(series, pos, canvas, labelText, x, y, width, height, yPoint > 0 ? -1 : 1, padding);
  }

  /**
   * direction 1 moves the label down (or left when transposed), -1 up (or right).
   */
  private static void drawAreaPosition(ChartSeries series, int pos, Canvas canvas, String labelText, float x,
                                       float y, float width, float height, int direction, float padding) {
    if (series.isActualTransposed()) {
      x -= direction * (width / 2 + padding);
    } else {
      y += direction * (height / 2 + padding);
    }
    series.drawDataMarkerLabel(pos, canvas, labelText, x, y);
  }
}
