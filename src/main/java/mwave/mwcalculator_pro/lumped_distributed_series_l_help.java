/*
 * Shows the help page for the series inductor screen: a full-screen WebView that loads a bundled
 * HTML asset on a blue background, with pinch zoom but no on-screen zoom buttons. On large or
 * extra-large screens, as reported by the application object, the default font size is raised to
 * 23. The up arrow just finishes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lumped_distributed_series_l_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	   		ActionBar actionBar = getActionBar();
	   		actionBar.setDisplayHomeAsUpEnabled(true);
	   		}      
      
      WebView webview = new WebView(this);
      setContentView(webview);
      webview.setBackgroundColor(Color.parseColor("#24A8FF"));
      webview.loadUrl("file:///android_asset/lumped_distributed_series_l_help.html");
	  webview.getSettings().setBuiltInZoomControls(true);
	  webview.getSettings().setDisplayZoomControls(false);

	  WebSettings webSettings = webview.getSettings();
	  // The cast requires the app's Application class to be global_var; any other class makes this
	  // line throw ClassCastException.
	  if (((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen()) {
	  webSettings.setDefaultFontSize(23);
      }

   }	
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    boolean retval = true;

    switch (item.getItemId())
    {
    case android.R.id.home:
        finish();
        break;
    default:
        retval = super.onOptionsItemSelected(item);
        break;
    }
                           
    return retval;
    }    

    
}
