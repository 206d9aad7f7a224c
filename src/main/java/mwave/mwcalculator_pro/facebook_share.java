/*
 * Start-up screen gated by a stored acceptance flag. Once the flag is set, it forwards straight to
 * the main calculator activity; otherwise it shows a screen with OK and cancel buttons.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

public class facebook_share extends Activity {

    /**
     * Preferences file that holds the accepted flag.
     */
    String prefsName = "facebook";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = this.getSharedPreferences(prefsName, 0);
        Boolean facebook_accepted = settings.getBoolean("accepted",false);
        // A missing key reads as false, so a first run shows the screen. When accepted, finish()
        // ends this activity after the calculator is launched.
        if (facebook_accepted) {
        	Intent i = new Intent(facebook_share.this, mwcalculator_pro.class);
            startActivityForResult(i, 0);
            finish();
        }
        else {
	        setContentView(R.layout.facebook_share);
	        Button button_ok = (Button) findViewById(R.id.facebook_ok);
	    	// The OK listener receives the same preferences object that was read above.
	    	button_ok.setOnClickListener(new FacebookOkListener(this, settings));
	        Button button_cancel = (Button) findViewById(R.id.facebook_cancel);
	        button_cancel.setOnClickListener(new FacebookCancelListener(this));
        }
    }

}
