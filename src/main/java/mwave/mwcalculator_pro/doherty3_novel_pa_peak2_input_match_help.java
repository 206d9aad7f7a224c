/*
 * Shows a bundled HTML help page in a WebView that fills the activity, with pinch zoom and a
 * larger default font on large screens; the up arrow closes it and returns to the screen that
 * started it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty3_novel_pa_peak2_input_match_help extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //enable back button on action bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The WebView is built in code and set as the whole content view, so no layout resource is
        // needed.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setBackgroundColor( Color.parseColor("#24A8FF"));
        webView.loadUrl("file:///android_asset/doherty3_novel_pa_peak2_input_match_help.html");
        // Built-in zoom enables pinch zooming, and the next line hides the on-screen zoom buttons
        // while keeping the gesture.
        webView.getSettings().setBuiltInZoomControls(true); //add zoom controls to view html
        webView.getSettings().setDisplayZoomControls(false);

        //Set font size depending on screen dimensions
        WebSettings webViewSettings = webView.getSettings();

        // Only large and extra-large screens get a default font size of 23; others keep the
        // WebView's own default.
        if(((global_var) getApplication()).isXLargeScreen() || ((global_var) getApplication()).isLargeScreen()){
            webViewSettings.setDefaultFontSize(23);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean retVal = true;
        switch (item.getItemId())
        {
            // Finishing returns to the input screen that started this activity.
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }
}
