/*
 * Paints a thumb at each end of the navigator's view range. Each thumb is a vertical line across
 * the content, a box centred on the line at the content's middle, and a date tooltip hanging from
 * the content's top. Thumb sizes come from the style and are scaled by density, and the tooltip
 * box fits its text plus margins. Nothing is drawn until both the minimum and maximum are set.
 */
package com.evdevex.rangenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Draws a thumb at each end of the view range: a line across the content, the thumb box at its
 * middle, and a tooltip with the thumb's date at the top of the content.
 */
public class ThumbRenderer extends View {
    SfDateTimeRangeNavigator mNavigator;
    private RectF mRect = new RectF();
    /**
     * Formats tooltip dates such as 01 Jul 2020 in the default locale.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("dd MMM yyyy");

    ThumbRenderer(Context context, SfDateTimeRangeNavigator navigator) {
        super(context);
        mNavigator = navigator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNavigator.mMinimum == null || mNavigator.mMaximum == null)
            return;
        drawThumb(canvas, mNavigator.getViewRangeStart());
        // The end thumb paints after the start thumb, so it lies on top wherever they overlap.
        drawThumb(canvas, mNavigator.getViewRangeEnd());
    }

    private void drawThumb(Canvas canvas, Date date) {
        ThumbStyle thumbStyle = mNavigator.mThumbStyle;
        TooltipStyle tooltipStyle = mNavigator.mTooltipStyle;
        RectF content = mNavigator.mContentRect;
        float x = mNavigator.dateToPoint(date);
        canvas.drawLine(x, content.top, x, content.bottom, thumbStyle.getLinePaint());
        float halfWidth = thumbStyle.mWidth * SfDateTimeRangeNavigator.DENSITY / 2;
        float halfHeight = thumbStyle.mHeight * SfDateTimeRangeNavigator.DENSITY / 2;
        // The one rectangle is reused, so the box must be drawn before the rectangle is reset for
        // the tooltip.
        mRect.set(x - halfWidth, content.centerY() - halfHeight, x + halfWidth, content.centerY() + halfHeight);
        canvas.drawRect(mRect, thumbStyle.getBackgroundPaint());
        canvas.drawRect(mRect, thumbStyle.getStrokePaint());

        String text = mDateFormat.format(date);
        Paint textPaint = tooltipStyle.getLabelTextPaint();
        float width = textPaint.measureText(text) + tooltipStyle.getMarginLeft() + tooltipStyle.getMarginRight();
        float height = textPaint.descent() - textPaint.ascent() + tooltipStyle.getMarginTop() + tooltipStyle.getMarginBottom();
        // The tooltip is centred on the thumb's x and hangs down from the content's top.
        mRect.set(x - width / 2, content.top, x + width / 2, content.top + height);
        canvas.drawRect(mRect, tooltipStyle.getLabelBackgroundPaint());
        canvas.drawRect(mRect, tooltipStyle.getLabelStrokePaint());
        canvas.drawText(text, mRect.left + tooltipStyle.getMarginLeft(),
                mRect.top + tooltipStyle.getMarginTop() - textPaint.ascent(), textPaint);
    }
}
