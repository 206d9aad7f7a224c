// Stand-in for the changing listener of the android-wheel picker library (kankan.wheel.widget,
// obfuscated name c): plain own code. The wheel calls a() each time its current item changes.
package kankan.wheel.widget;

public interface c {
    void a();
}
