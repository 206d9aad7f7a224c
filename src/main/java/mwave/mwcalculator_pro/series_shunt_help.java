/*
 * Help screen that loads a bundled HTML page into a full-screen WebView on a blue background, with
 * pinch zoom but no zoom buttons. On large and extra-large screens the default font size is raised
 * to 23. The action bar's up button returns to the calling screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class series_shunt_help extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The up button is turned on only at API level 14 or later.
		if (Build.VERSION.SDK_INT >= 14)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		WebView webView = new WebView(this);

		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));

		webView.loadUrl("file:///android_asset/series_shunt_help.html");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		WebSettings settings = webView.getSettings();

		// getApplication must return a global_var here, or the cast throws before the font size is
		// set.
		global_var globalvar = (global_var) getApplication();
		if (globalvar.isXLargeScreen()
				|| globalvar.isLargeScreen())
		{

			settings.setDefaultFontSize(23);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean res = true;
		switch (item.getItemId())
		{
			// Up just finishes this screen, returning to the converter beneath it.
			case android.R.id.home:
				finish();
				break;

			default:
				res = super.onOptionsItemSelected(item);// Let to activity
														// handle

		}
		return res;
	}

}
