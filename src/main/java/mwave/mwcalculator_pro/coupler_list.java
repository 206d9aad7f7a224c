/*
 * A menu screen whose fourteen buttons each get a CouplerListOpenListener holding this activity
 * and the class of the calculator screen to open. That class is the only thing that differs
 * between the buttons. The Up button in the action bar just finishes the menu.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Menu of the coupler and divider calculators; each button starts its screen through a
 * CouplerListOpenListener that holds this activity.
 */
public class coupler_list extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupler_list);

		// getActionBar is only used from API 14 upward; older devices skip the Up arrow.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
        getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Each listener is a fresh instance, so adding a calculator means adding one layout button
		// and one line here with its activity class.
		findViewById(R.id.button_wilkinson_lumped).setOnClickListener(new CouplerListOpenListener(this, wilkinson_lumped.class));
		findViewById(R.id.button_wilkinson_microstrip).setOnClickListener(new CouplerListOpenListener(this, wilkinson_microstrip.class));
		findViewById(R.id.button_wilkinson_microstrip_nway).setOnClickListener(new CouplerListOpenListener(this, wilkinson_microstrip_nway.class));
		findViewById(R.id.button_wilkinson_unequal_lumped).setOnClickListener(new CouplerListOpenListener(this, wilkinson_unequal_lumped.class));
		findViewById(R.id.button_wilkinson_unequal_microstrip).setOnClickListener(new CouplerListOpenListener(this, wilkinson_unequal_microstrip.class));
		findViewById(R.id.button_branchline_lumped).setOnClickListener(new CouplerListOpenListener(this, branchline_lumped.class));
		findViewById(R.id.button_branchline_microstrip).setOnClickListener(new CouplerListOpenListener(this, branchline_microstrip.class));
		findViewById(R.id.button_ratrace_lumped).setOnClickListener(new CouplerListOpenListener(this, ratrace_lumped.class));
		findViewById(R.id.button_ratrace_microstrip).setOnClickListener(new CouplerListOpenListener(this, ratrace_microstrip.class));
		findViewById(R.id.button_balun_lc).setOnClickListener(new CouplerListOpenListener(this, balun_lc_calc.class));
		findViewById(R.id.button_bramham_transformer).setOnClickListener(new CouplerListOpenListener(this, bramham_transformer.class));
		findViewById(R.id.button_bramham_transformer2).setOnClickListener(new CouplerListOpenListener(this, bramham_transformer2.class));
		findViewById(R.id.button_coupler_directivity).setOnClickListener(new CouplerListOpenListener(this, coupler_directivity_calc.class));
		findViewById(R.id.button_phase_shift).setOnClickListener(new CouplerListOpenListener(this, phase_shift_calc.class));
	}

    /**
     * Up only finishes this menu; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
            }
        }
}
