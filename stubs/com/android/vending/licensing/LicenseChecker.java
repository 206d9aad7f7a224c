/*
 * Stand-in for the licence server's checker. No licence server can be reached from this build,
 * so every check is refused: no key, setting, date or class lets it allow.
 */
package com.android.vending.licensing;

public class LicenseChecker {
    /**
     * Always refuses, unlike the library's checker, which asks the licence service and may allow.
     */
    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow();
    }

    public void checkAccess(l callback) {
        callback.b();
    }

    public void onDestroy() {
    }
}
