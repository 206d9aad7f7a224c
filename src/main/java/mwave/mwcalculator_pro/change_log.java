package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Change log screen, shown by the menu pages once per new version and from their menus; it
 * shows the bundled change_log.html page.
 */
public class change_log extends Activity {

    public void onCreate(Bundle savedInstanceState) {
 	   super.onCreate(savedInstanceState);

 	   // ICE_CREAM_SANDWICH is API 14, the same limit the calculators write as a literal 14.
 	   if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
 		   getActionBar().setDisplayHomeAsUpEnabled(true);}
 	   // The layout must contain R.id.webview, or findViewById returns null.
 	   setContentView(R.layout.change_log);
		WebView webview=(WebView) findViewById(R.id.webview);
		webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		// Loads the page from the app's assets folder.
		webview.loadUrl("file:///android_asset/change_log.html");
		WebSettings webSettings = webview.getSettings();
		// Large screens use a bigger default font.
		if (((global_var)getApplication()).isXLargeScreen() || ((global_var)getApplication()).isLargeScreen()) {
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
