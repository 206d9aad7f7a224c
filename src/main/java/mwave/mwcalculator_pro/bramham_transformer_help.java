/*
 * Shows the bundled bramham_transformer_help.html asset in a WebView created in code as the whole
 * content view, with pinch zoom and hidden zoom buttons. On API 14 and above the Up arrow is
 * enabled and finishes the activity. Unlike the other help screens here, it keeps the default font
 * size on every screen size.
 */
package mwave.mwcalculator_pro;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

public class bramham_transformer_help extends Activity {

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 14) 
		{
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		webView.loadUrl("file:///android_asset/bramham_transformer_help.html");		
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
	}

	/**
	 * Any other menu item falls through to the Activity default.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button.
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}     
}
