/*
 * Help screen that shows a bundled HTML page in a full-screen WebView on a blue background. It
 * allows pinch zoom without on-screen controls and raises the default font size on large and
 * extra-large screens. The home icon closes the screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty3_pa_peak1_match_help extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
		getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	    
        WebView myWebView = new WebView(this);
        
        setContentView(myWebView);
        
        myWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
        // The page is loaded from the app's assets folder.
        myWebView.loadUrl("file:///android_asset/doherty3_pa_peak1_match_help.html");

        myWebView.getSettings().setBuiltInZoomControls(true);
	    myWebView.getSettings().setDisplayZoomControls(false);
	    WebSettings webSettings = myWebView.getSettings();
	    // On large or extra-large screens, the default font size is raised to 23.
	    if(((global_var) this.getApplication()).isXLargeScreen() || 
				((global_var) this.getApplication()).isLargeScreen())  {
	    	webSettings.setDefaultFontSize(23);
	    }

    }
    
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The home icon only finishes this activity, which returns to the screen that opened it.
        case android.R.id.home:
            // app icon in action bar clicked; go home
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    
}
