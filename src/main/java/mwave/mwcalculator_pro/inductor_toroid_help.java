/*
 * Shows the toroid inductor help page from the app's assets in a full-screen WebView with pinch
 * zoom but no on-screen zoom buttons. The default font is enlarged on large and extra-large
 * screens, and the action bar's home arrow closes the page.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class inductor_toroid_help extends Activity
{
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                // 在 ActionBar 顯示返回按鈕
                if ( Build.VERSION.SDK_INT >= 14) { getActionBar().setDisplayHomeAsUpEnabled(true); }

                // The WebView built in code is the whole content view; no layout resource is used.
                WebView MyWebView = new WebView(this);
                setContentView(MyWebView);
                
                MyWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
                MyWebView.loadUrl("file:///android_asset/inductor_toroid_help.html");
                // 增加瀏覽器縮放功能
                MyWebView.getSettings().setBuiltInZoomControls(true);
            	// 設置Zooming Controls的按鈕是否出現，這裡為 false
            	MyWebView.getSettings().setDisplayZoomControls(false);
            	
                WebSettings webSettings = MyWebView.getSettings();
                // Both size checks come from the application object cast to global_var; either one
                // gives font size 23, otherwise the WebView default stays.
                if (((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen())
                {
                        webSettings.setDefaultFontSize(23);
                }
        }
        
        @Override
        public boolean onOptionsItemSelected(MenuItem item)
        {
               // True for the home arrow; any other id returns the superclass result.
               boolean retBoolean = true;
               switch( item.getItemId() )
               {
            
               case android.R.id.home:
            	   finish();
            	   break;
            	   
               default:
            	   retBoolean = super.onOptionsItemSelected(item);
               }    	 
               return retBoolean;
         }
}
