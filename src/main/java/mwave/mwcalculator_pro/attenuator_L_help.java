/*
 * Help screen that shows attenuator_L_help.html from the app assets in a full-screen WebView on a
 * blue background, with pinch zoom enabled but the on-screen zoom buttons hidden. The action bar
 * up arrow, enabled from API level 14, closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class attenuator_L_help extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);   
		  if (android.os.Build.VERSION.SDK_INT >= 14) { 
	      getActionBar().setDisplayHomeAsUpEnabled(true);
	      }
	      WebView wv = new WebView(this);
	      setContentView(wv);
	      wv.setBackgroundColor(Color.parseColor("#24A8FF"));
	      wv.loadUrl("file:///android_asset/attenuator_L_help.html");
	      wv.getSettings().setBuiltInZoomControls(true);
	  	  wv.getSettings().setDisplayZoomControls(false);
	  	  WebSettings wvs = wv.getSettings();
	  	  // When the application object, cast to global_var, reports a large or extra-large
	  	  // screen, the default font size is raised to 23.
	  	  if (((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen())
	  		wvs.setDefaultFontSize(23);
	 }
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
     
        switch (item.getItemId()) {
        case android.R.id.home:
          finish();
          return true;
    default:
        return super.onOptionsItemSelected(item);
    }
    }
}
