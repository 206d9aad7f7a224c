// Stand-in for the XY plot of the charting library the app calls under org.a (obfuscated names);
// plain own code: datasets drawn as lines against a domain axis below and range axes at the left
// (axis 0) and right (axis 1), with optional gridlines.
package org.a.a.g;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ab {

    public final List<org.a.b.d.g> datasets = new ArrayList<org.a.b.d.g>();
    private final Map<Integer, org.a.a.b.af> rangeAxes = new HashMap<Integer, org.a.a.b.af>();
    private final Map<Integer, Integer> datasetAxis = new HashMap<Integer, Integer>();
    private org.a.a.b.af domainAxis;
    private final org.a.a.h.b.f renderer;

    private int background = 0xFFFFFFFF;
    private int domainGridColour = 0xFFC0C0C0;
    private int rangeGridColour = 0xFFC0C0C0;
    private float domainGridWidth = 1f;
    private float rangeGridWidth = 1f;
    private boolean domainGridVisible = false;
    private boolean rangeGridVisible = false;
    private float domainAxisWidth = 1f;
    private float rangeAxisWidth = 1f;
    private org.a.e.h offset = new org.a.e.h(0, 0, 0, 0);

    public ab(org.a.a.b.af domainAxis, org.a.a.b.af rangeAxis, org.a.a.h.b.f renderer) {
        this.domainAxis = domainAxis;
        this.rangeAxes.put(0, rangeAxis);
        this.renderer = renderer;
    }

    /** Sets the background colour of the data area. */
    public void d(org.a.d.d colour) {
        background = colour.argb;
    }

    /** Sets the colour of the domain gridlines. */
    public void a(org.a.d.d colour) {
        domainGridColour = colour.argb;
    }

    /** Sets the width of the domain gridlines. */
    public void a(Float width) {
        domainGridWidth = width;
    }

    /** Sets the colour of the range gridlines. */
    public void b(org.a.d.d colour) {
        rangeGridColour = colour.argb;
    }

    /** Sets the width of the range gridlines. */
    public void b(Float width) {
        rangeGridWidth = width;
    }

    /** Sets the gap between the data area and the axes. */
    public void a(org.a.e.h insets) {
        offset = insets;
    }

    /** Shows the domain gridlines. */
    public void s() {
        domainGridVisible = true;
    }

    /** Shows the range gridlines. */
    public void u() {
        rangeGridVisible = true;
    }

    /** Sets the line width of the domain axis. */
    public void c(Float width) {
        domainAxisWidth = width;
    }

    /** Sets the line width of the range axes. */
    public void d(Float width) {
        rangeAxisWidth = width;
    }

    /** Sets range axis number {@code index} (0 at the left, 1 at the right). */
    public void a(int index, org.a.a.b.af axis) {
        rangeAxes.put(index, axis);
    }

    /** Adds a dataset at the next index. */
    public void a(org.a.b.d.g dataset) {
        datasets.add(dataset);
    }

    /** Sets the domain axis. */
    public void b(org.a.a.b.af axis) {
        domainAxis = axis;
    }

    /** Reads dataset number {@code dataset} against range axis number {@code axis}. */
    public void a(int dataset, int axis) {
        datasetAxis.put(dataset, axis);
    }

    /** The renderer that draws every dataset. */
    public org.a.a.h.b.f n() {
        return renderer;
    }

    /** Where value {@code v} sits along the domain axis: its logarithm on a logarithmic axis. */
    private double xOf(double v) {
        return domainAxis instanceof org.a.a.b.LogAxis ? Math.log10(v) : v;
    }

    /** Tick label of domain position {@code v}: the value itself on a logarithmic axis. */
    private String xTickText(double v, double step) {
        if (!(domainAxis instanceof org.a.a.b.LogAxis)) return tickText(v, step);
        return tickText(Math.pow(10, v), Math.pow(10, Math.floor(v)));
    }

    private int axisOf(int dataset) {
        Integer axis = datasetAxis.get(dataset);
        return axis == null ? 0 : axis;
    }

    /** Lower bound, upper bound and tick step of the values of all data on axis {@code axis} (-1: x). */
    private double[] scale(int axis) {
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (int di = 0; di < datasets.size(); di++) {
            if (axis >= 0 && axisOf(di) != axis) continue;
            for (org.a.b.d.j s : datasets.get(di).series) {
                for (double[] p : s.points) {
                    double v = axis < 0 ? xOf(p[0]) : p[1];
                    if (Double.isNaN(v) || Double.isInfinite(v)) continue;
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        if (min == max) {
            min -= 1;
            max += 1;
        }
        double raw = (max - min) / 5;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / mag;
        double step = (f < 1.5 ? 1 : f < 3 ? 2 : f < 7 ? 5 : 10) * mag;
        return new double[] {Math.floor(min / step) * step, Math.ceil(max / step) * step, step};
    }

    private static String tickText(double v, double step) {
        int decimals = (int) Math.max(0, Math.min(10, -Math.floor(Math.log10(step))));
        return String.format(Locale.US, "%." + decimals + "f", Math.abs(v) < step / 1e6 ? 0.0 : v);
    }

    private static float widest(Paint paint, double[] sc) {
        float w = 0;
        for (double v = sc[0]; v <= sc[1] + sc[2] / 2; v += sc[2]) {
            w = Math.max(w, paint.measureText(tickText(v, sc[2])));
        }
        return w;
    }

    /** Draws the plot inside the rectangle (left, top, right, bottom). */
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        org.a.a.b.af leftAxis = rangeAxes.get(0);
        org.a.a.b.af rightAxis = rangeAxes.get(1);
        double[] xs = scale(-1);
        double[] y0 = scale(0);
        double[] y1 = scale(1);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFF000000);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

        // room for the axes' tick labels and labels
        float l = left + 6;
        if (leftAxis != null) {
            text.setTextSize(leftAxis.tickFont.size);
            l += widest(text, y0) + 6 + leftAxis.labelFont.size * 1.4f;
        }
        float r = right - 12;
        if (rightAxis != null) {
            text.setTextSize(rightAxis.tickFont.size);
            r = right - 6 - widest(text, y1) - 6 - rightAxis.labelFont.size * 1.4f;
        }
        float b = bottom - 6 - domainAxis.labelFont.size * 1.4f - domainAxis.tickFont.size * 1.4f;
        float t = top + 10;

        // data area inside the axes
        float dl = l + (float) offset.left;
        float dr = r - (float) offset.right;
        float dt = t;
        float db = b - (float) offset.bottom;
        if (dr <= dl || db <= dt) return;

        line.setColor(background);
        line.setStyle(Paint.Style.FILL);
        canvas.drawRect(dl, dt, dr, db, line);
        line.setStyle(Paint.Style.STROKE);

        // gridlines
        if (domainGridVisible) {
            line.setColor(domainGridColour);
            line.setStrokeWidth(domainGridWidth);
            for (double v = xs[0]; v <= xs[1] + xs[2] / 2; v += xs[2]) {
                float px = (float) (dl + (v - xs[0]) / (xs[1] - xs[0]) * (dr - dl));
                canvas.drawLine(px, dt, px, db, line);
            }
        }
        if (rangeGridVisible) {
            line.setColor(rangeGridColour);
            line.setStrokeWidth(rangeGridWidth);
            for (double v = y0[0]; v <= y0[1] + y0[2] / 2; v += y0[2]) {
                float py = (float) (db - (v - y0[0]) / (y0[1] - y0[0]) * (db - dt));
                canvas.drawLine(dl, py, dr, py, line);
            }
        }

        // the data
        canvas.save();
        canvas.clipRect(dl, dt, dr, db);
        for (int di = 0; di < datasets.size(); di++) {
            double[] ys = axisOf(di) == 1 ? y1 : y0;
            List<org.a.b.d.j> list = datasets.get(di).series;
            for (int si = 0; si < list.size(); si++) {
                List<double[]> points = list.get(si).points;
                float[] px = new float[points.size()];
                float[] py = new float[points.size()];
                for (int i = 0; i < px.length; i++) {
                    px[i] = (float) (dl + (xOf(points.get(i)[0]) - xs[0]) / (xs[1] - xs[0]) * (dr - dl));
                    py[i] = (float) (db - (points.get(i)[1] - ys[0]) / (ys[1] - ys[0]) * (db - dt));
                }
                renderer.drawSeries(canvas, px, py, si);
            }
        }
        canvas.restore();

        // domain axis: line, ticks, labels
        line.setColor(0xFF000000);
        line.setStrokeWidth(domainAxisWidth);
        canvas.drawLine(dl, b, dr, b, line);
        text.setTextSize(domainAxis.tickFont.size);
        text.setTextAlign(Paint.Align.CENTER);
        for (double v = xs[0]; v <= xs[1] + xs[2] / 2; v += xs[2]) {
            float px = (float) (dl + (v - xs[0]) / (xs[1] - xs[0]) * (dr - dl));
            canvas.drawLine(px, b, px, b + 4, line);
            canvas.drawText(xTickText(v, xs[2]), px, b + 4 + domainAxis.tickFont.size, text);
        }
        text.setTextSize(domainAxis.labelFont.size);
        canvas.drawText(domainAxis.label, (dl + dr) / 2, bottom - 6, text);

        // range axes
        line.setStrokeWidth(rangeAxisWidth);
        if (leftAxis != null) rangeAxis(canvas, leftAxis, y0, l, -1, dt, db, left + 6, text, line);
        if (rightAxis != null) rangeAxis(canvas, rightAxis, y1, r, 1, dt, db, right - 6, text, line);
    }

    private static void rangeAxis(Canvas canvas, org.a.a.b.af axis, double[] sc, float x, int side, float dt,
            float db, float labelX, Paint text, Paint line) {
        canvas.drawLine(x, dt, x, db, line);
        text.setTextSize(axis.tickFont.size);
        text.setTextAlign(side < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (double v = sc[0]; v <= sc[1] + sc[2] / 2; v += sc[2]) {
            float py = (float) (db - (v - sc[0]) / (sc[1] - sc[0]) * (db - dt));
            canvas.drawLine(x, py, x + 4 * side, py, line);
            canvas.drawText(tickText(v, sc[2]), x + 6 * side, py + axis.tickFont.size / 3f, text);
        }
        // the label reads upward at the left and downward at the right
        text.setTextSize(axis.labelFont.size);
        text.setTextAlign(Paint.Align.CENTER);
        float cx = labelX - side * axis.labelFont.size * 0.3f;
        float cy = (dt + db) / 2;
        canvas.save();
        canvas.rotate(90 * side, cx, cy);
        canvas.drawText(axis.label, cx, cy + axis.labelFont.size / 3f, text);
        canvas.restore();
    }
}
