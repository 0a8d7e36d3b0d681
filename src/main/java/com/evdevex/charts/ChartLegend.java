package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evdevex.charts.enums.Visibility;

import java.util.ArrayList;

/**
 * A row of legend items above the series, each a swatch in its series' colour and a label. It is
 * hidden until its visibility is set to Visible.
 */
public class ChartLegend {
  SfChart mArea;
  Visibility mVisibility = Visibility.Gone;
  ArrayList<String> mItems = new ArrayList<String>();
  ArrayList<Integer> mColors = new ArrayList<Integer>();
  Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  ChartLegend(SfChart area) {
    mArea = area;
    mTextPaint.setTextSize(14 * area.getResources().getDisplayMetrics().density);
  }

  public Visibility getVisibility() {
    return mVisibility;
  }

  public void setVisibility(Visibility visibility) {
    mVisibility = visibility;
    mArea.requestLayout();
  }

  /**
   * Adds one item a data point of the series, labelled with its x value, at index (or at the end
   * for -1).
   */
  void addLegendItem(int index, ChartSeries series) {
    int position = index < 0 ? mItems.size() : index;
    for (ChartDataPoint dataPoint : series.getDataSource()) {
      mItems.add(position, String.valueOf(dataPoint.xValue));
      mColors.add(position++, series.mPaint.getColor());
    }
    mArea.requestLayout();
  }

  float getHeight() {
    return mVisibility == Visibility.Visible && !mItems.isEmpty() ? mTextPaint.getTextSize() * 2 : 0;
  }

  void onDraw(Canvas canvas, float left, float top) {
    if (getHeight() == 0)
      return;
    float size = mTextPaint.getTextSize();
    float x = left + size / 2;
    for (int i = 0; i < mItems.size(); i++) {
      mIconPaint.setColor(mColors.get(i));
      canvas.drawRect(x, top + size / 2, x + size, top + size * 1.5f, mIconPaint);
      x += size * 1.5f;
      canvas.drawText(mItems.get(i), x, top + size * 1.4f, mTextPaint);
      x += mTextPaint.measureText(mItems.get(i)) + size;
    }
  }
}
