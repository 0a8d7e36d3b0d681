package com.evdevex.charts;

/**
 * Shows a label with the y value at each data point of the series that it is set on, joined to
 * the point by a connector line when the line has a length.
 */
public class ChartDataMarker {
  public ChartDataMarkerLabelStyle labelStyle = new ChartDataMarkerLabelStyle();
  float mConnectorLineLength;

  public void setConnectorLineLength(float length) {
    mConnectorLineLength = length;
  }
}
