/*
 * Opens the lcr_parallel_resonance_help.html asset in a WebView used as the whole content view.
 * The page has pinch zoom and a larger font on big screens, and the up arrow finishes the
 * activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lcr_parallel_resonance_help extends Activity 
{
  @Override
  public void onCreate(Bundle savedInstanceState) 
    {
       super.onCreate(savedInstanceState);
    
       // The up arrow is shown only on API 14 or newer.
       if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
           	getActionBar().setDisplayHomeAsUpEnabled(true);
       WebView mWebView = new WebView(this);
       setContentView( mWebView );  
       mWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
       mWebView.loadUrl( "file:///android_asset/lcr_parallel_resonance_help.html" );
       // Built-in zoom remains on while the zoom buttons are hidden, so users zoom by pinching.
       mWebView.getSettings().setBuiltInZoomControls(true);
       mWebView.getSettings().setDisplayZoomControls(false);
       WebSettings webSettings = mWebView.getSettings();
       // Casting to global_var requires that class to be the application; large and extra-large
       // screens raise the default font size to 23.
       if (((global_var)this.getApplication()).isXLargeScreen() 
               || ((global_var)this.getApplication()).isLargeScreen()) 
                      webSettings.setDefaultFontSize(23);  
    }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
          // Home ends this activity; other item ids are delegated to the superclass.
          case android.R.id.home:
            finish();
            break;

          default:
              return super.onOptionsItemSelected(item);
      }
      return true;
    }
}
