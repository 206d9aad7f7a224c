package mwave.mwcalculator_pro;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

/**
 * Menu of op-amp calculators; each button starts its own activity through a listener that holds
 * this activity.
 */
public class opamp_list extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		
		super.onCreate(savedInstanceState);

		//to create the layout
		setContentView(R.layout.opamp_list);

		 // Show the Up button in the action bar.
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
        getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// small pop up toast
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		// toast pop up at center of the screen
		toast.setGravity(Gravity.CENTER, 0, 0);

		//Definition of all buttons
		Button butNonInv = (Button)findViewById(R.id.button_non_inverting_amp);
		Button butInv = (Button)findViewById(R.id.button_inverting_amp);
		Button butSum= (Button)findViewById(R.id.button_summing_amp);
		Button butInvSum= (Button)findViewById(R.id.button_inv_summing_amp);
		Button butDiff= (Button)findViewById(R.id.button_differential_amp);
		

		// open non inverting opamp activity
		butNonInv.setOnClickListener(new OpenOpampNoninvListener(this));
		// open inverting opamp activity
		butInv.setOnClickListener(new OpenOpampInvListener(this));
		//open summing activity
		butSum.setOnClickListener(new OpenOpampSummingListener(this));
		//open inverting summing activity
		butInvSum.setOnClickListener(new OpenOpampInvSummingListener(this));
		//open differential activity
		butDiff.setOnClickListener(new OpenOpampDifferentialListener(this));

	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
            // The Up button closes this list and returns to the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
            }
        }

}
