// Stand-in for the XY renderer type of the charting library the app calls under org.a
// (obfuscated names); plain own code: per-series line widths and colours.
package org.a.a.h.b;

import java.util.HashMap;
import java.util.Map;

public abstract class f {

    private static final int[] PALETTE = {0xFFFF0000, 0xFF0000FF, 0xFF00A000, 0xFFFF00FF, 0xFFFF8000, 0xFF00A0A0};

    protected final Map<Integer, Float> widths = new HashMap<Integer, Float>();
    protected final Map<Integer, Integer> colours = new HashMap<Integer, Integer>();

    /** Sets the line width of series number {@code series}. */
    public void a(int series, Float width) {
        widths.put(series, width);
    }

    public float widthOf(int series) {
        Float w = widths.get(series);
        return w == null ? 1f : w;
    }

    public int colourOf(int series) {
        Integer c = colours.get(series);
        return c == null ? PALETTE[series % PALETTE.length] : c;
    }

    /** Draws one series given as points already placed on the canvas. */
    public abstract void drawSeries(android.graphics.Canvas canvas, float[] xs, float[] ys, int series);
}
