/*
 * Help screen that shows the noise Y help page from the app's assets in a WebView set as its whole
 * content, with a blue background and pinch zoom. On large and extra-large screens it raises the
 * default font size. The action bar Up item closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class noise_y_help extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Show the Up button in the action bar.
		if(Build.VERSION.SDK_INT>=14)
			{ 
				getActionBar().setDisplayHomeAsUpEnabled(true);
			}
		
		WebView mWebView = new WebView(this);

		setContentView(mWebView);
		mWebView.setBackgroundColor(Color.parseColor("#24A8FF"));

		// The help text is an html file in the "assets" folder
		mWebView.loadUrl("file:///android_asset/noise_y_help.html");
		// Built-in zoom enables pinch zoom, and turning off the display controls hides the
		// on-screen zoom buttons.
		mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
		WebSettings wbset = mWebView.getSettings();
		// The cast requires the Application object to be a global_var, whose screen-size checks
		// choose the larger font.
		if (
				((global_var)noise_y_help.this.getApplication()).isXLargeScreen()
				|| ((global_var)noise_y_help.this.getApplication()).isLargeScreen())
			wbset.setDefaultFontSize(23);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId())
		{
		case android.R.id.home:
			// Up finishes this screen, returning to the activity that started it.
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item); 
		}
		return result;
	}
}
