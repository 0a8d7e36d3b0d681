/*
 * Tests the area series through a chart laid out at 400 x 300 under Robolectric. It covers the
 * filled paths drawn, hit testing, tooltips on tap and where data marker labels go. JUnit makes a
 * new instance for each test, so each test gets a fresh chart and series.
 */
package com.evdevex.charts;

import static com.evdevex.Views.draw;
import static com.evdevex.Views.layout;
import static com.evdevex.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evdevex.RecordingCanvas;
import com.evdevex.charts.enums.DataMarkerLabelPosition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * A 400 x 300 chart of y = 10, 20, NaN, 30, 40 at x = 0 to 4: x is 100 px a step, y 7.5 px a unit
 * up from the zero baseline at 300.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaSeriesTest {
  private final SfChart chart = new SfChart(RuntimeEnvironment.getApplication());
  private final AreaSeries series = new AreaSeries();

  @Before
  public void setUp() {
    // The null y at x = 2 makes the gap that splits the area into two pieces.
    series.setDataSource(Arrays.asList(new ChartDataPoint(0, 10), new ChartDataPoint(1, 20),
        new ChartDataPoint(2, null), new ChartDataPoint(3, 30), new ChartDataPoint(4, 40)));
    chart.addSeries(series);
    layout(chart, 400, 300);
  }

  // The renderer has a software layer, which the chart would draw through a bitmap of its own.
  private RecordingCanvas drawSeries() {
    return draw(series.getRenderer(chart.getContext()));
  }

  /**
   * Compares the rectangles by their text, so the floats must match exactly, with no tolerance.
   */
  private static void assertBounds(float left, float top, float right, float bottom, RectF bounds) {
    assertEquals(new RectF(left, top, right, bottom).toString(), bounds.toString());
  }

  @Test
  public void drawsTheAreaDownToTheBaselineBrokenAtNaNAndRedrawsWithANewStrokeColor() {
    List<RecordingCanvas.Call> paths = drawSeries().calls("path");
    assertEquals(2, paths.size());
    // The first piece spans x = 0 to 1, from y = 20 at 150 down to the baseline at 300. The second
    // spans x = 3 to 4, where 40 reaches the top at 0.
    assertBounds(0, 150, 100, 300, paths.get(0).bounds);
    assertBounds(300, 0, 400, 300, paths.get(1).bounds);
    assertEquals(0xFF00BDAE, paths.get(0).color);

    series.setStrokeColor(Color.RED);
    // A new stroke colour marks the renderer dirty. The next draw gives four paths; the second is
    // red, with bounds 151 to 226, one pixel below the first piece's points at 150 and 225.
    assertTrue(series.getRenderer(chart.getContext()).isDirty());
    paths = drawSeries().calls("path");
    assertEquals(4, paths.size());
    assertEquals(Color.RED, paths.get(1).color);
    assertBounds(0, 151, 100, 226, paths.get(1).bounds);
  }

  @Test
  public void findsThePointUnderATouch() {
    // A touch 1 px off the point at 100, 150 finds index 1. At x = 200, where the point is null,
    // nothing is found.
    assertEquals(1, series.getDataPointIndex(101, 149));
    assertEquals(-1, series.getDataPointIndex(200, 20));
  }

  @Test
  public void aTapInTheAreaShowsTheNearestPointsTooltipAndATapOutsideHidesIt() {
    ChartTooltipBehavior tooltipBehavior = new ChartTooltipBehavior();
    chart.setTooltipBehavior(tooltipBehavior);
    // The tap at 90, 200 lies below the line from 0, 225 to 100, 150, inside the first piece. The
    // tooltip goes to the nearest point, index 1 at 100, 150. The later tap at x = 200 falls in
    // the gap and hides the tooltip.
    tap(chart, 90, 200);
    TooltipInfo tooltipInfo = tooltipBehavior.mTooltipInfo;
    assertEquals(1, tooltipInfo.mDataPointIndex);
    assertEquals(100, tooltipInfo.mXPosition, 0.01);
    assertEquals(150, tooltipInfo.mYPosition, 0.01);
    assertEquals("20", tooltipInfo.mLabel);
    assertNotNull(draw(chart).text("20"));

    tap(chart, 200, 250);
    assertNull(tooltipBehavior.mTooltipInfo);
  }

  @Test
  public void drawsDataMarkerLabelsInsideAboveOrWhereTheyFit() {
    ChartDataMarker dataMarker = new ChartDataMarker();
    series.setDataMarker(dataMarker);
    Paint textPaint = dataMarker.labelStyle.mTextPaint;
    // shift is half the text height plus 5, measured from the point. baseline turns a vertical
    // centre into the y at which the text is drawn.
    float shift = (textPaint.descent() - textPaint.ascent()) / 2 + 5;
    float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;

    dataMarker.labelStyle.setLabelPosition(DataMarkerLabelPosition.Inner);
    assertEquals(150 + shift + baseline, drawSeries().text("20").values[1], 0.01);
    dataMarker.labelStyle.setLabelPosition(DataMarkerLabelPosition.Outer);
    assertEquals(150 - shift + baseline, drawSeries().text("20").values[1], 0.01);

    // Auto keeps the label for 20 above its point. The label for 40, at the top right corner, is
    // pulled in from the right edge and placed below its point, where above would leave the chart.
    dataMarker.labelStyle.setLabelPosition(DataMarkerLabelPosition.Auto);
    RecordingCanvas canvas = drawSeries();
    assertEquals(150 - shift + baseline, canvas.text("20").values[1], 0.01);
    assertEquals(400 - textPaint.measureText("40") / 2 - 5, canvas.text("40").values[0], 0.01);
    assertEquals(shift + baseline, canvas.text("40").values[1], 0.01);

    // A zoom factor of 0.5 doubles the x scale, so x = 4 lands at 800, beyond the width. There the
    // label is neither pulled in nor moved below the point.
    chart.getPrimaryAxis().setZoomFactor(0.5f);
    layout(chart, 400, 300);
    canvas = drawSeries();
    assertEquals(800, canvas.text("40").values[0], 0.01);
    assertEquals(-shift + baseline, canvas.text("40").values[1], 0.01);
  }
}
