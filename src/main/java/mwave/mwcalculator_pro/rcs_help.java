/*
 * Help screen that shows a bundled HTML page from the app assets in a WebView filling the
 * activity. It allows pinch zoom without on-screen zoom buttons, and the Up button closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class rcs_help extends Activity {
	
@Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= 14)
	 {
		 getActionBar().setDisplayHomeAsUpEnabled(true);
	 }
 
       WebView webView = new WebView(this);
       setContentView(webView);                          
       webView.setBackgroundColor(Color.parseColor("#24A8FF"));
       webView.loadUrl("file:///android_asset/rcs_help.html"); 
       webView.getSettings().setBuiltInZoomControls(true);
       webView.getSettings().setDisplayZoomControls(false);
   
       WebSettings webSettings = webView.getSettings();
       // The application object is cast to global_var, which throws ClassCastException if it is of
       // another class. Large and extra-large screens get a bigger default font.
       if (((global_var) this.getApplication()).isXLargeScreen()|| ((global_var) this.getApplication()).isLargeScreen()) 
       webSettings.setDefaultFontSize(23);
        
}
 
 
@Override
public boolean onOptionsItemSelected(MenuItem item) 
{
  // Respond to the action bar's Up/Home button
  switch (item.getItemId()) 
  {
  case android.R.id.home:
      finish();
      return true;
  }
  return super.onOptionsItemSelected(item);
  
  
}
 
}
