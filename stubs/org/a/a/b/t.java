// Stand-in for the number axis of the charting library the app calls under org.a (obfuscated
// names); plain own code: a value axis with numeric ticks, ranged to its data by the plot.
package org.a.a.b;

public class t extends af {

    public t(String label) {
        super(label);
    }
}
