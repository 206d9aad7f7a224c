// Stand-in for a text part (title, legend) of the charting library the app calls under org.a
// (obfuscated names); plain own code: holds the font the part is drawn in.
package org.a.a;

public class ChartText {

    public org.a.d.a.d font;

    ChartText(int size) {
        font = new org.a.d.a.d("SansSerif", 0, size);
    }

    /** Sets the font. */
    public void a(org.a.d.a.d newFont) {
        font = newFont;
    }
}
