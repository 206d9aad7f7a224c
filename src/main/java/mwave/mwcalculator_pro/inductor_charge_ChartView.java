package mwave.mwcalculator_pro;

import android.content.Context;

import org.a.a.a_2;
import org.a.a.c_2;
import android.graphics.Color;

public class inductor_charge_ChartView extends DemoView {

    /**
     * These sizes are static, so buildChart's changes carry over to every later chart. After a
     * build with scaleFactor 3 sets the title size to 40, a later build with scaleFactor 1 keeps
     * 40, because neither branch runs.
     */
    static int chartTitleTextSize = 18;
    static int chartLabelTextSize = 10;
    static float chartLineWidth = 2f;
    static float chartAxisWidth = 1f;
    static float chartMarkerSize = 1f;

    /**
     * Placeholder chart with no data, blank labels and scale 1.
     */
    public inductor_charge_ChartView(Context context) {
        super(context);

        org.a.b.d.g series1 = emptySeries();
        org.a.b.d.g series2 = emptySeries();

        a_2 chart = buildChart(series1, series2," "," "," "," ", 1);
        setChart(chart);
    }

    public inductor_charge_ChartView(Context context, float[] t, float[] I, float[] V, String DateTitle, String tUnit, String IUnit, String VUnit, float scaleFactor) {
        super(context);

        org.a.b.d.j series1 = new org.a.b.d.j("Charging current");
        // series2 stays empty and only seeds dataset2, which then receives series3, the voltage
        // points.
        org.a.b.d.j series2 = new org.a.b.d.j("");
        org.a.b.d.j series3 = new org.a.b.d.j("Voltage on inductor");

        for (int i = 0; i < t.length; i++) {
            series1.a(t[i], I[i]);
            series3.a(t[i], V[i]);
        }

        org.a.b.d.k dataset1 = new org.a.b.d.k(series1);
        org.a.b.d.k dataset2 = new org.a.b.d.k(series2);
        dataset2.a(series3);

        a_2 chart = buildChart(dataset1, dataset2, DateTitle, tUnit, IUnit, VUnit, scaleFactor);

        setChart(chart);
    }

    private static a_2 buildChart(org.a.b.d.g dataset1, org.a.b.d.g dataset2, String title, String
            tUnit, String IUnit, String VUnit, float scaleFactor) {

        // Each unit goes in parentheses, so a tUnit of "ms" gives the axis label "t (ms)".
        a_2 chart = c_2.a(title, "t (" + tUnit + ")", "Charging current (" + IUnit + ")", dataset1, org.a.a.g.v.b);

        // A scaleFactor of exactly 2 gives title size 25 and label size 10, and anything above 2
        // gives 40 and 20. Below 2, the current static values stay as they are.
        if (scaleFactor == 2){
            chartTitleTextSize = 25;
            chartLabelTextSize = 10;
        }

        if (scaleFactor > 2){
            chartTitleTextSize = 40;
            chartLabelTextSize = 20;
        }

        // Line and axis widths scale linearly, so scaleFactor 1.5 gives 1.5.
        chartLineWidth = 1f * scaleFactor;
        chartAxisWidth = 1f * scaleFactor;

        // Marker size is only updated for a scaleFactor of 2 or more.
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


        // Axis labels use the title font for both font settings.
        org.a.a.b.af y1 = new org.a.a.b.t("Charging current (" + IUnit + ")");
        y1.a(chartTitleFontSize);
        y1.b(chartTitleFontSize);
        xyPlot.a(0, y1);

        // The voltage axis label goes in at index 1, with the second dataset.
        org.a.a.b.af y2 = new org.a.a.b.t("Voltage on inductor (" + VUnit + ")");
        y2.a(chartTitleFontSize);
        y2.b(chartTitleFontSize);

        org.a.a.b.af x = new org.a.a.b.t("t (" + tUnit + ")");
        x.b(chartTitleFontSize);
        x.a(chartTitleFontSize);

        xyPlot.a(0, y1);
        xyPlot.a(1, y2);

        xyPlot.a(dataset2);
        xyPlot.b(x);

        xyPlot.a(1, 1);

        xyPlot.n().a(1, Float.valueOf(chartLineWidth));
        xyPlot.n().a(0, Float.valueOf(chartLineWidth));

        org.a.d.d black = new org.a.d.d(Color.BLACK);
        org.a.d.d blue = new org.a.d.d(Color.BLUE);

        org.a.a.h.b.f renderer = xyPlot.n();
        // The colour settings below only apply when the renderer is an instance of h. They give
        // index 0 black and index 1 blue.
        if (renderer instanceof org.a.a.h.b.h) {
            org.a.a.h.b.h drend = (org.a.a.h.b.h)renderer;
            drend.a(false);
            drend.q();
            drend.p();
            drend.a(0, black);
            drend.a(1, blue);
        }

        return chart;
    }

    /**
     * Returns a new dataset built with no series, for the placeholder constructor.
     */
    private static org.a.b.d.g emptySeries() {
        org.a.b.d.j strategy = new org.a.b.d.j("Filter 1");

        org.a.b.d.k strategyDataset = new org.a.b.d.k();

        return strategyDataset;
    }
}
