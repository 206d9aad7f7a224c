/*
 * Shows a bundled HTML help page full-screen in a WebView with a fixed background colour, pinch
 * zoom without on-screen buttons, and a larger default font on large or extra-large screens; the
 * action bar Up item closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class wilkinson_unequal_microstrip_help extends Activity 
{
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		int sdk = android.os.Build.VERSION.SDK_INT;

        super.onCreate(savedInstanceState);
        if(sdk >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);	
		}
        
    	WebView webView = new WebView(this);
		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		// The asset name uses "mstrip", not "microstrip"; it must match the file name in the
		// assets folder, or the page will not load.
		webView.loadUrl("file:///android_asset/wilkinson_unequal_mstrip_help.html");

		// Enables pinch-to-zoom; the next call hides the on-screen buttons that would otherwise
		// cover part of the page.
		webView.getSettings().setBuiltInZoomControls(true);
        // Hide the on-screen zoom buttons
		webView.getSettings().setDisplayZoomControls(false);
    	WebSettings ws = webView.getSettings();
    	// Both checks need the application object to be a global_var; font size 23 applies to
    	// either size class, and other screens keep the WebView default.
    	if( ((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen() )
    		ws.setDefaultFontSize(23);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        	// Finishing the activity returns to the calculator screen that started it.
        	case android.R.id.home:
        	{
    			this.finish();
                return true;
        	}    		
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
