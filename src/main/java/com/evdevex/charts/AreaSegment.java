/*
 * Holds one unbroken run of points of an XyDataSeries. setData stores the run and widens the
 * series' axis bounds. onLayout turns the run into a closed fill path that drops to the zero
 * baseline and, when a stroke width is set, a separate top-edge stroke path. onDraw paints those
 * paths. The series field must be assigned before setData or onLayout is called, since both read
 * it.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;

public class AreaSegment extends ChartSegment {

	/**
	 * fillPath outlines the area down to the baseline, and strokePath traces only the data line.
	 */
	Path fillPath;
	Path strokePath;
	XyDataSeries series;
	int dataCount;
	/**
	 * Marks a placeholder segment made for a NaN point, and such a segment is neither laid out nor
	 * drawn.
	 */
	boolean isEmpty;
	ArrayList<Double> xValues;
	private ArrayList<Double> yValues;

	/**
	 * Gets the x values.
	 */
	public ArrayList<Double> getXValues() {
		return xValues;
	}

	/**
	 * Gets the y values.
	 */
	public ArrayList<Double> getYValues() {
		return yValues;
	}

	public AreaSegment() {
		fillPath = new Path();
		strokePath = new Path();
	}

	/**
	 * The segment's extremes are merged into the series bounds with min and max, so successive
	 * segments build up the union. For example, a run with x from 2 to 5 against series bounds 0
	 * to 3 leaves xAxisMin at 0 and raises xAxisMax to 5.
	 */
	public void setData(ArrayList<Double> xValues, ArrayList<Double> yValues) {
		dataCount = xValues.size();
		this.xValues = xValues;
		this.yValues = yValues;

		double xAxisMin = Double.MAX_VALUE;
		double xAxisMax = -Double.MAX_VALUE;

		double yAxisMin = Double.MAX_VALUE;
		double yAxisMax = Double.MIN_VALUE;

		// For an indexed series the x span is 0 to mDataCount-1 of the whole series, whatever this
		// run holds, so only the y values are scanned.
		if (series.isIndexed()) {
			xAxisMin = 0;
			xAxisMax = series.mDataCount - 1;

			for (int i = 0; i < dataCount; i++) {
				double yVal = yValues.get(i);
				yAxisMax = yVal > yAxisMax ? yVal : yAxisMax;
				yAxisMin = yVal < yAxisMin ? yVal : yAxisMin;
			}
		} else {
			for (int i = 0; i < dataCount; i++) {
				double xVal = xValues.get(i);
				double yVal = yValues.get(i);

				xAxisMax = xVal > xAxisMax ? xVal : xAxisMax;
				xAxisMin = xVal < xAxisMin ? xVal : xAxisMin;
				yAxisMax = yVal > yAxisMax ? yVal : yAxisMax;
				yAxisMin = yVal < yAxisMin ? yVal : yAxisMin;
			}
		}

		series.xAxisMin = Math.min(xAxisMin, series.xAxisMin);
		series.xAxisMax = Math.max(xAxisMax, series.xAxisMax);

		series.yAxisMin = Math.min(yAxisMin, series.yAxisMin);
		series.yAxisMax = Math.max(yAxisMax, series.yAxisMax);
	}

	public void onLayout() {

		// A series with fewer than two points builds no paths here, and the paths keep whatever
		// they held before.
		if (series.mDataCount > 1 && !isEmpty) {
			generateInteriorPoints();

			if (mStrokeWidth > 0) {
				generateStrokePoints(xValues, yValues);
			}
		}
	}
	/**
	 * The path region is clipped to its bounds truncated to int, and the query point is truncated
	 * too, so fractional pixels are ignored.
	 */
	final boolean isPathSelected(float x, float y){
		
		RectF bounds=new RectF();
		fillPath.computeBounds(bounds, true);
		Region selectedRegion = new Region();
	    selectedRegion.setPath(fillPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
	    return selectedRegion.contains((int) x, (int) y);
	}
	void generateInteriorPoints() {

		// The first and last x values are mapped at y = 0, so the fill starts and ends on the
		// baseline and the polygon closes under the data line.
		float startPointX = series.transformToVisibleX(xValues.get(0), 0);
		float startPointY = series.transformToVisibleY(xValues.get(0), 0);

		float endPointX = series.transformToVisibleX(xValues.get(dataCount - 1), 0);
		float endPointY = series.transformToVisibleY(xValues.get(dataCount - 1), 0);

		fillPath.reset();
		fillPath.moveTo(startPointX, startPointY);

		float x, y;
		for (int i = 0; i < dataCount; i++) {

			x = series.transformToVisibleX(xValues.get(i), yValues.get(i));
			y = series.transformToVisibleY(xValues.get(i), yValues.get(i));

			fillPath.lineTo(x, y);
		}

		fillPath.lineTo(endPointX, endPointY);
	}

	void generateStrokePoints(ArrayList<Double> xValues, ArrayList<Double> yValues) {

		strokePath.reset();

		float startPointX = series.transformToVisibleX(xValues.get(0),
				yValues.get(0));
		float startPointY = series.transformToVisibleY(xValues.get(0),
				yValues.get(0));
		// Each stroke point moves by half of the series stroke width, adding it for y >= 0 and
		// subtracting it for negative y. A width of 4 gives a shift of 2 pixels.
		float gap = series.mStrokeWidth / 2;

		startPointY += yValues.get(0) >= 0 ? gap : -gap;

		strokePath.moveTo(startPointX, startPointY);

		float x, y;
		for (int i = 1; i < dataCount; i++) {

			x = series.transformToVisibleX(xValues.get(i), yValues.get(i));
			y = series.transformToVisibleY(xValues.get(i), yValues.get(i));

			y += yValues.get(i) >= 0 ? gap : -gap;

			strokePath.lineTo(x, y);
		}
	}

	public void onDraw(Canvas canvas) {
		if (!isEmpty) {
			canvas.drawPath(fillPath, getFillPaint());

			// The stroke is clipped horizontally to the pixel span of the series x bounds and
			// vertically to the series clip rect, so round caps beyond the end points are cut off.
			// save and restore keep that clip from reaching later drawing.
			if (mStrokeWidth > 0 && mStrokeColor != 0) {
				canvas.save();
				ChartAxis xAxis = series.getActualXAxis();
				canvas.clipRect(xAxis.valueToPoint(series.xAxisMin),series.mArea.mSeriesClipRect.top,xAxis.valueToPoint(series.xAxisMax), series.mArea.mSeriesClipRect.bottom);
				Paint strokePaint = getStrokePaint();
				strokePaint.setStrokeCap(Paint.Cap.ROUND);
				canvas.drawPath(strokePath, strokePaint);
				canvas.restore();
			}
		}
	}

	  /**
	   * Always returns -1, so segment hit testing never reports an area segment, and tooltips use
	   * isPathSelected instead.
	   */
	  @Override
	  protected int hitTest(float x, float y) {
	    return -1;
	  }
}
