/*
 * Shows the bundled capacitor impedance help page in a full-screen WebView with pinch zoom and no
 * on-screen zoom buttons, uses a larger font on large screens, and closes when the action bar up
 * arrow is tapped.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class capacitor_impedance_help extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if(Build.VERSION.SDK_INT>=14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		WebView web = new WebView(this);
		setContentView(web);
        
		web.setBackgroundColor(Color.parseColor("#24A8FF"));
		web.loadUrl("file:///android_asset/capacitor_impedance_help.html");
        web.getSettings().setBuiltInZoomControls(true);
		web.getSettings().setDisplayZoomControls(false);

		WebSettings setting = web.getSettings();
		// On large and extra-large screens the default font size is raised from the WebView
		// default of 16 to 23.
		if(((global_var)getApplication()).isXLargeScreen()||((global_var)getApplication()).isLargeScreen()) {
			//Larger default font on large screens
			setting.setDefaultFontSize(23);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
    	boolean result = false;
		
		// Only the up arrow is handled here. finish returns to the calculator screen that opened
		// this help page.
		switch(item.getItemId()) {
		case android.R.id.home:
			finish();
			result = true;
			break;
		}
		if(!result) {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

}
