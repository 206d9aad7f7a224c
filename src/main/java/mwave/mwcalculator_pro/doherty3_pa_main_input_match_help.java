/*
 * Shows the bundled help page for the main input-match screen in a full-screen WebView on a blue
 * background. Pinch zoom is enabled, the font is larger on big screens, and the Up button closes
 * the screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty3_pa_main_input_match_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WebView view = new WebView(this);
        setContentView(view);

        view.setBackgroundColor(Color.parseColor("#24A8FF"));

        view.loadUrl("file:///android_asset/doherty3_pa_input_match_help.html");
        // Built-in zoom keeps pinch gestures working, while the on-screen zoom buttons stay
        // hidden.
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);

        final WebSettings webSettings = view.getSettings();

        boolean txlarge = ((global_var)this.getApplication()).isXLargeScreen();
        boolean lg = ((global_var)this.getApplication()).isLargeScreen();

        // Either screen-size flag from the application object raises the default font size to 23.
        // Other screens keep the WebView default.
        if (txlarge || lg) {
            webSettings.setDefaultFontSize(23);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                finish();
                break;

            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

}
