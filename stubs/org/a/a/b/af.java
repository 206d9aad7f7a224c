// Stand-in for the value axis type of the charting library the app calls under org.a (obfuscated
// names); plain own code: an axis label with its label font and tick label font.
package org.a.a.b;

public abstract class af {

    public final String label;
    public org.a.d.a.d labelFont = new org.a.d.a.d("SansSerif", 0, 12);
    public org.a.d.a.d tickFont = new org.a.d.a.d("SansSerif", 0, 10);

    protected af(String label) {
        this.label = label;
    }

    /** Sets the font of the axis label. */
    public void a(org.a.d.a.d font) {
        labelFont = font;
    }

    /** Sets the font of the tick labels. */
    public void b(org.a.d.a.d font) {
        tickFont = font;
    }
}
