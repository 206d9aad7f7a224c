/*
 * Shows a help page from the app's assets in a WebView that fills the screen, with pinch zoom but
 * no on-screen zoom buttons. On large and extra-large screens it uses a bigger default font, and
 * the Up button closes the screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/*
 * This class displays Help Information related to Inductor Impedance Calculator
 */

public class inductor_impedance_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the Up button in the action bar.
        if (Build.VERSION.SDK_INT >= 14)
            getActionBar().setDisplayHomeAsUpEnabled(true);

        // Code to display webpage in WebView
        WebView displayWeb = new WebView(this);
        setContentView(displayWeb);

        displayWeb.setBackgroundColor(Color.parseColor("#24A8FF"));
        displayWeb.loadUrl("file:///android_asset/inductor_impedance_help.html");
        displayWeb.getSettings().setBuiltInZoomControls(true);
        displayWeb.getSettings().setDisplayZoomControls(false);
        WebSettings webSettings = displayWeb.getSettings();


        // The cast assumes the app's Application object is a global_var; otherwise this line
        // throws ClassCastException.
        if(((global_var) this.getApplication()).isXLargeScreen()
                ||((global_var) this.getApplication()).isLargeScreen()){
            webSettings.setDefaultFontSize(23);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                // Up just finishes this activity, returning to the previous screen.
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }
}
