/*
 * Builds a single-curve chart of a filter response in dB against frequency and passes it to the
 * DemoView base. The constructor turns the f and dB arrays into one series and dataset; buildChart
 * creates the chart, sizes fonts and strokes from scaleFactor, and styles the plot, axes and
 * renderer. Sizes and widths live in static fields that buildChart overwrites, so every instance
 * shares them.
 */
package mwave.mwcalculator_pro;

import android.content.Context;

import org.a.a.a_2;
import org.a.a.c_2;
import android.graphics.Color;

/**
 * Chart of an RLC filter's response in dB against frequency, on a logarithmic frequency axis.
 */
public class ChartView_rlc_filter extends DemoView {

    /**
     * These are the starting values; buildChart changes the text sizes only for scales of 2 or
     * more, and the widths on every call.
     */
    static int chartTitleTextSize = 18;
    static int chartLabelTextSize = 10;
    static float chartLineWidth = 2f;
    static float chartAxisWidth = 1f;
    static float chartMarkerSize = 1f;

    public ChartView_rlc_filter(Context context, float[] f, float[] dB, String title, String fUnit, float scaleFactor) {
        super(context);

        org.a.b.d.j series1 = new org.a.b.d.j("Response");
        // dB must be at least as long as f.
        for (int i = 0; i < f.length; i++) {
            series1.a(f[i], dB[i]);
        }
        org.a.b.d.k dataset1 = new org.a.b.d.k(series1);

        a_2 chart = buildChart(dataset1, title, fUnit, scaleFactor);

        setChart(chart);
    }

    private static a_2 buildChart(org.a.b.d.g dataset1, String title, String fUnit, float scaleFactor) {

        a_2 chart = c_2.a(title, "f (" + fUnit + ")", "Response (dB)", dataset1, org.a.a.g.v.b);

        // For example, scale 2 gives 25 and 10, and scale 3 gives 40 and 20, with widths and
        // marker size of 3.
        if (scaleFactor == 2){
            chartTitleTextSize = 25;
            chartLabelTextSize = 10;
        }

        if (scaleFactor > 2){
            chartTitleTextSize = 40;
            chartLabelTextSize = 20;
        }

        chartLineWidth = 1f * scaleFactor;
        chartAxisWidth = 1f * scaleFactor;

        // Below scale 2 the marker size keeps its current value.
        if (scaleFactor>=2)
            chartMarkerSize = 1f * scaleFactor;

        org.a.d.a.d chartTitleFontSize = new org.a.d.a.d("SansSerif", 0, chartTitleTextSize);
        org.a.d.a.d chartLabelFontSize = new org.a.d.a.d("SansSerif", 0, chartLabelTextSize);

        chart.a(new org.a.d.d(new org.a.d.d(Color.WHITE)));

        chart.a().a(chartLabelFontSize);
        chart.b().a(chartTitleFontSize);

        org.a.a.g.ab xyPlot = (org.a.a.g.ab) chart.d();
        xyPlot.d(new org.a.d.d(Color.WHITE));

        xyPlot.a(new org.a.d.d(Color.BLACK));
        xyPlot.a(Float.valueOf(chartMarkerSize));
        xyPlot.b(new org.a.d.d(Color.BLACK));
        xyPlot.b(Float.valueOf(chartMarkerSize));
        xyPlot.a(new org.a.e.h(5.0D, 5.0D, 5.0D, 5.0D));
        xyPlot.s();
        xyPlot.u();

        xyPlot.c(Float.valueOf(chartAxisWidth));
        xyPlot.d(Float.valueOf(chartAxisWidth));

        org.a.a.b.af y1 = new org.a.a.b.t("Response (dB)");
        y1.a(chartTitleFontSize);
        y1.b(chartTitleFontSize);
        xyPlot.a(0, y1);

        // The sweep points are spaced logarithmically over several decades, so the frequency axis is
        // logarithmic too.
        org.a.a.b.af x = new org.a.a.b.LogAxis("f (" + fUnit + ")");
        x.b(chartTitleFontSize);
        x.a(chartTitleFontSize);
        xyPlot.b(x);

        xyPlot.n().a(0, Float.valueOf(chartLineWidth));

        org.a.a.h.b.f renderer = xyPlot.n();
        // Styling is applied only when the renderer is of the cast type; otherwise it keeps its
        // defaults apart from the width set above.
        if (renderer instanceof org.a.a.h.b.h) {
            org.a.a.h.b.h drend = (org.a.a.h.b.h)renderer;
            drend.a(false);
            drend.q();
            drend.a(0, new org.a.d.d(Color.BLUE));
        }

        return chart;
    }
}
