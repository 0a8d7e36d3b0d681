/*
 * Records drawing calls in order so that tests can check what a view drew. The overrides never
 * call the superclass, so nothing reaches the 800 x 600 bitmap. The RectF overloads forward to the
 * float versions, so both are recorded under the same name. Tests then filter with calls(name) or
 * look up the first call with a given text.
 */
package com.evdevex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas that notes each shape and text drawn on it, with the paint's colour at that moment.
 */
public class RecordingCanvas extends Canvas {
  public static class Call {
    public String name;
    /**
     * Arguments in call order: rect and line give four coordinates, arc adds the start and sweep
     * angles at indexes 4 and 5, and text gives x and y.
     */
    public float[] values;
    public String text;
    public int color;
    /**
     * Filled in only for paths.
     */
    public RectF bounds = new RectF();
  }

  public final List<Call> calls = new ArrayList<Call>();

  public RecordingCanvas() {
    super(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
  }

  private void add(String name, Paint paint, String text, float... values) {
    Call call = new Call();
    call.name = name;
    call.values = values;
    call.text = text;
    // The colour is read now, so a later change to the same paint does not alter this record.
    call.color = paint.getColor();
    calls.add(call);
  }

  public List<Call> calls(String name) {
    List<Call> found = new ArrayList<Call>();
    for (Call call : calls)
      if (call.name.equals(name))
        found.add(call);
    return found;
  }

  public Call text(String text) {
    for (Call call : calls)
      if (text.equals(call.text))
        return call;
    return null;
  }

  @Override
  public void drawPath(Path path, Paint paint) {
    add("path", paint, null);
    // Fills in the bounds of the call that was just added.
    path.computeBounds(calls.get(calls.size() - 1).bounds, true);
  }

  @Override
  public void drawRect(float left, float top, float right, float bottom, Paint paint) {
    add("rect", paint, null, left, top, right, bottom);
  }

  @Override
  public void drawRect(RectF rect, Paint paint) {
    drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
  }

  @Override
  public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle,
                      boolean useCenter, Paint paint) {
    add("arc", paint, null, left, top, right, bottom, startAngle, sweepAngle);
  }

  @Override
  public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
    drawArc(oval.left, oval.top, oval.right, oval.bottom, startAngle, sweepAngle, useCenter, paint);
  }

  @Override
  public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
    add("line", paint, null, startX, startY, stopX, stopY);
  }

  @Override
  public void drawText(String text, float x, float y, Paint paint) {
    add("text", paint, text, x, y);
  }
}
