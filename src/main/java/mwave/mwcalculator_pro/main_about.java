/*
 * About screen that shows a bundled about page in the WebView from the main_about layout and
 * attaches listeners to two buttons. Both listeners get this activity and one editor for the
 * preferences store named by prefsName. What they write is up to those listener classes.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

public class main_about extends Activity {

	/**
	 * Name of the preferences file whose editor is handed to both button listeners.
	 */
	private String prefsName = "facebook";
    public void onCreate(Bundle savedInstanceState) {
 	   super.onCreate(savedInstanceState);

 	   if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
 		   getActionBar().setDisplayHomeAsUpEnabled(true);}
 	   setContentView(R.layout.main_about);
		SharedPreferences settings = getSharedPreferences(prefsName, 0);
	    // A single editor is created here and shared, so edits from either button go through the
	    // same object.
	    SharedPreferences.Editor editor = settings.edit();		
		WebView webview=(WebView) findViewById(R.id.webview);
		webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		webview.loadUrl("file:///android_asset/about.html");	
		WebSettings webSettings = webview.getSettings();
		// Large and extra-large screens get a larger default text size, as on the help pages.
		if (((global_var)main_about.this.getApplication()).isXLargeScreen() || ((global_var)main_about.this.getApplication()).isLargeScreen()) {
		webSettings.setDefaultFontSize(23);}    		
	    Button done = (Button)findViewById(R.id.done_facebook);
	    done.setOnClickListener(new FacebookDoneListener(this, editor));	
	    done = (Button)findViewById(R.id.done_google);
	    done.setOnClickListener(new GoogleDoneListener(this, editor));	
   }
    
      public boolean onOptionsItemSelected(MenuItem item) {
          switch (item.getItemId()) {
          // The action bar's up arrow closes the screen; any other item falls through to the
          // default handling.
          case android.R.id.home:    
              finish();    
              return true;
          default:
              return super.onOptionsItemSelected(item);
          }
      }
    
}
