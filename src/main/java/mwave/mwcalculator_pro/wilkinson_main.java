/*
 * Shows the coupler_list_main layout and attaches a listener, built with this activity, to each of
 * its two buttons. Menu selections are handled by comparing item title text.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

public class wilkinson_main extends Activity {
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupler_list_main);
        
        Button spectrum_microwave_button = (Button) findViewById(R.id.spectrum_microwave_button); 
        spectrum_microwave_button.setOnClickListener(new WilkinsonMainSpectrumListener(this));
        Button radio_spectrum_button = (Button) findViewById(R.id.radio_spectrum_button); 
        radio_spectrum_button.setOnClickListener(new WilkinsonMainSpectrumButtonListener(this));
    }
    
    /**
     * Adds no items of its own and returns true.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        return true;
    }
    
    /**
     * Matches on the displayed title rather than the id, so renaming either title stops its branch
     * from firing. Any other item returns false and is left unconsumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	if (item.getTitle().equals("Wilkinson dividers list") == true) 
    	    startActivity(new Intent(this, spectrum_list.class));
    	else if (item.getTitle().equals("Close") == true)
            startActivity(new Intent(this, mwcalculator_pro4.class));
        else
            return false;
        return true;
    }
    
}
