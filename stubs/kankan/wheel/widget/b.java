// Stand-in for the scrolling listener of the android-wheel picker library (kankan.wheel.widget,
// obfuscated name b): plain own code. The wheel calls it when a drag or fling starts and ends;
// both do nothing unless a listener overrides them.
package kankan.wheel.widget;

public interface b {
    default void onScrollingStarted(WheelView wheel) {
    }

    default void onScrollingFinished(WheelView wheel) {
    }
}
