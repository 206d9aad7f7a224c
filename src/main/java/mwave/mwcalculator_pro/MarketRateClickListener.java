/*
 * Dialog button handler that opens the store details page for the owner activity's package, then
 * finishes that activity.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

final class MarketRateClickListener implements OnClickListener {
	final EulaLicenseCallback owner;

	MarketRateClickListener(final EulaLicenseCallback owner)
	{
		this.owner = owner;
	}
	

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Uri.parse("market://search?q=pname:");
		final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + owner.activity.getPackageName()));
		owner.activity.startActivity(marketIntent);
		// finish() runs right after the store is launched, so going back does not return to this
		// activity.
		owner.activity.finish();
	}

}
