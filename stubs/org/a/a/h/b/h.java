// Stand-in for the line-and-shape XY renderer of the charting library the app calls under org.a
// (obfuscated names); plain own code: joins a series' points with lines and can mark each point.
package org.a.a.h.b;

import android.graphics.Canvas;
import android.graphics.Paint;

public class h extends f {

    private boolean linesVisible = true;
    private boolean shapesVisible = true;
    private boolean shapesFilled = false;

    /** Shows or hides the marks at the points. */
    public void a(boolean visible) {
        shapesVisible = visible;
    }

    /** Shows the lines between the points. */
    public void q() {
        linesVisible = true;
    }

    /** Fills the marks at the points. */
    public void p() {
        shapesFilled = true;
    }

    /** Sets the colour of series number {@code series}. */
    public void a(int series, org.a.d.d colour) {
        colours.put(series, colour.argb);
    }

    @Override
    public void drawSeries(Canvas canvas, float[] xs, float[] ys, int series) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colourOf(series));
        paint.setStrokeWidth(widthOf(series));
        paint.setStyle(shapesFilled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        for (int i = 0; i < xs.length; i++) {
            if (linesVisible && i > 0) {
                canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
            }
            if (shapesVisible) {
                canvas.drawRect(xs[i] - 3, ys[i] - 3, xs[i] + 3, ys[i] + 3, paint);
            }
        }
    }
}
