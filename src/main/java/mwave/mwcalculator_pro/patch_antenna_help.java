/*
 * Shows the patch antenna help page from a bundled HTML asset in a full-screen WebView. Pinch zoom
 * is enabled and the default font is larger when the application reports a large or extra-large
 * screen. The action bar's up arrow closes the page.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class patch_antenna_help extends Activity {
	

 @Override
 public void onCreate(Bundle SavedInstanceState) {
  super.onCreate(SavedInstanceState);
  // The up arrow is enabled only on SDK 14 or later; the home case below finishes the activity.
  if (android.os.Build.VERSION.SDK_INT >= 14)  
      getActionBar().setDisplayHomeAsUpEnabled(true);   

   
  WebView webview = new WebView(this);
      
  setContentView(webview);
  webview.setBackgroundColor(Color.parseColor("#24A8FF"));
  webview.loadUrl("file:///android_asset/patch_antenna_help.html");
      
  //enable pinch zoom
  webview.getSettings().setBuiltInZoomControls(true);
  //hide the on-screen zoom buttons
           webview.getSettings().setDisplayZoomControls(false);
  //
  WebSettings webSettings = webview.getSettings();
  
  //bigger font on large screens
  if ( ((global_var)getApplication()).isXLargeScreen() || 
	   ((global_var)getApplication()).isLargeScreen()	)
      webSettings.setDefaultFontSize(23);
 }
	 
 /**
  * Returns true after finishing on the home item; any other item is passed to the framework and
  * its result is returned.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  boolean result = true;
  
  switch (item.getItemId()) {
	//close the help activity
  case android.R.id.home:
	  finish(); break;
	  
  default:
   result = super.onOptionsItemSelected(item);
  }
  
  return result;
 }
 
      
}
