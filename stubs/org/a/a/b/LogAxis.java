// Stand-in for the logarithmic axis of the charting library the app calls under org.a (obfuscated
// names); plain own code: a value axis that the plot places by the logarithm of its values, with
// ticks at powers of ten.
package org.a.a.b;

public class LogAxis extends af {

    public LogAxis(String label) {
        super(label);
    }
}
