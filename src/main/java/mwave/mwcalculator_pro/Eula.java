package mwave.mwcalculator_pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.Obfuscator;

/**
 * Licence agreement screen. Access counts as granted once the licence check has allowed this copy
 * and stored its key ("eula2" preferences, written by EulaLicenseCallback); until then the check
 * runs behind a progress dialog. The agreement is shown until accepted, then the disclaimer opens.
 */
public class Eula extends Activity {
	static SharedPreferences preferences;
	boolean accepted;
	ProgressDialog checkingDialog;
	final Obfuscator obfuscator = new Obfuscator();
	private LicenseChecker checker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preferences are kept in a static field so that code outside this instance reads the
		// same store.
		preferences = getSharedPreferences("eula2", MODE_PRIVATE);
		accepted = preferences.getBoolean("eula.accepted2", false);
		// Once access has been granted, no licence check runs at all.
		if (isAccessGranted()) {
			showEula(this);
			// When the agreement was accepted before, showEula puts up no dialog and the screen
			// moves straight on.
			if (accepted) proceed();
			return;
		}
		// The indeterminate dialog stays up while the check runs.
		checkingDialog = ProgressDialog.show(this, "", "Checking license...", true);
		checker = new LicenseChecker();
		checker.checkAccess(new EulaLicenseCallback(this, (byte) 0));
	}

	/**
	 * True when the stored key matches the obfuscated access key that an allowed check wrote.
	 */
	final boolean isAccessGranted() {
		String key = preferences.getString("access_key", null);
		// Without a stored access_key, the check fails before any comparison is made.
		return key != null && obfuscator.a(key).equals(preferences.getString("obfu_access_key", ""));
	}

	/**
	 * Goes on to the disclaimer and leaves this screen.
	 */
	final void proceed() {
		startActivity(new Intent(this, disclaimer.class));
		finish();
	}

	/**
	 * Shows the agreement unless it was accepted before.
	 */
	final void showEula(Activity activity) {
		// This repeats the acceptance test, so the dialog can never appear twice for an accepted
		// copy.
		if (preferences.getBoolean("eula.accepted2", false)) return;
		new AlertDialog.Builder(activity)
				.setTitle("License agreement")
				.setMessage("Use this calculator at your own risk. Results are given without warranty; check them before you rely on them.")
				.setPositiveButton("Accept", new EulaAcceptListener(this))
				.setNegativeButton("Refuse", (dialog, which) -> refuse(activity))
				.setOnCancelListener(new EulaCancelListener(this, activity))
				.show();
	}

	/**
	 * Stores the acceptance and goes on.
	 */
	final void accept(SharedPreferences prefs) {
		// commit writes synchronously, so the flag is stored before this screen finishes.
		prefs.edit().putBoolean("eula.accepted2", accepted).commit();
		proceed();
	}

	static void refuse(Activity activity) {
		activity.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The checker exists only when the check ran, hence the null test.
		if (checker != null) checker.onDestroy();
	}
}
