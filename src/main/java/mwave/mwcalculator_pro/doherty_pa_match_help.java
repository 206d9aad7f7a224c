/*
 * Shows the help page for the Doherty matching-network calculator as a zoomable web page;
 * doherty_pa_match opens it from its help menu item, and the up arrow closes it.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty_pa_match_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        
        // The WebView is made in code and set as the entire content view, with no layout resource.
        WebView mWebView = new WebView(this);
        setContentView(mWebView);
        mWebView.setBackgroundColor(Color.parseColor("#24A8FF"));  // #24A8FF
        mWebView.loadUrl("file:///android_asset/doherty_pa_match_help.html");
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Built-in zoom allows pinch gestures, and hiding the display controls leaves no zoom
        // buttons on screen.
        mWebView.getSettings().setDisplayZoomControls(false);
        WebSettings webSettings = mWebView.getSettings();
        // larger font on large screens
        if(((global_var)this.getApplication()).isXLargeScreen() ||
                ((global_var)this.getApplication()).isLargeScreen()) {
        // Large and extra-large screens, as reported by global_var, get font size 23; smaller
        // screens keep the default.
        webSettings.setDefaultFontSize(23);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean flag = true;     // if an option in the main menu is not selected, then let the super class handle it
     
        // Handle item selection
        switch (item.getItemId()) {

        // The action bar up arrow closes this page, uncovering doherty_pa_match again.
        case android.R.id.home:
            finish();
            break;
           
        default:
            flag = super.onOptionsItemSelected(item); 
        }
        return flag;
    }

}
