// Stand-in for a font class of the charting library the app calls under org.a (obfuscated
// names); plain own code: family name, style and size (drawn as pixels).
package org.a.d.a;

public class d {

    public final String name;
    public final int style;
    public final int size;

    public d(String name, int style, int size) {
        this.name = name;
        this.style = style;
        this.size = size;
    }
}
