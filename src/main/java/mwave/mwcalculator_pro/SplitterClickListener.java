/*
 * Click handler that starts doherty3_novel_pa_splitter from the doherty3_novel_pa activity it
 * holds. It builds a new explicit Intent on each click and keeps no other state.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that opens the input splitter screen.
 */
final class SplitterClickListener implements OnClickListener {
	
	final doherty3_novel_pa activity;

	SplitterClickListener(final doherty3_novel_pa activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {

		Intent i = new Intent(activity,doherty3_novel_pa_splitter.class);		
		
		activity.startActivity(i);

	}

}
