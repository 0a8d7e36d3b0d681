package com.evdevex.rangenavigator;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;

/**
 * Holds the thumb dimensions and paints. Size changes relayout the navigator; paint changes only
 * redraw the thumb renderer.
 */
public class ThumbStyle {
    /**
     * This must be set before setWidth or setHeight is called, because the layout path
     * dereferences it.
     */
    SfDateTimeRangeNavigator mDateTimeRangeNavigator;
    /**
     * The width and height defaults are stored as plain floats and are not scaled by DENSITY here.
     */
    float mWidth = 25;
    float mHeight = 50;
    private Paint mLinePaint;
    private Paint mStrokePaint;
    private Paint mBackgroundPaint;
    /**
     * This must be set before any paint setter is called, because the redraw path dereferences it.
     */
    ThumbRenderer mThumbRenderer;

    ThumbStyle() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(0xFF007AFF);

        mStrokePaint = new Paint();
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(0xFF007AFF);
        mStrokePaint.setStrokeWidth(1f);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(Color.WHITE);
    }

    /**
     * {@link Integer} property decides that this sets the color of the stroke in thumb
     * @return Color
     */
    public int getStrokeColor() {
        return mStrokePaint.getColor();
    }

    /**
     * Unlike the other style classes, these setters have no change check, so every call triggers a
     * redraw or update.
     */
    public void setStrokeColor(int value) {
        mStrokePaint.setColor(value);
        onThumbValueChanged(false);
    }

    /**
     * {@link Float} property decides that this sets the width of the stroke in thumb
     * @return float
     */
    public float getStrokeWidth() {
        return mStrokePaint.getStrokeWidth();
    }

    public void setStrokeWidth(float value) {
        mStrokePaint.setStrokeWidth(value);
        onThumbValueChanged(false);
    }

    /**
     * {@link Integer} property decides that this sets the color of the background in thumb
     * @return Color
     */
    public int getBackgroundColor() {
        return mBackgroundPaint.getColor();
    }

    public void setBackgroundColor(int value) {
        mBackgroundPaint.setColor(value);
        onThumbValueChanged(false);
    }

    /**
     * {@link Float} property decides that this sets the width of the thumb
     * @return float
     */
    public float getWidth() {
        return mWidth;
    }

    /**
     * Width affects layout, so a full navigator update is scheduled instead of a simple redraw.
     */
    public void setWidth(float value) {
        mWidth = value;
        onThumbValueChanged(true);
    }

    /**
     * {@link Float} property decides that this sets the height of the thumb
     * @return float
     */
    public float getHeight() {
        return mHeight;
    }

    public void setHeight(float value) {
        mHeight = value;
        onThumbValueChanged(true);
    }

    /**
     * {@link Integer} property decides that this sets the color of the line in thumb
     * @return Color
     */
    public int getLineColor(){
        return mLinePaint.getColor();
    }
    
    public void setLineColor(int color){
        mLinePaint.setColor(color);
        onThumbValueChanged(false);
    }

    /**
     * {@link Float} property decides that this sets the width of the line in thumb
     * @return float
     */
    public float getLineWidth(){
        return mLinePaint.getStrokeWidth();
    }
    
    public void setLineWidth(float width){
        mLinePaint.setStrokeWidth(width);
        onThumbValueChanged(false);
    }

    /**
     * {@link PathEffect} property decides that this set the path effect of the thumb line
     * @return PathEffect
     */
    public PathEffect getLinePathEffect(){
        return mLinePaint.getPathEffect();
    }
    
    /**
     * Passing null removes the effect and gives a solid thumb line.
     */
    public void setLinePathEffect(PathEffect pathEffect){
        mLinePaint.setPathEffect(pathEffect);
        onThumbValueChanged(false);
    }

    Paint getLinePaint(){
        return mLinePaint;
    }
    
    Paint getStrokePaint(){
        return mStrokePaint;
    }
    
    Paint getBackgroundPaint(){
        return mBackgroundPaint;
    }

    /**
     * True schedules a navigator update; false only redraws the thumb renderer.
     */
    private void onThumbValueChanged(boolean isLayoutChanged){
        if(isLayoutChanged)
            mDateTimeRangeNavigator.scheduleUpdate();
        else
            mThumbRenderer.invalidate();
    }

}
