/*
 * Tests horizontal bars in a 400 x 300 chart. It covers the rectangles drawn, the baseline for
 * negative values, and selection on tap. It also checks that a tap reaches a listener whose native
 * method has no binding in the test JVM.
 */
package com.evdevex.charts;

import static com.evdevex.Views.draw;
import static com.evdevex.Views.layout;
import static com.evdevex.Views.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.evdevex.RecordingCanvas;

import mono.com.evdevex.charts.SfChart_OnSelectionChangedListenerImplementor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bars of 10, 20 and 30 at x = 0 to 2 in a 400 x 300 chart: x runs up from -0.4 to 2.4, 107.14 px
 * a step, and y right from 0 to 30, 13.33 px a unit.
 */
@RunWith(RobolectricTestRunner.class)
public class BarSeriesTest {
  private final SfChart chart = new SfChart(RuntimeEnvironment.getApplication());
  private final BarSeries series = new BarSeries();

  @Before
  public void setUp() {
    series.setDataSource(Arrays.asList(new ChartDataPoint(0, 10), new ChartDataPoint(1, 20),
        new ChartDataPoint(2, 30)));
    chart.addSeries(series);
    layout(chart, 400, 300);
  }

  @Test
  public void drawsABarAPoint() {
    List<RecordingCanvas.Call> rects = draw(chart).calls("rect");
    assertEquals(3, rects.size());
    // x = 0 centres at 300 - 0.4 × 107.14 = 257.14. The bar is 0.8 of a step, 85.71 px, so it
    // spans 214.29 to 300, and the value 10 reaches 133.33.
    assertArrayEquals(new float[] { 0, 214.29f, 133.33f, 300 }, rects.get(0).values, 0.01f);
    assertArrayEquals(new float[] { 0, 107.14f, 266.67f, 192.86f }, rects.get(1).values, 0.01f);
    assertEquals(0xFF00BDAE, rects.get(1).color);
  }

  @Test
  public void negativeBarsReachTheBaseline() {
    series.setDataSource(Arrays.asList(new ChartDataPoint(0, -10), new ChartDataPoint(1, -20),
        new ChartDataPoint(2, -30)));
    layout(chart, 400, 300);
    // With every value negative, y runs from -30 to 0, so 0 is at the right edge, 400, and -10
    // starts at 266.67.
    assertArrayEquals(new float[] { 266.67f, 214.29f, 400, 300 }, draw(chart).calls("rect").get(0).values, 0.01f);
  }

  @Test
  public void aTapOnABarFiresTheSelectionListenerOnce() {
    List<ChartSelectionEvent> events = new ArrayList<ChartSelectionEvent>();
    chart.setOnSelectionChangedListener((sfChart, event) -> events.add(event));
    // The point 100, 150 lies inside bar 1, which spans 107.14 to 192.86 down and 0 to 266.67
    // across. The repeat tap on the same bar fires nothing, and neither does the tap at 350, which
    // is right of bar 1's end.
    tap(chart, 100, 150);
    tap(chart, 100, 150);
    tap(chart, 350, 150);
    assertEquals(1, events.size());
    assertSame(series, events.get(0).getSelectedSeries());
    assertEquals(1, events.get(0).getSelectedDataPointIndex());
    assertEquals(-1, events.get(0).getPreviousSelectedIndex());
  }

  @Test
  public void theXamarinImplementorReceivesTheSelection() throws Throwable {
    chart.setOnSelectionChangedListener(new SfChart_OnSelectionChangedListenerImplementor());
    try {
      // The test passes only if the tap reaches the listener and that call fails with
      // UnsatisfiedLinkError. A tap that never reached the listener would go on to fail().
      tap(chart, 100, 150);
      fail();
    } catch (UnsatisfiedLinkError expected) {
      // n_onSelectionChanged is bound only by the Xamarin runtime.
    }
  }
}
