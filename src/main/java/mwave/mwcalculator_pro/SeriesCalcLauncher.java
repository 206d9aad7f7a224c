/*
 * Click listener that starts the lumped_distributed_series_c_calc screen from the
 * lumped_distributed activity it was constructed with.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class SeriesCalcLauncher implements OnClickListener
{

final lumped_distributed activity;

SeriesCalcLauncher(lumped_distributed activity)
{
	this.activity=activity;
}

@Override
public final void onClick(View v)
{

	Intent It = new Intent(activity, lumped_distributed_series_c_calc.class);
	activity.startActivity (It);

}

}
