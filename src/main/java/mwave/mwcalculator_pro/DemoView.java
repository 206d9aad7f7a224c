package mwave.mwcalculator_pro;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.a.a.a_2;

/**
 * The view that chart screens draw in: holds one chart and draws it over its whole size.
 */
public class DemoView extends View {

    private a_2 chart;

    public DemoView(Context context) {
        super(context);
    }

    public void setChart(a_2 chart) {
        this.chart = chart;
        // invalidate makes a newly set chart appear on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no chart set, only what View itself draws appears.
        if (chart != null) {
            chart.draw(canvas, getWidth(), getHeight());
        }
    }
}
