/*
 * Shows the help page for the main input match screen in a full-screen WebView. The page is a
 * bundled HTML asset on a blue background. Pinch zoom is enabled and the on-screen zoom buttons
 * are hidden. When global_var reports a large or extra-large screen, the default font size rises
 * to 23. On API 14 and later the up arrow is shown, and tapping it finishes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty3_novel_pa_main_input_match_help extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT >= 14)
            getActionBar().setDisplayHomeAsUpEnabled(true);
        WebView webview = new WebView(this);
        setContentView(webview);
        webview.setBackgroundColor(Color.parseColor("#24A8FF"));
        webview.loadUrl("file:///android_asset/doherty3_novel_pa_main_input_match_help.html");
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        final global_var application = (global_var) getApplication();
        final WebSettings settings = webview.getSettings();
        // Only the two large size classes get the bigger font; other screens keep the WebView
        // default.
        if (application.isXLargeScreen() || application.isLargeScreen())
        {
            settings.setDefaultFontSize(23);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retval;
        switch(item.getItemId())
        {
            case android.R.id.home:
                this.finish();
                retval = true;
                break;
            default:
                retval = super.onOptionsItemSelected(item);
        }
        return retval;
    }
}
