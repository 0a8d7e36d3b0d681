/*
 * Tests a pie in a 400 x 300 chart. It covers sweep angles, exploding one slice by index, all
 * slices at once or the tapped slice, legend items and tooltips. An exploded slice's centre moves
 * 13.5 px along its middle angle, measured clockwise from the right as on Android canvases.
 */
package com.evdevex.charts;

import static com.evdevex.Views.draw;
import static com.evdevex.Views.layout;
import static com.evdevex.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evdevex.RecordingCanvas;
import com.evdevex.charts.enums.Visibility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * A pie of 1, 2 and 3 in a 400 x 300 chart: centre 200, 150, radius 135, slices from 0 to 60, 180
 * and 360 degrees; an exploded slice moves 13.5 px out.
 */
@RunWith(RobolectricTestRunner.class)
public class PieSeriesTest {
  private final SfChart chart = new SfChart(RuntimeEnvironment.getApplication());
  private final PieSeries series = new PieSeries();

  private void addPie() {
    series.setDataSource(Arrays.asList(new ChartDataPoint("a", 1), new ChartDataPoint("b", 2),
        new ChartDataPoint("c", 3)));
    chart.addSeries(series);
    layout(chart, 400, 300);
  }

  /**
   * Draws the chart afresh on each call, so the result reflects the latest layout.
   */
  private List<RecordingCanvas.Call> arcs() {
    return draw(chart).calls("arc");
  }

  private static void assertCenter(double x, double y, RecordingCanvas.Call arc) {
    assertEquals(x, (arc.values[0] + arc.values[2]) / 2, 0.01);
    assertEquals(y, (arc.values[1] + arc.values[3]) / 2, 0.01);
  }

  @Test
  public void drawsASliceAPointSweptByItsShare() {
    addPie();
    List<RecordingCanvas.Call> arcs = arcs();
    assertEquals(3, arcs.size());
    // values[5] is the sweep: shares of 1, 2 and 3 out of 6 give 60, 120 and 180 degrees.
    assertEquals(60, arcs.get(0).values[5], 0.01);
    assertEquals(120, arcs.get(1).values[5], 0.01);
    assertEquals(180, arcs.get(2).values[5], 0.01);
    assertEquals(0xFF00BDAE, arcs.get(0).color);
  }

  @Test
  public void explodesTheIndexAllOrTheTappedSlice() {
    addPie();
    series.setExplodeIndex(1);
    assertTrue(chart.isLayoutRequested());
    layout(chart, 400, 300);
    List<RecordingCanvas.Call> arcs = arcs();
    assertCenter(200, 150, arcs.get(0));
    // Slice b runs from 60 to 180 degrees, with its middle at 120. That gives 13.5 × cos 120 =
    // -6.75 across and 13.5 × sin 120 = 11.69 down.
    assertCenter(200 - 6.75, 150 + 11.69, arcs.get(1));

    series.setExplodeAll(true);
    layout(chart, 400, 300);
    // Slice a's middle is at 30 degrees, which gives 11.69 across and 6.75 down.
    assertCenter(200 + 11.69, 150 + 6.75, arcs().get(0));

    series.setExplodeAll(false);
    series.setExplodableOnTouch(true);
    layout(chart, 400, 300);
    // A point 50 px straight above the centre is at 270 degrees, inside slice c (180 to 360).
    // Slice c therefore moves up 13.5 and slice b returns to the centre. A second tap on c sets
    // the index back to -1.
    tap(chart, 200, 100);
    assertEquals(2, series.getExplodeIndex());
    assertTrue(chart.isLayoutRequested());
    layout(chart, 400, 300);
    arcs = arcs();
    assertCenter(200, 150, arcs.get(1));
    assertCenter(200, 150 - 13.5, arcs.get(2));
    tap(chart, 200, 90);
    assertEquals(-1, series.getExplodeIndex());
  }

  @Test
  public void aVisibleLegendGetsAnItemAPoint() {
    // The legend is made visible before the series is added. Its items are the points' names a, b
    // and c.
    chart.getLegend().setVisibility(Visibility.Visible);
    addPie();
    assertEquals(Arrays.asList("a", "b", "c"), chart.getLegend().mItems);
    RecordingCanvas canvas = draw(chart);
    assertNotNull(canvas.text("a"));
    assertNotNull(canvas.text("c"));
  }

  @Test
  public void aTooltipOnASliceShowsItsValue() {
    addPie();
    ChartTooltipBehavior tooltipBehavior = new ChartTooltipBehavior();
    chart.setTooltipBehavior(tooltipBehavior);
    // The point 150, 200 is 50 px left of and below the centre, at 135 degrees, inside slice b.
    tap(chart, 150, 200);
    assertEquals(1, tooltipBehavior.mTooltipInfo.mDataPointIndex);
    assertEquals("2", tooltipBehavior.mTooltipInfo.mLabel);
    assertNotNull(draw(chart).text("2"));
  }
}
