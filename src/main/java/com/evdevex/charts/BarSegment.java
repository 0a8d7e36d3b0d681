/*
 * Holds one bar: setData stores its data corners and widens the series bounds, onLayout turns them
 * into pixel edges only when the bar overlaps the visible x range, onDraw paints a fill with a
 * stroke inset inside it, and hitTest maps a touch inside the edges to this segment's index.
 */
package com.evdevex.charts;

import android.graphics.Canvas;

public class BarSegment extends ChartSegment {
	float mLeft, mRight, mBottom, mTop;
	XyDataSeries barSeries;
	double x1, y1, x2, y2, center;
	
	public float getLeft() {
		return mLeft;
	}
	
	public float getRight() {
		return mRight;
	}

	public float getBottom() {
		return mBottom;
	}

	public float getTop() {
		return mTop;
	}

	/**
	 * The points are read as x1, y1, x2, y2 at indices 0 to 3. y1 and y2 are each checked against
	 * both the minimum and the maximum.
	 */
	public void setData(double[] points) {
		x1 = points[0];
		y2 = points[3];

		y1 = points[1];
		x2 = points[2];

		center = x1 + (x2 - x1) / 2;

		if (x1<barSeries.xAxisMin)
			barSeries.xAxisMin = x1;
		if (x2>barSeries.xAxisMax)
			barSeries.xAxisMax = x2;

		if (y2<barSeries.yAxisMin)
			barSeries.yAxisMin = y2;
		if (y2> barSeries.yAxisMax)
			barSeries.yAxisMax = y2;
		if (y1> barSeries.yAxisMax)
			barSeries.yAxisMax = y1;
		
		if (y1< barSeries.yAxisMin)
			barSeries.yAxisMin = y1;
	}

	@Override
	public void onLayout() {

		ChartAxis xAxis = barSeries.getActualXAxis();
		double visibleStart = Math.floor(xAxis.mVisibleRange.mStart);
		double visibleEnd = Math.ceil(xAxis.mVisibleRange.mEnd);

		// The visible range is widened to whole numbers, so 1.3 to 4.6 is tested as 1 to 5.
		if ((x1 >= visibleStart && x1 <= visibleEnd)
				|| (x2 >= visibleStart && x2 <= visibleEnd)
				|| (visibleStart >= x1 && visibleStart <= x2)) {
			
		float startX = barSeries.transformToVisibleX(x1, y1);
		float startY = barSeries.transformToVisibleY(x1, y1);

		float endX = barSeries.transformToVisibleX(x2, y2);
		float endY = barSeries.transformToVisibleY(x2, y2);


		// Values from transformToVisibleY are sorted into mLeft and mRight, and values from
		// transformToVisibleX into mTop and mBottom, which are the edges that onDraw and hitTest
		// read.
		if(startY> endY){
			mRight = startY;
			mLeft = endY;
		}
		else {
			mLeft = startY;
			mRight = endY;
		}
	
		if(startX> endX){
			mBottom = startX;
			mTop = endX;
		}
		else {
			mBottom = endX;
			mTop = startX;
		}
		}
		else
			mLeft = Float.NaN;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if(!Double.isNaN(mLeft)){
			float right = mRight;
			float left = mLeft;
			if(mLeft > mRight){
				right = mLeft;
				left = mRight;
			}
			canvas.drawRect(left, mTop,right, mBottom,getFillPaint());

			if (mStrokeWidth > 0 && mStrokeColor != 0) {
				// Insetting by half the stroke width keeps the whole stroke inside the filled
				// rectangle.
				float gap = mStrokeWidth / 2;
				canvas.drawRect(left + gap, mTop + gap , right - gap,
						mBottom - gap, getStrokePaint());
			}
		}
	}
	
	  /**
	   * Returns this segment's position in the series' segment list, or -1 when the point lies
	   * outside the stored edges.
	   */
	  @Override
	  protected int hitTest(float x, float y) {
	    return isRectContains(mLeft, mTop, mRight, mBottom, x, y) ? 
	    		barSeries.getChartSegments().indexOf(this) : -1;
	  }
}
