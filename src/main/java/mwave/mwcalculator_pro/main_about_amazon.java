/*
 * Shows a static page from the app's assets in a web view, with a larger default font on large
 * screens. It also wires two done buttons to listeners that share one preferences editor. Pressing
 * the home button in the action bar closes the screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

public class main_about_amazon extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set up action bar
    	if (android.os.Build.VERSION.SDK_INT >= 14) {			
    		// Only API level 14 and above turn on the up arrow; older versions skip it.
    		getActionBar().setDisplayHomeAsUpEnabled(true);
    		}
                
        // Load the layout.
        setContentView(R.layout.main_about);

        // Editor handed to the done buttons
		String prefsName = "facebook";

        SharedPreferences settings = getSharedPreferences(prefsName, MODE_PRIVATE);
        // The editor is not committed here. Both listeners receive this same editor, so any value
        // one of them puts stays pending until commit or apply is called on it.
        SharedPreferences.Editor prefs = settings.edit();
        
		// This works when the xml file has a WebView object.
		WebView wv = (WebView) findViewById(R.id.webview);
		
		WebSettings websettings = wv.getSettings();
		
        global_var gvar = (global_var) getApplication();
		Boolean largeFlag = gvar.isXLargeScreen() || gvar.isLargeScreen();
		
		// The font size 23 is applied only when the application reports a large or extra large
		// screen.
		if (largeFlag) websettings.setDefaultFontSize(23);
		
		
		wv.setBackgroundColor(Color.parseColor("#24A8FF"));
		
		String summary = "file:///android_asset/about_amazon.html";
		
		wv.loadUrl(summary);
		
		final Button doneFButton = (Button) findViewById(R.id.done_facebook);
		final Button doneGButton = (Button) findViewById(R.id.done_google);

		doneFButton.setOnClickListener(new FacebookDoneListener(this, prefs));
		doneGButton.setOnClickListener(new GoogleDoneListener(this, prefs));

    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = false;

	    switch (item.getItemId()) {

	    // home button on the left.
	    case android.R.id.home:
	    	// Returns true so the home press counts as handled; every other item goes to the
	    	// default handling.
	    	this.finish();
	    	result = true;
	    	break;

	    default:
		      result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}

}
