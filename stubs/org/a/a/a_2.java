// Stand-in for the chart class of the charting library the app calls under org.a (obfuscated
// names); plain own code: background, title on top, the plot, a legend of the series below.
package org.a.a;

import android.graphics.Canvas;
import android.graphics.Paint;

public class a_2 {

    private final String title;
    private final org.a.a.g.ab plot;
    private final ChartText legend = new ChartText(10);
    private final ChartText titleText = new ChartText(18);
    private int background = 0xFFFFFFFF;

    a_2(String title, org.a.a.g.ab plot) {
        this.title = title;
        this.plot = plot;
    }

    /** Sets the background colour. */
    public void a(org.a.d.d colour) {
        background = colour.argb;
    }

    /** The legend. */
    public ChartText a() {
        return legend;
    }

    /** The title. */
    public ChartText b() {
        return titleText;
    }

    /** The plot. */
    public org.a.a.g.ab d() {
        return plot;
    }

    /** Draws the whole chart over width x height pixels. */
    public void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(background);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFF000000);

        float top = 4;
        if (title != null && title.trim().length() > 0) {
            text.setTextSize(titleText.font.size);
            text.setTextAlign(Paint.Align.CENTER);
            top += titleText.font.size * 1.3f;
            canvas.drawText(title, width / 2f, top, text);
            top += 4;
        }

        // legend: one entry per named series, in a row at the bottom
        text.setTextSize(legend.font.size);
        text.setTextAlign(Paint.Align.LEFT);
        float legendHeight = legend.font.size * 2f;
        float x = 8;
        float y = height - legendHeight / 2 + legend.font.size / 3f;
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int di = 0; di < plot.datasets.size(); di++) {
            java.util.List<org.a.b.d.j> list = plot.datasets.get(di).series;
            for (int si = 0; si < list.size(); si++) {
                String key = list.get(si).key;
                if (key == null || key.trim().length() == 0) continue;
                line.setColor(plot.n().colourOf(si));
                line.setStrokeWidth(Math.max(2f, plot.n().widthOf(si)));
                canvas.drawLine(x, y - legend.font.size / 3f, x + 20, y - legend.font.size / 3f, line);
                canvas.drawText(key, x + 24, y, text);
                x += 24 + text.measureText(key) + 16;
            }
        }

        plot.draw(canvas, 0, top, width, height - legendHeight);
    }
}
