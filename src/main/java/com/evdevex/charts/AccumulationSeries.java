/*
 * Keeps the explode state shared by accumulation series: one exploded index, an explode-all flag
 * and a flag that lets taps choose the exploded segment. Each setter calls updateArea only when
 * the value really changes, so setting the same value again does nothing. A tap toggles the
 * exploded index through getDataPointIndex. Tooltips are built from the data source, which is read
 * as a List of ChartDataPoint, at the index that the subclass's getTooltipIndex returns.
 */
package com.evdevex.charts;

import android.view.MotionEvent;

import com.evdevex.charts.enums.Visibility;

import java.util.List;

/**
 * Defines the base functionality for the accumulation type {@link ChartSeries} classes.
 */
public abstract class AccumulationSeries extends ChartSeries {
	/**
	 * -1 means that no single segment is exploded, and onTouchUp goes back to -1 when the exploded
	 * segment is tapped again.
	 */
	int mExplodeIndex = -1;
	boolean mExplodeAll ;
	boolean mExplodeOnTouch = false;

	/**
	 * Sets the stroke color of the series. 
	 */
	public void setStrokeColor(int color) {
		// The value is compared before it is assigned, so onColorChanged fires only on a real
		// change.
		if (strokeColor != color) {
			strokeColor = color;
			onColorChanged();
		}
	}
	
	/**
	 * Returns the stroke color of the series.
	 */
	public int getStrokeColor() {
		return strokeColor;
	}
	
	/**
	 * Returns the index of the exploded segment in the series. 
	 */
  public int getExplodeIndex() {
	  return mExplodeIndex;
  }

	/**
	 * Sets the index of the segment to be exploded from the series.
	 */
	public void setExplodeIndex(int explodeIndex) {
		if (mExplodeIndex != explodeIndex) {
			mExplodeIndex = explodeIndex;
			updateArea();
		}
	}

	
	/**
	 * Returns a value indicates whether to explode all the segments in 
	 * the series. 
	 */
	public boolean isExplodeAll() {
		return mExplodeAll;
	}
	
	/**
	 * Sets a value indicating whether to explode all the segments in 
	 * the series. 
	 */
	public void setExplodeAll(boolean explodeAll) {
		if (mExplodeAll != explodeAll) {
			mExplodeAll = explodeAll;
			updateArea();
		}
	}

	/**
	 * Sets a value indicating whether the segments can be exploded 
	 * on touch interaction or not. 
	 */
	public void setExplodableOnTouch(boolean explodeOnTouch) {
		if (mExplodeOnTouch != explodeOnTouch) {
			mExplodeOnTouch = explodeOnTouch;
			updateArea();
		}
	}

	/**
	 * Returns a value indicating whether the segments can be exploded 
	 * on touch interaction or not.
	 */
	public boolean isExplodableOnTouch() {
		return mExplodeOnTouch;
	}

  /**
   * Returns null when no data manager is attached, so callers must handle a null array.
   */
  double[] getYValues() {
	  return mChartDataManager != null ? mChartDataManager.yValues : null;
  }
  
	@Override
	protected void onDataChanged() {
		// A legend item is added only when the series is attached to an area with a visible
		// legend, and this happens before the base class handles the data change.
		if (mArea != null && mArea.mLegend != null
				&& mArea.mLegend.mVisibility == Visibility.Visible) {
			mArea.mLegend.addLegendItem(-1, this);
		}

		super.onDataChanged();
	}
	
	  @Override
	  void onTouchUp(MotionEvent motionEvent) {
	    // Only ACTION_UP counts, and a miss (a negative index) changes nothing and skips
	    // updateArea. The field is set directly rather than through setExplodeIndex, so updateArea
	    // runs once. For example, tapping segment 3 while 3 is exploded sets -1, and tapping 3
	    // while 1 is exploded sets 3.
	    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
	    	if (isExplodableOnTouch()) {
	        int index = getDataPointIndex(motionEvent.getX(),motionEvent.getY());
	        if(index>=0)
	        {
	        	if(index!=mExplodeIndex)
	        		mExplodeIndex=index;
	        	else
	        		mExplodeIndex=-1;
		        updateArea();
	        }
	      }
	    }
	  }
	
	@Override
	TooltipInfo getTooltipInfo(float x, float y, ChartTooltipBehavior tooltipBehavior) {
		TooltipInfo selectedToolTipInfo =null;
		// A negative index, or a point whose yValue is null, gives a null result and so no
		// tooltip. Otherwise the label is the y value formatted by the tooltip behavior.
		int index=getTooltipIndex(x,y);
		if(index>=0)
		{
			List<ChartDataPoint> dataSource = getDataSource();
			ChartDataPoint dataPoint = dataSource.get(index);
			if (dataPoint.yValue != null) {
				double yValue = dataPoint.yValue.doubleValue();
				String labelYValue=tooltipBehavior.getFormattedValue(yValue);
				
				selectedToolTipInfo=new TooltipInfo();
				selectedToolTipInfo.mSeries=this;
				selectedToolTipInfo.mXPosition=x;
				selectedToolTipInfo.mYPosition=y;
				selectedToolTipInfo.mDataPointIndex=index;
				selectedToolTipInfo.mLabel=labelYValue;
				selectedToolTipInfo.mChartDataPoint=dataPoint;
				calculateTooltipRect(selectedToolTipInfo, tooltipBehavior);
			}
		}
		return selectedToolTipInfo;
	}
	
}
