/*
 * Help screen for the lumped_distributed_shunt_lc calculator. It shows a bundled HTML page in a
 * full-screen WebView and closes when the action bar's up arrow is pressed.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lumped_distributed_shunt_lc_help extends Activity {
	 public void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		   getActionBar().setDisplayHomeAsUpEnabled(true);}
		   WebView webview=new WebView(this);
		   setContentView(webview); 		   
		   webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		   // The page is read from the app's assets folder inside the package, not from the
		   // network.
		   webview.loadUrl("file:///android_asset/lumped_distributed_shunt_lc_help.html");
		   // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
		   webview.getSettings().setBuiltInZoomControls(true);
		   webview.getSettings().setDisplayZoomControls(false);
		   WebSettings webSettings = webview.getSettings();
		   // On large and extra-large screens, as reported by the application class global_var,
		   // the default text size is raised to 23.
		   if (((global_var)lumped_distributed_shunt_lc_help.this.getApplication()).isXLargeScreen() || ((global_var)lumped_distributed_shunt_lc_help.this.getApplication()).isLargeScreen()) {
		   webSettings.setDefaultFontSize(23);}			   
	 }    
		  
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
