/*
 * Builds and paints one row of calendar-interval labels for the navigator. The navigator's layout
 * sets its content rect and then calls update with a calendar field, a date pattern and the row's
 * top and bottom; the order matters because dateToPoint reads that rect. update rebuilds the
 * labels and stores the widest one, margins included, in the style's maximumLabelWidth. onDraw
 * reads that value and leaves out the text of any narrower interval.
 */
package com.evdevex.rangenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.evdevex.rangenavigator.enums.LabelAlignment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Draws one scale's row of labels, one an interval (a year or a month) between the navigator's
 * minimum and maximum. A label inside the view range is drawn with the selected paints and
 * margins; a text is left out where its interval is narrower than the widest label.
 */
public class LabelsRenderer extends View {
    SfDateTimeRangeNavigator mNavigator;
    ScaleStyle mStyle;
    ArrayList<Label> mLabels = new ArrayList<Label>();
    RectF mRowRect = new RectF();

    static class Label {
        String text;
        float left, right;
        boolean selected;
    }

    LabelsRenderer(Context context, SfDateTimeRangeNavigator navigator, ScaleStyle style) {
        super(context);
        mNavigator = navigator;
        mStyle = style;
    }

    /**
     * The text height plus the top and bottom margins, or 0 when the style is hidden, so a hidden
     * row takes no space in the navigator's layout.
     */
    float getRowHeight() {
        Paint textPaint = mStyle.getLabelTextPaint();
        return mStyle.isVisible() ? textPaint.descent() - textPaint.ascent() + mStyle.getLabelMarginTop()
                + mStyle.getLabelMarginBottom() : 0;
    }

    /**
     * Makes a label for each interval of the calendar field that the range touches, cut to the
     * range, between top and bottom.
     */
    void update(int field, String pattern, float top, float bottom) {
        mLabels.clear();
        mRowRect.set(mNavigator.mContentRect.left, top, mNavigator.mContentRect.right, bottom);
        // This is reset before the early return, so with no minimum or maximum the row is left
        // empty.
        mStyle.maximumLabelWidth = 0;
        Date minimum = mNavigator.mMinimum, maximum = mNavigator.mMaximum;
        if (minimum == null || maximum == null)
            return;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(minimum);
        // Snaps to midnight on 1 January, or on the first of the month, of the interval holding
        // the minimum. The six-argument set leaves milliseconds alone, which is why the next line
        // clears them.
        calendar.set(calendar.get(Calendar.YEAR), field == Calendar.YEAR ? 0 : calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // From January 2020 to July 2021, years give 2020 and 2021, with the last cut off at July
        // 2021. Months give 18 labels, January 2020 to June 2021, because July 2021 is not before
        // the maximum. An equal or reversed minimum and maximum give no labels.
        while (calendar.getTime().before(maximum)) {
            Label label = new Label();
            // The text comes from the uncut interval start, so a minimum in mid-month still shows
            // that month's name.
            label.text = format.format(calendar.getTime());
            Date start = calendar.getTime().before(minimum) ? minimum : calendar.getTime();
            calendar.add(field, 1);
            Date end = calendar.getTime().after(maximum) ? maximum : calendar.getTime();
            label.left = mNavigator.dateToPoint(start);
            label.right = mNavigator.dateToPoint(end);
            // A label is selected only if its cut interval lies wholly in the view range. With the
            // range starting in July 2020, 2021 is selected and 2020 is not.
            label.selected = !start.before(mNavigator.getViewRangeStart()) && !end.after(mNavigator.getViewRangeEnd());
            mLabels.add(label);
            mStyle.maximumLabelWidth = Math.max(mStyle.maximumLabelWidth, mStyle.getLabelTextPaint().measureText(label.text)
                    + mStyle.getLabelMarginLeft() + mStyle.getLabelMarginRight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mStyle.isVisible())
            return;
        for (Label label : mLabels) {
            Paint textPaint = label.selected ? mStyle.getSelectedLabelTextPaint() : mStyle.getLabelTextPaint();
            float marginLeft = label.selected ? mStyle.getSelectedLabelMarginLeft() : mStyle.getLabelMarginLeft();
            float marginRight = label.selected ? mStyle.getSelectedLabelMarginRight() : mStyle.getLabelMarginRight();
            float marginTop = label.selected ? mStyle.getSelectedLabelMarginTop() : mStyle.getLabelMarginTop();
            canvas.drawRect(label.left, mRowRect.top, label.right, mRowRect.bottom,
                    label.selected ? mStyle.getSelectedLabelBackgroundPaint() : mStyle.getLabelBackgroundPaint());
            canvas.drawRect(label.left, mRowRect.top, label.right, mRowRect.bottom,
                    label.selected ? mStyle.getSelectedLabelStrokePaint() : mStyle.getLabelStrokePaint());
            // The boxes are always drawn and only the text is dropped. The test is against the
            // row's widest label, measured with the unselected paint and margins, not against this
            // label's own width.
            if (label.right - label.left < mStyle.maximumLabelWidth)
                continue;
            float textWidth = textPaint.measureText(label.text);
            // Text is centred by default, ignoring margins. With content starting at 12.5 and a
            // left margin of 20, LEFT alignment puts the text at 32.5.
            float x = (label.left + label.right - textWidth) / 2;
            if (mStyle.getLabelAlignment() == LabelAlignment.LEFT)
                x = label.left + marginLeft;
            else if (mStyle.getLabelAlignment() == LabelAlignment.RIGHT)
                x = label.right - marginRight - textWidth;
            // Ascent is negative, so the top of the text sits marginTop below the top of the row.
            canvas.drawText(label.text, x, mRowRect.top + marginTop - textPaint.ascent(), textPaint);
        }
    }
}
