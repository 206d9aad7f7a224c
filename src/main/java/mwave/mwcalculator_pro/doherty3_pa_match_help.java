/*
 * Displays the matching-network help page from the app's assets in a WebView that fills the
 * screen. Pinch zoom is enabled without on-screen buttons, the font grows on large and extra-large
 * screens, and Up finishes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty3_pa_match_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar Up arrow is enabled only on API level 14 and later.
        if (Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WebView view = new WebView(this);
        setContentView(view);

        view.setBackgroundColor(Color.parseColor("#24A8FF"));

        view.loadUrl("file:///android_asset/doherty3_pa_match_help.html");
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);

        final WebSettings webSettings = view.getSettings();

        boolean txlarge = ((global_var)this.getApplication()).isXLargeScreen();
        boolean lg = ((global_var)this.getApplication()).isLargeScreen();

        // Either screen-size flag from the application object sets the default font size to 23.
        // Smaller screens use the WebView default.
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
