package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The information screens of the Doherty stages get the stage's name prefix as the extra
 * activityName (e.g. "doherty3_pa_main_input_"). Their button opens that stage's calculator,
 * named by the prefix followed by "calc" or "match", or by the prefix itself; a stage already
 * below in the task is brought back instead of opened again.
 */
final class RdnStageListener implements View.OnClickListener {
	final Activity activity;
	final Class<?> stage;

	private RdnStageListener(Activity activity, Class<?> stage) {
		this.activity = activity;
		this.stage = stage;
	}

	/**
	 * Shows the page with an "Open calculator" button below it when the stage is known.
	 */
	static void show(Activity activity, WebView page) {
		String prefix = activity.getIntent().getStringExtra("activityName");
		Class<?> stage = null;
		if (prefix != null) {
			// The forms are tried in order and the first class that exists wins. For
			// "doherty3_pa_main_input_" this tries "..._input_calc", then "..._input_match", then
			// "doherty3_pa_main_input". replaceAll removes only one trailing underscore.
			for (String name : new String[] {prefix + "calc", prefix + "match", prefix.replaceAll("_$", "")}) {
				try {
					// forName needs the full package name because the names are built from a bare
					// prefix.
					stage = Class.forName("mwave.mwcalculator_pro." + name);
					break;
				} catch (ClassNotFoundException notThisOne) {
					// try the next form of the name
				}
			}
		}
		// With no extra, or no matching class, the page fills the screen and no button is shown.
		if (stage == null) {
			activity.setContentView(page);
			return;
		}
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// A height of 0 with weight 1 lets the page take the leftover space, so the button stays
		// visible below it.
		layout.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button open = new Button(activity);
		open.setText("Open calculator");
		open.setOnClickListener(new RdnStageListener(activity, stage));
		layout.addView(open);
		activity.setContentView(layout);
	}

	@Override
	public final void onClick(View v) {
		// Copying this screen's extras passes activityName on to the calculator.
		Intent intent = new Intent(activity, stage).putExtras(activity.getIntent());
		// With CLEAR_TOP and SINGLE_TOP, the screens above the stage close. The existing instance
		// gets onNewIntent rather than being recreated.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}
}
