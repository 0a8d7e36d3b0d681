/*
 * Tests the date-time navigator end to end. It covers the label rows and their selection colours,
 * the thumb lines and tooltip, and that style setters change what the renderers draw. Thumb lines
 * are told apart from other lines by colour, and the end thumb is the second one drawn.
 */
package com.evdevex.rangenavigator;

import static com.evdevex.Views.draw;
import static com.evdevex.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.evdevex.RecordingCanvas;
import com.evdevex.rangenavigator.enums.LabelAlignment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * An 800 x 200 navigator from January 2020 to July 2021 with its view range from July 2020; its
 * content runs between the middles of the 25 px thumbs, from 12.5 to 787.5.
 */
@RunWith(RobolectricTestRunner.class)
public class SfDateTimeRangeNavigatorTest {
  private final SfDateTimeRangeNavigator navigator = new SfDateTimeRangeNavigator(RuntimeEnvironment.getApplication());

  /**
   * Midnight on the first of the month in the default time zone; clear zeroes every other field.
   */
  private static Date date(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, month, 1);
    return calendar.getTime();
  }

  @Before
  public void setUp() {
    navigator.setMinimum(date(2020, Calendar.JANUARY));
    navigator.setMaximum(date(2021, Calendar.JULY));
    // No view range end is set, so the end falls back to the maximum.
    navigator.setViewRangeStart(date(2020, Calendar.JULY));
    layout(navigator, 800, 200);
  }

  private static List<String> texts(RecordingCanvas canvas) {
    List<String> texts = new ArrayList<String>();
    for (RecordingCanvas.Call call : canvas.calls("text"))
      texts.add(call.text);
    return texts;
  }

  private static List<RecordingCanvas.Call> thumbLines(RecordingCanvas canvas, int color) {
    List<RecordingCanvas.Call> lines = new ArrayList<RecordingCanvas.Call>();
    for (RecordingCanvas.Call call : canvas.calls("line"))
      if (call.color == color)
        lines.add(call);
    return lines;
  }

  @Test
  public void drawsYearsAboveMonthsWithTheViewRangeSelected() {
    RecordingCanvas canvas = draw(navigator);
    List<String> texts = texts(canvas);
    // Years are drawn before months, so the run from the first Jan to the last Jun is the minor
    // row. It holds 18 months, January 2020 to June 2021, each wide enough to keep its text.
    assertEquals(18, texts.subList(texts.indexOf("Jan"), texts.lastIndexOf("Jun") + 1).size());
    assertTrue(canvas.text("2020").values[1] < canvas.text("Jan").values[1]);
    // 2020 starts before the view range and keeps the plain colour; 2021 lies inside it and gets
    // the selected colour. The first Jan and the first Jul found are those of 2020, so only Jul is
    // selected.
    assertEquals(navigator.getMajorScaleStyle().getLabelTextColor(), canvas.text("2020").color);
    assertEquals(0xFF29ABE2, canvas.text("2021").color);
    assertEquals(navigator.getMinorScaleStyle().getLabelTextColor(), canvas.text("Jan").color);
    assertEquals(0xFF29ABE2, canvas.text("Jul").color);
    // This is the start thumb's tooltip.
    assertTrue(texts.contains("01 Jul 2020"));
    assertEquals(2, thumbLines(canvas, 0xFF007AFF).size());
  }

  @Test
  public void styleSettersChangeWhatTheRenderersDraw() {
    navigator.getMinorScaleStyle().setVisible(false);
    // Hiding the minor row requests a layout. After that layout the row takes no height and draws
    // no labels, so no Jan appears.
    assertTrue(navigator.isLayoutRequested());
    navigator.getMajorScaleStyle().setLabelTextColor(Color.RED);
    navigator.getMajorScaleStyle().setLabelAlignment(LabelAlignment.LEFT);
    navigator.getMajorScaleStyle().setLabelMarginLeft(20);
    navigator.getThumbStyle().setLineColor(Color.GREEN);
    navigator.getTooltipStyle().setTextColor(Color.MAGENTA);
    assertTrue(navigator.isLayoutRequested());
    layout(navigator, 800, 200);
    RecordingCanvas canvas = draw(navigator);
    assertEquals(Color.RED, canvas.text("2020").color);
    // LEFT alignment puts 2020 at the content's left edge, 12.5, plus the new margin of 20.
    assertEquals(12.5 + 20, canvas.text("2020").values[0], 0.01);
    assertEquals(2, thumbLines(canvas, Color.GREEN).size());
    assertEquals(Color.MAGENTA, canvas.text("01 Jul 2020").color);
    assertFalse(texts(canvas).contains("Jan"));
  }

  @Test
  public void aThumbSizeRelaysOutTheContent() {
    // The end thumb sits at the maximum, which is the content's right edge, 787.5.
    assertEquals(787.5, thumbLines(draw(navigator), 0xFF007AFF).get(1).values[0], 0.01);
    navigator.getThumbStyle().setLineWidth(3);
    // A new line width needs no new layout, but a new thumb width does. A width of 45 moves the
    // right edge to 800 - 22.5 = 777.5.
    assertFalse(navigator.isLayoutRequested());
    navigator.getThumbStyle().setWidth(45);
    assertTrue(navigator.isLayoutRequested());
    layout(navigator, 800, 200);
    assertEquals(777.5, thumbLines(draw(navigator), 0xFF007AFF).get(1).values[0], 0.01);
  }
}
