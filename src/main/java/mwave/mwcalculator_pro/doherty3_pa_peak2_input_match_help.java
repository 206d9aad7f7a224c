/*
 * Help screen that shows a bundled HTML page in a full-window WebView with a blue background. It
 * allows pinch zoom without on-screen zoom buttons, uses a larger default font on large and
 * extra-large screens, and closes when Up is pressed.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty3_pa_peak2_input_match_help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {getActionBar().setDisplayHomeAsUpEnabled(true);}// Show the Up button in the action bar.
		WebView webView = new WebView(this);
		setContentView(webView);
		
		//COLOR=36,168,255
		
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));

		webView.loadUrl("file:///android_asset/doherty3_pa_peak2_input_match_help.html");
		// Built-in zoom turns on pinch gestures, and the next call hides the on-screen zoom
		// buttons those gestures would otherwise bring.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);

		WebSettings ws = webView.getSettings();
		if(((global_var)getApplication()).isXLargeScreen() || ((global_var)getApplication()).isLargeScreen()){
			ws.setDefaultFontSize(23);// default font is 16
		}

		
	}

	/*    -     -     -    */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled_item;
		switch (item.getItemId()) {
		// Finishing returns to the screen that started this help page.
		case android.R.id.home:
			finish();
			handled_item = true;
			break;
		default:
			handled_item = super.onOptionsItemSelected(item);
		}
		return handled_item;
	}
	
	
}
