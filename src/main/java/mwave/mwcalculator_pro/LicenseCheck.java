package mwave.mwcalculator_pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.licensing.LicenseChecker;

/**
 * The launcher: asks the licence checker whether this copy may run. Allowed (or a checker error),
 * it goes on to the EULA; refused, it shows dialog 0, whose button closes the app.
 */
public class LicenseCheck extends Activity {
	private LicenseChecker checker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checker = new LicenseChecker();
		// The callback is handed this activity so it can either continue to the app or show the
		// refusal dialog.
		checker.checkAccess(new LicenseCheckCallback(this, (byte) 0));
	}

	/**
	 * Opens the EULA screen and leaves this one.
	 */
	final void proceedToApp() {
		startActivity(new Intent(this, Eula.class));
		// finish takes this screen off the back stack, so Back from the EULA does not land here.
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id gets this same dialog; it cannot be cancelled, so Exit is the only way
		// out.
		return new AlertDialog.Builder(this)
				.setTitle("Application not licensed")
				.setMessage(getString(R.string.access_denied))
				.setCancelable(false)
				.setPositiveButton("Exit", new ExitDialogClickListener(this))
				.create();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the checker made in onCreate when this activity goes away.
		checker.onDestroy();
	}
}
