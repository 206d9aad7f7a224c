/*
 * Handles the three outcomes reported to the Eula activity. a(result) and b() let the activity
 * proceed when isAccessGranted() holds, and otherwise end it with a toast or a denial dialog. a()
 * saves keys in the "eula2" preferences and then shows the EULA.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.UUID;

final class EulaLicenseCallback implements com.android.vending.licensing.l {
	final Eula activity;

	private EulaLicenseCallback(Eula activity) {
		this.activity = activity;
	}

	@Override
	public final void a(com.android.vending.licensing.m result) {
		if (this.activity.isAccessGranted())
			this.activity.proceed();
		else {
			Toast.makeText(this.activity, "result:" + result.toString(), Toast.LENGTH_LONG).show();
			this.activity.finish();
		}
	}

	@Override
	public final void b() {
		if (this.activity.isAccessGranted())
			this.activity.proceed();
		else {
			// The progress dialog is closed before the denial dialog appears.
			this.activity.checkingDialog.dismiss();
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setMessage(this.activity.getString(R.string.access_denied));
			builder.setPositiveButton("OK", new MarketRateClickListener(this));
			builder.create().show();
		}
	}

	@Override
	public final void a() {
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("eula2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = localSharedPreferences.edit();
		String uuid = UUID.randomUUID().toString();
		// A fresh UUID is made on each call but written only when its key is absent, so an
		// existing access_key is never replaced.
		if (!localSharedPreferences.contains("access_key")) {
			editor.putString("access_key", uuid);
			editor.commit();
		}
		if (!localSharedPreferences.contains("obfu_access_key")) {
			String str2 = this.activity.obfuscator.a(uuid);
			editor.putString("obfu_access_key", str2);
			editor.commit();
		}
		this.activity.checkingDialog.dismiss();
		if (!this.activity.isFinishing()) {
			this.activity.showEula(this.activity);
			// Proceeds at once when the EULA was already accepted; showEula is still called first.
			if (Eula.preferences.getBoolean("eula.accepted2", false))
				this.activity.proceed();
		}
	}

	EulaLicenseCallback(Eula activity, byte marker) {
		this(activity);
	}
}
