/*
 * Hosts four child views: grid lines, the two label rows and the thumbs. It holds the dates and
 * the content rect that all of them read. Every date setter only requests a layout; onLayout then
 * recomputes the content rect, rebuilds both label rows, and lays out and invalidates each child.
 * Children draw in the order they were added, so the thumbs paint over the labels and grid lines.
 */
package com.evdevex.rangenavigator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.evdevex.rangenavigator.enums.ScalePosition;

import java.util.Calendar;
import java.util.Date;

/**
 * A date-time scale between a minimum and a maximum, with a major scale of years in a row at the
 * top, a minor scale of months in a row at the bottom, and two thumbs that mark the view range
 * (the whole range until one is set). The content between the rows is inset by half a thumb on
 * each side.
 */
public class SfDateTimeRangeNavigator extends ViewGroup {
    /**
     * The display density from the system resources, used to turn the style's thumb sizes into
     * pixels.
     */
    static float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    ScaleStyle mMajorScaleStyle = new ScaleStyle();
    ScaleStyle mMinorScaleStyle = new ScaleStyle();
    ThumbStyle mThumbStyle = new ThumbStyle();
    TooltipStyle mTooltipStyle = new TooltipStyle();
    GridLinesRenderer mGridLinesRenderer;
    LabelsRenderer mMajorScaleLabelsRenderer;
    LabelsRenderer mMinorScaleLabelsRenderer;
    ThumbRenderer mThumbRenderer;
    Date mMinimum, mMaximum, mViewRangeStart, mViewRangeEnd;
    RectF mContentRect = new RectF();

    public SfDateTimeRangeNavigator(Context context) {
        this(context, null);
    }

    public SfDateTimeRangeNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridLinesRenderer = new GridLinesRenderer(context, this);
        mMajorScaleLabelsRenderer = new LabelsRenderer(context, this, mMajorScaleStyle);
        mMinorScaleLabelsRenderer = new LabelsRenderer(context, this, mMinorScaleStyle);
        mThumbRenderer = new ThumbRenderer(context, this);
        addView(mGridLinesRenderer);
        addView(mMajorScaleLabelsRenderer);
        addView(mMinorScaleLabelsRenderer);
        addView(mThumbRenderer);

        // Each style is linked to the navigator and only to the renderers it affects: the major
        // style to the major row, the minor style to the minor row.
        mMajorScaleStyle.mDateTimeRangeNavigator = this;
        mMinorScaleStyle.mDateTimeRangeNavigator = this;
        mThumbStyle.mDateTimeRangeNavigator = this;
        mMajorScaleStyle.mGridLinesRenderer = mGridLinesRenderer;
        mMinorScaleStyle.mGridLinesRenderer = mGridLinesRenderer;
        mMajorScaleStyle.mMajorScaleLabelsRenderer = mMajorScaleLabelsRenderer;
        mMinorScaleStyle.mMinorScaleLabelsRenderer = mMinorScaleLabelsRenderer;
        mThumbStyle.mThumbRenderer = mThumbRenderer;
        mTooltipStyle.mThumbRenderer = mThumbRenderer;
    }

    public ScaleStyle getMajorScaleStyle() {
        return mMajorScaleStyle;
    }

    public ScaleStyle getMinorScaleStyle() {
        return mMinorScaleStyle;
    }

    public ThumbStyle getThumbStyle() {
        return mThumbStyle;
    }

    public TooltipStyle getTooltipStyle() {
        return mTooltipStyle;
    }

    public void setMinimum(Date minimum) {
        mMinimum = minimum;
        scheduleUpdate();
    }

    public void setMaximum(Date maximum) {
        mMaximum = maximum;
        scheduleUpdate();
    }

    public Date getViewRangeStart() {
        // With no start set, the range starts at the minimum; getViewRangeEnd likewise falls back
        // to the maximum.
        return mViewRangeStart != null ? mViewRangeStart : mMinimum;
    }

    public void setViewRangeStart(Date viewRangeStart) {
        mViewRangeStart = viewRangeStart;
        scheduleUpdate();
    }

    public Date getViewRangeEnd() {
        return mViewRangeEnd != null ? mViewRangeEnd : mMaximum;
    }

    public void setViewRangeEnd(Date viewRangeEnd) {
        mViewRangeEnd = viewRangeEnd;
        scheduleUpdate();
    }

    /**
     * Lays the navigator out anew at the next layout pass.
     */
    void scheduleUpdate() {
        // Nothing is recomputed here, so a change shows in the labels and content only after the
        // next onLayout.
        requestLayout();
    }

    /**
     * A linear map from the minimum at the content's left edge to the maximum at its right edge.
     * Both dates must be set, which the label and thumb renderers check first. With content from
     * 12.5 to 787.5, the maximum maps to 787.5.
     */
    float dateToPoint(Date date) {
        return mContentRect.left + (float) (date.getTime() - mMinimum.getTime())
                / (mMaximum.getTime() - mMinimum.getTime()) * mContentRect.width();
    }

    /**
     * A scale with OUTSIDE position takes its row from the content.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float width = r - l, height = b - t;
        float thumbWidth = mThumbStyle.mWidth * DENSITY;
        float majorHeight = mMajorScaleLabelsRenderer.getRowHeight();
        float minorHeight = mMinorScaleLabelsRenderer.getRowHeight();
        // Left and right are inset by half a thumb so that a thumb at either end stays in view.
        // Thumbs 25 px wide give 12.5 to 787.5 in an 800 px view, and 45 px give 22.5 to 777.5. A
        // hidden scale has a row height of 0, so OUTSIDE then takes no space.
        mContentRect.set(thumbWidth / 2, mMajorScaleStyle.getPosition() == ScalePosition.OUTSIDE ? majorHeight : 0,
                width - thumbWidth / 2, mMinorScaleStyle.getPosition() == ScalePosition.OUTSIDE ? height - minorHeight : height);
        // This must follow the content rect, since update reads its edges and calls dateToPoint.
        // Rows go at the view's top and bottom whatever the position, so an INSIDE row overlaps
        // the content.
        mMajorScaleLabelsRenderer.update(Calendar.YEAR, "yyyy", 0, majorHeight);
        mMinorScaleLabelsRenderer.update(Calendar.MONTH, "MMM", height - minorHeight, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child covers the whole view. invalidate makes each one redraw even when its
            // bounds have not changed.
            getChildAt(i).layout(0, 0, r - l, b - t);
            getChildAt(i).invalidate();
        }
    }
}
