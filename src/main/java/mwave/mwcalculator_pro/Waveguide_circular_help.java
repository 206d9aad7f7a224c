package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Help screen for the circular waveguide calculator, opened from its Help menu item; shows a bundled HTML
 * page in a full-screen WebView.
 */
public class Waveguide_circular_help extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// super.onCreate must run before the action bar or the content view is touched.
		super.onCreate(savedInstanceState);
		
		// For the compatibility with sdk_level_14 and above
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// The WebView is built in code, so this screen needs no layout resource and the page fills
		// the window.
		WebView webview = new WebView(this);
		setContentView(webview);
		/*
		 * Sets the WebView background color to blue.
		 */
		webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		/*
		 * Loads the help texts from html file stored in assets folder of the project.
		*/
		webview.loadUrl("file:///android_asset/waveguide_circular_help.html");
		/*
		 * Allows the user to zoom in and zoom out
		*/
		webview.getSettings().setBuiltInZoomControls(true);
		/*
		 * Hides the on-screen zoom controls.
		 */
		webview.getSettings().setDisplayZoomControls(false);
		// getSettings returns this WebView's own settings object, the same one the zoom calls
		// above changed.
		WebSettings settings = webview.getSettings();
		
		// The cast requires the application class to be global_var; on large or extra-large
		// screens the default font size is raised to 23.
		if (((global_var)this.getApplication()).isXLargeScreen() == true ||
				((global_var)this.getApplication()).isLargeScreen() == true)
		{
			settings.setDefaultFontSize(23);
		}
		
	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
	    	// This is the Up button enabled above, which exists only on API 14 and up.
	    	case android.R.id.home:
	    		// Up in the action bar just finishes this screen, returning to the circular waveguide
	    		// calculator.
	    		finish();
	    		return true;
	    	default:
	    		// Any other item goes to the default Activity handling.
	    		return super.onOptionsItemSelected(item);
	    }
	}
}
