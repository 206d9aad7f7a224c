/*
 * Receives the license check result and drives the LicenseCheck activity: an allowed result or an
 * application error lets it continue through proceedToApp, and a refusal shows dialog 0. Each
 * callback does nothing once the activity is finishing.
 */
package mwave.mwcalculator_pro;

import android.widget.Toast;

import com.android.vending.licensing.LicenseCheckerCallback;

final class LicenseCheckCallback implements LicenseCheckerCallback {
    final LicenseCheck activity;

    private LicenseCheckCallback(LicenseCheck licenseCheck) {
        activity = licenseCheck;
    }
    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    LicenseCheckCallback(LicenseCheck licenseCheck, byte b) {
        this(licenseCheck);
    }

    @Override
    public final void allow() {
        if (!activity.isFinishing()) {
            activity.proceedToApp();
        }
    }

    @Override
    public final void applicationError(LicenseCheckerCallback.ApplicationErrorCode errorCode)
    {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "Error: "+errorCode.name(), Toast.LENGTH_SHORT).show();
            activity.proceedToApp();
        }
    }

    @Override
    public final void dontAllow() {
        if (!activity.isFinishing()) {
            activity.showDialog(0);
        }
    }
}
