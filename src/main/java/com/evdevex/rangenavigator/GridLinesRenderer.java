package com.evdevex.rangenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws, at the start of each label of both scales, a tick across the label's row and, when the
 * scale shows grid lines, a grid line across the content.
 */
public class GridLinesRenderer extends View {
    SfDateTimeRangeNavigator mNavigator;

    GridLinesRenderer(Context context, SfDateTimeRangeNavigator navigator) {
        super(context);
        mNavigator = navigator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (LabelsRenderer renderer : new LabelsRenderer[] { mNavigator.mMajorScaleLabelsRenderer,
                mNavigator.mMinorScaleLabelsRenderer }) {
            ScaleStyle style = renderer.mStyle;
            for (LabelsRenderer.Label label : renderer.mLabels) {
                if (style.getShowGridLines())
                    canvas.drawLine(label.left, mNavigator.mContentRect.top, label.left,
                            mNavigator.mContentRect.bottom, style.getGridLinePaint());
                canvas.drawLine(label.left, renderer.mRowRect.top, label.left, renderer.mRowRect.bottom,
                        style.getTickLinePaint());
            }
        }
    }
}
