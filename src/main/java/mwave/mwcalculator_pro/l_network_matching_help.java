/*
 * Displays a bundled HTML help page in a WebView that fills the activity, with built-in zoom and
 * larger default text on large screens; the action-bar Up button closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the L-network matching help page from the app assets in a full-screen WebView.
 */
public class l_network_matching_help extends Activity
{
 @Override
 public void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);
  if (android.os.Build.VERSION.SDK_INT >= 14){
	    getActionBar().setDisplayHomeAsUpEnabled(true); 
   }
  WebView myWebView = new WebView(this);
  setContentView(myWebView);
  myWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
  myWebView.loadUrl("file:///android_asset/l_network_matching_help.html");
  //enable zooming
  myWebView.getSettings().setBuiltInZoomControls(true);
  //hide on-board zoom controls 
  myWebView.getSettings().setDisplayZoomControls(false);
  WebSettings wSetting = myWebView.getSettings();
  // The cast requires the application class to be global_var. Large and extra-large screens get a
  // default font size of 23.
  if(((global_var)this.getApplication()).isXLargeScreen() == true || ((global_var)this.getApplication()).isLargeScreen() == true){
	  wSetting.setDefaultFontSize(23);
  }

 }
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
     switch (item.getItemId()) {
     // Up simply finishes this activity, returning to whichever screen started it.
     case android.R.id.home:
         finish();
         return true;
     default:
         return super.onOptionsItemSelected(item);
     }
 }

}
