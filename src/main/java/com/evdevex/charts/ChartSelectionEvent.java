package com.evdevex.charts;

/**
 * Tells a {@link SfChart.OnSelectionChangedListener} which data point of which series a tap
 * selected, and which one was selected before (-1 for none).
 */
public class ChartSelectionEvent {
  ChartSeries mSeries;
  int mSelectedIndex;
  int mPreviousSelectedIndex;

  ChartSelectionEvent(ChartSeries series, int selectedIndex, int previousSelectedIndex) {
    mSeries = series;
    mSelectedIndex = selectedIndex;
    mPreviousSelectedIndex = previousSelectedIndex;
  }

  public ChartSeries getSelectedSeries() {
    return mSeries;
  }

  public int getSelectedDataPointIndex() {
    return mSelectedIndex;
  }

  public int getPreviousSelectedIndex() {
    return mPreviousSelectedIndex;
  }
}
