/*
 * Fills the screen with a WebView showing a bundled HTML page from the app's assets on a fixed
 * blue background, with pinch zoom on but the on-screen zoom buttons hidden.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Shows the abbreviations used on the radar equation screen. */
public class radar_equation_abbrev extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            this.getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        
        WebView wv = new WebView(this);
        this.setContentView(wv);
        wv.setBackgroundColor(Color.parseColor("#24A8FF"));
        wv.loadUrl("file:///android_asset/radar_equation_abbrev.html");
        wv.getSettings().setBuiltInZoomControls(true);

        // The application object must be a global_var; its screen-size checks decide whether the
        // default font grows to 23.
        global_var gv = (global_var) getApplication();
        
        wv.getSettings().setDisplayZoomControls(false);
        WebSettings webSettings = wv.getSettings();

        if (gv.isXLargeScreen() || gv.isLargeScreen() ){
    
             webSettings.setDefaultFontSize(23);

         }
       
        
    }
 
    // This method is called when a menu item is selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's Up button closes this screen; other items go to the base class.
        switch (item.getItemId()) {
 
            case android.R.id.home: {
                
                radar_equation_abbrev.this.finish();
                return true;
            }
            default: {
 
                return super.onOptionsItemSelected(item);
 
            }
        }
    }
    
    
}
