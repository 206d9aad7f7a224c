/*
 * Shows the power density help page from the app's assets in a full-screen WebView on a blue
 * background, with pinch zoom enabled but the on-screen zoom buttons hidden. On large or
 * extra-large screens, as reported by global_var, the default font size is raised to 23. The
 * action-bar up arrow, enabled from API 14, finishes the activity, and other menu items go to the
 * superclass.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class power_density_help extends Activity // android.app.Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
        WebView viewHelp = new WebView(this);
		setContentView(viewHelp);
		viewHelp.setBackgroundColor(Color.parseColor("#24A8FF"));
		
		
        viewHelp.loadUrl("file:///android_asset/power_density_help.html");

        WebSettings webSettings = viewHelp.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        
        global_var Calc = ((global_var)getApplication()); 
        WebSettings mWebSettings = viewHelp.getSettings();        
        if(Calc.isXLargeScreen() == true || Calc.isLargeScreen() == true){         	
        	mWebSettings.setDefaultFontSize(23);
        }

	} 

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			finish(); 
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
  
}
