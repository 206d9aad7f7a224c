/*
 * Serves as the filter design menu screen. onCreate inflates its layout and attaches a listener to
 * each of five buttons, handing each one this activity. The options menu offers up navigation and
 * a help page. The up arrow in the action bar is enabled only on API level 14 and later.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

public class filter_design extends Activity {
	
    /** Called when the activity is first created */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filterdesign);
        
        if(Build.VERSION.SDK_INT >= 14) getActionBar().setDisplayHomeAsUpEnabled(true);
        
        Toast toast = Toast.makeText(this,"Hello",Toast.LENGTH_LONG);
        
        toast.setGravity(Gravity.CENTER, 0, 0);
        
        Button dual = (Button) findViewById(R.id.button_serie_shunt_main);
        Button interchange = (Button) findViewById(R.id.button_interchange_main);
        Button coupled = (Button) findViewById(R.id.button_coupled_eq_main);
        Button kuroda = (Button) findViewById(R.id.button_kuroda_main);
        Button stepped = (Button) findViewById(R.id.button_stepped_impedance_main);
        
        dual.setOnClickListener(new SeriesShuntButtonListener(filter_design.this));
        interchange.setOnClickListener(new InterchangeButtonListener(filter_design.this));
        coupled.setOnClickListener(new CoupledEqButtonListener(filter_design.this));
        kuroda.setOnClickListener(new KurodaButtonListener(filter_design.this));
        stepped.setOnClickListener(new SteppedImpedanceButtonListener(filter_design.this));
    }
    
    //Menu section
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    	{
    	// Returning true makes the entries inflated from filter_design_menu visible.
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.filter_design_menu, menu);
    	return true;
    	}
    	
    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem) // Method called when an option is selected
	    {
    	
    	// Call the correct class based upon the selected menu item
    	switch (menuItem.getItemId())
	    	{
	    	// The home item finishes this activity, so the user returns to the screen that started
	    	// it.
	    	case android.R.id.home:
	            // app icon in action bar clicked; go home
	        	
	            finish();
	            return true;
	    	// Help opens filter_design_help as a new activity on top of this one; any other item
	    	// is left to the base class.
	    	case R.id.help: // if the Help item was selected
			startActivity(new Intent(this, mwave.mwcalculator_pro.filter_design_help.class));
			return true;
	    	default:
	    	return super.onOptionsItemSelected(menuItem); // call super's method
	    	}
	    }

}
