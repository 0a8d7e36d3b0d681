/*
 * Test helpers. layout measures a view at an exact size and places it at the origin. tap sends a
 * down and, 10 ms later, an up at one point. draw renders a view into a fresh RecordingCanvas.
 */
package com.evdevex;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lays out and taps views as the window would.
 */
public class Views {
  public static void layout(View view, int width, int height) {
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, width, height);
  }

  public static void tap(View view, float x, float y) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
  }

  public static RecordingCanvas draw(View view) {
    RecordingCanvas canvas = new RecordingCanvas();
    view.draw(canvas);
    return canvas;
  }
}
