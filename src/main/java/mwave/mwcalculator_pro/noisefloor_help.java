/*
 * Help page for the noise floor calculator. It shows a bundled HTML asset in a full-screen WebView
 * on a blue background, with pinch zoom and no on-screen zoom buttons. Large screens get a larger
 * default font. The action bar's up arrow closes the page.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class noisefloor_help extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow is enabled only on API level 14 or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        //background colour of the help view
        webView.setBackgroundColor(Color.parseColor("#24A8FF"));
        webView.loadUrl("file:///android_asset/noisefloor_help.html");

        //enable the built-in zooming
        webView.getSettings().setBuiltInZoomControls(true);
        //hide the on-screen zoom controls
        webView.getSettings().setDisplayZoomControls(false);
        /**
         * Here we set the default font size to 23
         * on large and extra large screens
         */
        WebSettings websetting = webView.getSettings();
        // The Application object is cast to global_var, so the app must declare that class as its
        // Application or this line throws ClassCastException.
        global_var devicecheck = (global_var) noisefloor_help.this.getApplication();
        if(devicecheck.isXLargeScreen() || devicecheck.isLargeScreen() ){
            websetting.setDefaultFontSize(23);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches overwrite this default before it is returned.
        boolean result = false;
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                result = true;
                break;
            // Any item other than the up arrow goes to the Activity's default handling.
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
