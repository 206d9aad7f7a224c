/*
 * Shows the bundled LC balun help page in a WebView filling the screen on a blue background, with
 * pinch zoom but no on-screen zoom buttons and a larger default font on large or extra-large
 * screens as reported by the application object; Up closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the help page, pulled from the balun_lc_help.html file.
 */
public class balun_lc_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final WebView webview = new WebView(this);
        setContentView(webview);
        webview.setBackgroundColor(Color.parseColor("#24A8FF"));

        webview.loadUrl("file:///android_asset/balun_lc_help.html");

        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);

        final WebSettings webSettings = webview.getSettings();

        // The cast throws ClassCastException if the application is not a global_var.
        if ( ((global_var ) this.getApplication()).isXLargeScreen() || ((global_var ) this.getApplication()).isLargeScreen()) {
            webSettings.setDefaultFontSize(23);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
