/*
 * Displays the reverse calculator's help page from the app's assets in a WebView that fills the
 * activity, with gesture zoom, a blue background and a larger default font on large screens; the
 * home arrow finishes it.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class inductor_color_code_reverse_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The WebView is created in code and becomes the entire content view, so this activity has
        // no layout resource.
        WebView webview= new WebView(this);
        setContentView(webview);
        webview.setBackgroundColor(Color.parseColor("#24A8FF"));

        webview.loadUrl("file:///android_asset/inductor_color_code_reverse_help.html");
        // The zoom mechanism appropriate
        webview.getSettings().setBuiltInZoomControls(true);
        // Pinch-to-zoom works, but the floating zoom buttons are not drawn.
        webview.getSettings().setDisplayZoomControls(false);
        WebSettings settings = webview.getSettings();
        // Font size 23 applies only to large and extra-large screens; both checks require the
        // application object to be a global_var.
        if(((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen()){
            settings.setDefaultFontSize(23);
        }
    }//end of onCreate

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean result = true;
        switch(item.getItemId()){
            // The home arrow enabled in onCreate finishes this page and returns to the reverse
            // calculator that opened it.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }//end onOptionsItemSelected

}//end of class
