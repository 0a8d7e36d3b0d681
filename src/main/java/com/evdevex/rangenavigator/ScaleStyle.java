package com.evdevex.rangenavigator;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Typeface;

import com.evdevex.rangenavigator.enums.LabelAlignment;
import com.evdevex.rangenavigator.enums.ScalePosition;

/**
 * Holds the paints, margins and flags used to draw the scale labels, selected labels, grid lines
 * and ticks. Setters that change size or position request a full layout update, while colour and
 * stroke setters only redraw the renderers.
 */
public class ScaleStyle {

    /**
     * This must be assigned before any layout-affecting setter runs, because
     * onScaleValueChanged(true) dereferences it without a null check.
     */
    SfDateTimeRangeNavigator mDateTimeRangeNavigator;
    /**
     * This must be non-null before any redraw-only setter runs, because onScaleValueChanged(false)
     * calls it without a null check.
     */
    GridLinesRenderer mGridLinesRenderer;
    float maximumLabelWidth;
    /**
     * The margins are stored as given and are not multiplied by DENSITY, unlike the text size.
     */
    private float mLabelMarginLeft = 5;
    private float mLabelMarginTop = 10;
    private float mLabelMarginBottom = 10;
    private float mLabelMarginRight = 5;

    private float mSelectedLabelMarginLeft = 5;
    private float mSelectedLabelMarginTop = 10;
    private float mSelectedLabelMarginBottom = 10;
    private float mSelectedLabelMarginRight = 5;
    // Gridlines properties
    boolean mShowGridLines = true;
    private Paint mGridLinePaint;

    // Ticks Properties
    private Paint mTickLinePaint;

    /**
     * The scale position defaults to OUTSIDE.
     */
    private ScalePosition mPosition = ScalePosition.OUTSIDE;
    
    boolean mVisibility = true;
    
    private LabelAlignment mLabelAlignment;
    
    private Paint mLabelTextPaint = new Paint();
    private Paint mLabelBackgroundPaint;
    private Paint mLabelStrokePaint;

    private Paint mSelectedLabelTextPaint;
    private Paint mSelectedLabelBackgroundPaint;
    private Paint mSelectedLabelStrokePaint;

    LabelsRenderer mMajorScaleLabelsRenderer;
    LabelsRenderer mMinorScaleLabelsRenderer;

    /**
     * Text sizes start at 9 scaled by DENSITY. For example, with a DENSITY of 2 the label text is
     * 18 pixels.
     */
    public ScaleStyle() {
        mLabelTextPaint.setStyle(Paint.Style.FILL);
        mLabelTextPaint.setAntiAlias(true);
        mLabelTextPaint.setTextSize(SfDateTimeRangeNavigator.DENSITY * 9);

        mLabelBackgroundPaint = new Paint();
        mLabelBackgroundPaint.setStyle(Paint.Style.FILL);
        mLabelBackgroundPaint.setAntiAlias(true);
        mLabelBackgroundPaint.setColor(0xFFEFEFF4);

        mLabelStrokePaint = new Paint();
        mLabelStrokePaint.setStyle(Paint.Style.STROKE);
        mLabelStrokePaint.setAntiAlias(true);
        mLabelStrokePaint.setColor(Color.TRANSPARENT);

        mLabelAlignment = LabelAlignment.CENTER;

        mSelectedLabelTextPaint = new Paint();
        mSelectedLabelTextPaint.setColor(0xFF29ABE2);
        mSelectedLabelTextPaint.setStyle(Paint.Style.FILL);
        mSelectedLabelTextPaint.setAntiAlias(true);
        mSelectedLabelTextPaint.setTextSize(SfDateTimeRangeNavigator.DENSITY * 9);

        mSelectedLabelBackgroundPaint = new Paint();
        mSelectedLabelBackgroundPaint.setStyle(Paint.Style.FILL);
        mSelectedLabelBackgroundPaint.setAntiAlias(true);
        mSelectedLabelBackgroundPaint.setColor(0xFFEFEFF4);

        mSelectedLabelStrokePaint = new Paint();
        mSelectedLabelStrokePaint.setStyle(Paint.Style.STROKE);
        mSelectedLabelStrokePaint.setAntiAlias(true);
        mSelectedLabelStrokePaint.setColor(Color.TRANSPARENT);

        // Init the grid lines paint object.
        mGridLinePaint = new Paint();
        mGridLinePaint.setColor(Color.rgb(184, 184, 184));
        mGridLinePaint.setStyle(Paint.Style.STROKE);
        mGridLinePaint.setStrokeWidth(1);

        // Initialize the ticks paint object.
        mTickLinePaint = new Paint();
        // The 0x50 alpha makes ticks partly transparent by default.
        mTickLinePaint.setColor(0x50999999);
        mTickLinePaint.setStyle(Paint.Style.STROKE);
        mTickLinePaint.setStrokeWidth(1);
    }

    /**
     * {@link Boolean} property decides that this enables or disables the scale visibility
     * @return boolean
     */
    public boolean isVisible(){
        return mVisibility;
    }

    public void setVisible(boolean visibility){
        mVisibility = visibility;
        onScaleValueChanged(true);
    }
    
    public ScalePosition getPosition() {
        return mPosition;
    }

    /**
     * No equality check is made here, so every call triggers a full layout update, even when the
     * value is the same.
     */
    public void setPosition(ScalePosition position) {
        mPosition = position;
        onScaleValueChanged(true);
    }

    public LabelAlignment getLabelAlignment() {
        return mLabelAlignment;
    }

    public void setLabelAlignment(LabelAlignment labelAlignment) {
        mLabelAlignment = labelAlignment;
        onScaleValueChanged(true);
    }

    public Typeface getLabelTypeface(){
        return mLabelTextPaint.getTypeface();
    }

    /**
     * The comparison is by reference, so an equal but separate Typeface instance still triggers an
     * update.
     */
    public void setLabelTypeface(Typeface typeface){
        if(mLabelTextPaint.getTypeface() != typeface){
            mLabelTextPaint.setTypeface(typeface);
            onScaleValueChanged(true);
        }
    }

    /**
     * {@link Float} property decides that this set the left margin value for label
     * @return float
     */
    public float getLabelMarginLeft() {
        return mLabelMarginLeft;
    }

    /**
     * Only a changed value triggers an update. Margins affect label size, so they need a full
     * layout rather than a redraw.
     */
    public void setLabelMarginLeft(float left) {
        if(mLabelMarginLeft != left) {
            mLabelMarginLeft = left;
            onScaleValueChanged(true);
        }
    }

    /**
     * {@link Float} property decides that this set the top margin value for label
     * @return float
     */
    public float getLabelMarginTop(){
        return mLabelMarginTop;
    }
    
    public void setLabelMarginTop(float top){
        if(mLabelMarginTop != top){
            mLabelMarginTop = top;
            onScaleValueChanged(true);
        }
    }

    /**
     * {@link Float} property decides that this set the bottom margin value for label
     * @return float
     */
    public float getLabelMarginBottom(){
        return mLabelMarginBottom;
    }
    
    public void setLabelMarginBottom(float bottom){
        if(mLabelMarginBottom != bottom){
            mLabelMarginBottom = bottom;
            onScaleValueChanged(true);
        }
    }

    /**
     * {@link Float} property decides that this set the right margin value for label
     * @return float
     */
    public float getLabelMarginRight(){
        return mLabelMarginRight;
    }
    
    public void setLabelMarginRight(float right){
        if(mLabelMarginRight != right){
            mLabelMarginRight = right;
            onScaleValueChanged(true);
        }
    }

    /**
     * This returns the scaled pixel size, not the value passed to setLabelTextSize. For example,
     * with DENSITY 2, setting 9 reads back as 18.
     */
    public float getLabelTextSize(){
        return mLabelTextPaint.getTextSize();
    }

    /**
     * The guard compares the argument, scaled by DENSITY, with the stored scaled size, so setting
     * the same value again changes nothing.
     */
    public void setLabelTextSize(float size){
        if(mLabelTextPaint.getTextSize() != SfDateTimeRangeNavigator.DENSITY * size){

            mLabelTextPaint.setTextSize(SfDateTimeRangeNavigator.DENSITY * size);
            onScaleValueChanged(true);
        }
    }

    public int getLabelTextColor(){
        return mLabelTextPaint.getColor();
    }

    /**
     * Colour does not change measurements, so only the renderers are redrawn.
     */
    public void setLabelTextColor(int color){
        if(mLabelTextPaint.getColor() != color){
            mLabelTextPaint.setColor(color);
            onScaleValueChanged(false);
        }
    }

    public int getLabelBackgroundColor(){
        return mLabelBackgroundPaint.getColor();
    }

    public void setLabelBackgroundColor(int color){
        if(mLabelBackgroundPaint.getColor() != color){
            mLabelBackgroundPaint.setColor(color);
            onScaleValueChanged(false);
        }
    }

    public int getLabelStrokeColor(){
        return mLabelStrokePaint.getColor();
    }

    public void setLabelStrokeColor(int color){
        if(mLabelStrokePaint.getColor() != color){
            mLabelStrokePaint.setColor(color);
            onScaleValueChanged(false);
        }
    }

    public float getLabelStrokeWidth(){
        return mLabelStrokePaint.getStrokeWidth();
    }

    /**
     * Stroke width is treated as redraw-only and does not trigger a relayout.
     */
    public void setLabelStrokeWidth(float width){
        if(mLabelStrokePaint.getStrokeWidth() != width){
            mLabelStrokePaint.setStrokeWidth(width);
            onScaleValueChanged(false);
        }
    }

    /**
     * These package-private accessors return the live Paint, so renderers see later setter changes
     * without copying.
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

    public Typeface getSelectedLabelTypeface(){
        return mSelectedLabelTextPaint.getTypeface();
    }

    public void setSelectedLabelTypeface(Typeface typeface){
        if(mSelectedLabelTextPaint.getTypeface() != typeface){
            mSelectedLabelTextPaint.setTypeface(typeface);
            onScaleValueChanged(true);
        }
    }

    /**
     * {@link Float} property decides that this set the left margin value for selected label
     * @return float
     */
    public float getSelectedLabelMarginLeft() {
        return mSelectedLabelMarginLeft;
    }

    /**
     * This mirrors setLabelMarginLeft for labels in the selected state.
     */
    public void setSelectedLabelMarginLeft(float left) {
        if(mSelectedLabelMarginLeft != left) {
            mSelectedLabelMarginLeft = left;
            onScaleValueChanged(true);
        }
    }

    /**
     * {@link Float} property decides that this set the top margin value for selected label
     * @return float
     */
    public float getSelectedLabelMarginTop(){
        return mSelectedLabelMarginTop;
    }

    public void setSelectedLabelMarginTop(float top){
        if(mSelectedLabelMarginTop != top){
            mSelectedLabelMarginTop = top;
            onScaleValueChanged(true);
        }
    }

    /**
     * {@link Float} property decides that this set the bottom margin value for selected label
     * @return float
     */
    public float getSelectedLabelMarginBottom(){
        return mSelectedLabelMarginBottom;
    }

    public void setSelectedLabelMarginBottom(float bottom){
        if(mSelectedLabelMarginBottom != bottom){
            mSelectedLabelMarginBottom = bottom;
            onScaleValueChanged(true);
        }
    }

    /**
     * {@link Float} property decides that this set the right margin value for selected label
     * @return float
     */
    public float getSelectedLabelMarginRight(){
        return mSelectedLabelMarginRight;
    }

    public void setSelectedLabelMarginRight(float right){
        if(mSelectedLabelMarginRight != right){
            mSelectedLabelMarginRight = right;
            onScaleValueChanged(true);
        }
    }

    public float getSelectedLabelTextSize(){
        return mSelectedLabelTextPaint.getTextSize();
    }

    /**
     * This has the same scaled comparison as setLabelTextSize.
     */
    public void setSelectedLabelTextSize(float size){
        if(mSelectedLabelTextPaint.getTextSize() != SfDateTimeRangeNavigator.DENSITY * size){

            mSelectedLabelTextPaint.setTextSize(SfDateTimeRangeNavigator.DENSITY * size);
            onScaleValueChanged(true);
        }
    }

    public int getSelectedLabelTextColor(){
        return mSelectedLabelTextPaint.getColor();
    }

    public void setSelectedLabelTextColor(int color){
        if(mSelectedLabelTextPaint.getColor() != color){
            mSelectedLabelTextPaint.setColor(color);
            onScaleValueChanged(false);
        }
    }

    public int getSelectedLabelBackgroundColor(){
        return mSelectedLabelBackgroundPaint.getColor();
    }

    public void setSelectedLabelBackgroundColor(int color){
        if(mSelectedLabelBackgroundPaint.getColor() != color){
            mSelectedLabelBackgroundPaint.setColor(color);
            onScaleValueChanged(false);
        }
    }

    public int getSelectedLabelStrokeColor(){
        return mSelectedLabelStrokePaint.getColor();
    }

    public void setSelectedLabelStrokeColor(int color){
        if(mSelectedLabelStrokePaint.getColor() != color){
            mSelectedLabelStrokePaint.setColor(color);
            onScaleValueChanged(false);
        }
    }

    public float getSelectedLabelStrokeWidth(){
        return mSelectedLabelStrokePaint.getStrokeWidth();
    }

    public void setSelectedLabelStrokeWidth(float width){
        if(mSelectedLabelStrokePaint.getStrokeWidth() != width){
            mSelectedLabelStrokePaint.setStrokeWidth(width);
            onScaleValueChanged(false);
        }
    }

    Paint getSelectedLabelTextPaint(){
        return mSelectedLabelTextPaint;
    }

    Paint getSelectedLabelBackgroundPaint(){
        return mSelectedLabelBackgroundPaint;
    }

    Paint getSelectedLabelStrokePaint(){
        return mSelectedLabelStrokePaint;
    }

    /**
     * {@link Boolean} property decides that this enables or disables
     * the grid lines in the scale
     * @return boolean
     */
    public boolean getShowGridLines(){
        return mShowGridLines;
    }

    /**
     * No equality check is made here, so every call redraws. Visibility changes only invalidate;
     * they do not relayout.
     */
    public void setShowGridLines(boolean show){
        mShowGridLines = show;
        onScaleValueChanged(false);
    }

    /**
     * {@link Integer} property decides that this sets the color of the grid lines
     * in the scale
     * @return Color
     */
    public int getGridLineColor(){
        return mGridLinePaint.getColor();
    }
    
    public void setGridLineColor(int color){
        if(mGridLinePaint.getColor() != color){
            mGridLinePaint.setColor(color);
            onScaleValueChanged(false);
        }
    }

    /**
     * {@link Float} property decides that this sets the width of the grid lines
     * in the scale
     * @return float
     */
    public float getGridLineWidth(){
        return mGridLinePaint.getStrokeWidth();
    }
    
    public void setGridLineWidth(float width){
        if(mGridLinePaint.getStrokeWidth() != width){
            mGridLinePaint.setStrokeWidth(width);
            onScaleValueChanged(false);
        }
    }

    /**
     * {@link PathEffect} property decides that this set the path effect of
     * the grid lines in the scale
     * @return pathEffect
     */
    public PathEffect getGridLinePathEffect(){
        return mGridLinePaint.getPathEffect();
    }
    
    /**
     * The comparison is by reference; passing null clears the effect and draws solid lines.
     */
    public void setGridLinePathEffect(PathEffect pathEffect){
        if(mGridLinePaint.getPathEffect() != pathEffect){
            mGridLinePaint.setPathEffect(pathEffect);
            onScaleValueChanged(false);
        }
    }

   Paint getGridLinePaint(){
       return mGridLinePaint;
   }

    /**
     * {@link Float} property decides that this sets the thickness of the ticks
     * on the scale
     * @return float
     */
    public float getTickLineWidth(){
        return mTickLinePaint.getStrokeWidth();
    }
    
    public void setTickLineWidth(float width){
        if(mTickLinePaint.getStrokeWidth() != width){
            mTickLinePaint.setStrokeWidth(width);
            onScaleValueChanged(false);
        }
    }
    
    public int getTickLineColor(){
        return mTickLinePaint.getColor();
    }
    
    public void setTickLineColor(int color){
        if(mTickLinePaint.getColor() != color){
            mTickLinePaint.setColor(color);
            onScaleValueChanged(false);
        }
    }

    Paint getTickLinePaint(){
        return mTickLinePaint;
    }

    /**
     * True schedules a full navigator update. False invalidates the label renderers, which may be
     * null and are skipped, and the grid line renderer, which must be non-null.
     */
    private void onScaleValueChanged(boolean isLayoutChanged){
        if(isLayoutChanged){
            mDateTimeRangeNavigator.scheduleUpdate();
        }else{
            if(mMajorScaleLabelsRenderer != null)
                mMajorScaleLabelsRenderer.invalidate();
            if(mMinorScaleLabelsRenderer != null)
                mMinorScaleLabelsRenderer.invalidate();
            mGridLinesRenderer.invalidate();
        }
    }
}
