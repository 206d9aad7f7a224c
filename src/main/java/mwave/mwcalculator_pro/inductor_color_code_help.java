/*
 * Shows the forward calculator's help page, an HTML file from the app's assets, in a WebView that
 * fills the activity, with a blue background and a larger default font on bigger screens; the home
 * arrow closes it.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class inductor_color_code_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The WebView is built in code and set as the whole content view, so no layout resource is
        // needed.
        WebView webview= new WebView(this);
        setContentView(webview);
        webview.setBackgroundColor(Color.parseColor("#24A8FF"));

        webview.loadUrl("file:///android_asset/inductor_color_code_help.html");
        // The zoom mechanism appropriate
        webview.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webview.getSettings().setDisplayZoomControls(false);
        WebSettings settings = webview.getSettings();
        // Large and extra-large screens get a default font size of 23; the application object must
        // be a global_var for these casts to succeed.
        if(((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen()){
            settings.setDefaultFontSize(23);
        }
    }//end of onCreate

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean result = true;
        switch(item.getItemId()){
            // The home arrow enabled in onCreate arrives here and finishes the page, returning to
            // the activity that opened it.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }//end onOptionsItemSelected
}
