package com.evdevex.rangenavigator;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Holds the tooltip label paints and margins. Every change only redraws the thumb renderer, which
 * draws the tooltip, so no relayout happens.
 */
public class TooltipStyle {
    /**
     * This must be assigned before any setter that changes a value runs, because
     * onTooltipValueChanged dereferences it without a null check.
     */
    ThumbRenderer mThumbRenderer;
    private float mLabelMarginLeft = 5;
    private float mLabelMarginTop = 10;
    private float mLabelMarginBottom = 10;
    private float mLabelMarginRight =5;
    
    private Paint mLabelTextPaint = new Paint();
    private Paint mLabelBackgroundPaint;
    private Paint mLabelStrokePaint;

    public TooltipStyle(){
        mLabelTextPaint.setStyle(Paint.Style.FILL);
        mLabelTextPaint.setAntiAlias(true);
        // Set the text color for the label.
        mLabelTextPaint.setColor(Color.WHITE);
        // The default size is 9 scaled by DENSITY; with a DENSITY of 3 it is 27 pixels.
        mLabelTextPaint.setTextSize(SfDateTimeRangeNavigator.DENSITY * 9);

        mLabelBackgroundPaint = new Paint();
        mLabelBackgroundPaint.setStyle(Paint.Style.FILL);
        mLabelBackgroundPaint.setAntiAlias(true);
        mLabelBackgroundPaint.setColor(0xFF007AFF);

        mLabelStrokePaint = new Paint();
        mLabelStrokePaint.setStyle(Paint.Style.STROKE);
        mLabelStrokePaint.setAntiAlias(true);
        mLabelStrokePaint.setColor(Color.TRANSPARENT);
    }

    public Typeface getTypeface(){
        return mLabelTextPaint.getTypeface();
    }

    /**
     * The comparison is by reference, so an equal but distinct Typeface still causes a redraw.
     */
    public void setTypeface(Typeface typeface){
        if(mLabelTextPaint.getTypeface() != typeface){
            mLabelTextPaint.setTypeface(typeface);
            onTooltipValueChanged();
        }
    }

    /**
     * {@link Float} property decides that this set the left margin value for the label in tooltip
     * @return float
     */
    public float getMarginLeft() {
        return mLabelMarginLeft;
    }

    /**
     * Even margin changes only redraw. The thumb renderer is expected to measure the tooltip again
     * when it draws.
     */
    public void setMarginLeft(float left) {
        if(mLabelMarginLeft != left) {
            mLabelMarginLeft = left;
            onTooltipValueChanged();
        }
    }

    /**
     * {@link Float} property decides that this set the top margin value for the label in tooltip
     * @return float
     */
    public float getMarginTop(){
        return mLabelMarginTop;
    }
    
    public void setMarginTop(float top){
        if(mLabelMarginTop != top){
            mLabelMarginTop = top;
            onTooltipValueChanged();
        }
    }

    /**
     * {@link Float} property decides that this set the bottom margin value for the label in tooltip
     * @return float
     */
    public float getMarginBottom(){
        return mLabelMarginBottom;
    }
    
    public void setMarginBottom(float bottom){
        if(mLabelMarginBottom != bottom){
            mLabelMarginBottom = bottom;
            onTooltipValueChanged();
        }
    }

    /**
     * {@link Float} property decides that this set the right margin value for the label in tooltip
     * @return float
     */
    public float getMarginRight(){
        return mLabelMarginRight;
    }
    
    public void setMarginRight(float right){
        if(mLabelMarginRight != right){
            mLabelMarginRight = right;
            onTooltipValueChanged();
        }
    }

    /**
     * This returns the scaled pixel size rather than the value last passed to setTextSize.
     */
    public float getTextSize(){
        return mLabelTextPaint.getTextSize();
    }

    /**
     * The guard compares the argument, scaled by DENSITY, with the stored scaled size, so repeating
     * the same value changes nothing.
     */
    public void setTextSize(float size){
        if(mLabelTextPaint.getTextSize() != SfDateTimeRangeNavigator.DENSITY * size){
            mLabelTextPaint.setTextSize(SfDateTimeRangeNavigator.DENSITY * size);
            onTooltipValueChanged();
        }
    }

    /**
     * {@link Integer} property decides that this sets the color of the text for the label in tooltip
     * @return color
     */
    public int getTextColor(){
        return mLabelTextPaint.getColor();
    }
    public void setTextColor(int color){
        if(mLabelTextPaint.getColor() != color){
            mLabelTextPaint.setColor(color);
            onTooltipValueChanged();
        }
    }

    /**
     * {@link Integer} property decides that this sets the color of the background in the tooltip
     * @return color
     */
    public int getBackgroundColor(){
        return mLabelBackgroundPaint.getColor();
    }
    
    public void setBackgroundColor(int color){
        if(mLabelBackgroundPaint.getColor() != color){
            mLabelBackgroundPaint.setColor(color);
            onTooltipValueChanged();
        }
    }

    /**
     * {@link Integer} property decides that this sets the color of the stroke in the tooltip
     * @return color
     */
    public int getStrokeColor(){
        return mLabelStrokePaint.getColor();
    }
    
    public void setStrokeColor(int color){
        if(mLabelStrokePaint.getColor() != color){
            mLabelStrokePaint.setColor(color);
            onTooltipValueChanged();
        }
    }

    /**
     * {@link Float} property decides that this sets the width of the stroke in tooltip
     * @return float
     */
    public float getStrokeWidth(){
        return mLabelStrokePaint.getStrokeWidth();
    }
    
    public void setStrokeWidth(float width){
        if(mLabelStrokePaint.getStrokeWidth() != width){
            mLabelStrokePaint.setStrokeWidth(width);
            onTooltipValueChanged();
        }
    }

    /**
     * This returns the live Paint shared with the renderer, so any change made through it is seen
     * on the next draw.
     */
    Paint getLabelTextPaint(){
        return mLabelTextPaint;
    }
    
    Paint getLabelBackgroundPaint(){
        return mLabelBackgroundPaint;
    }
    
    Paint getLabelStrokePaint(){
        return mLabelStrokePaint;
    }

    private void onTooltipValueChanged(){
        mThumbRenderer.invalidate();
    }

}
