/*
 * Screen that turns a reflection coefficient into an impedance, or an impedance into a reflection
 * coefficient, and derives a ratio and two angles from it for a matching network. onCreate binds
 * the views, fills built-in defaults, then calls loadPrefs to override them from the working
 * preference file; onResume may then reload once from a setup file. Two radio buttons mark either
 * the S22 pair or the Rpoff/Xpoff pair as the input, and hints and label colours follow that
 * choice. solveImpedance and computeGamma share the gamma, z, zp, rRef and zScale fields and leave
 * betaTerm, angleDegA, zRatio and angleDegB in fields for the caller; onPause saves every input
 * back.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.apache.commons.math.complex.Complex;

public class doherty3_pa_peak2_match extends Activity {

	EditText s22ReInput;
	EditText s22ImInput;
	
	EditText rpoffInput;
	EditText xpoffInput;
	
	EditText rfInput;
	EditText xfInput;
	
	EditText zpaOffInput;
	
	EditText z1Input;
	EditText l1Input;
	
	EditText zp2aFInput;
	EditText l2Input;
	
	EditText zpiInput;
	
	TextView s22ReLabel;
	TextView s22ImLabel;
	
	TextView rpoffLabel;
	TextView xpoffLabel;
	
	Double largeSentinel=1e50;
	Double largerSentinel=1e51;
	
	public  String prefFileName;
	public  String defaultFileName;
	public  String fillInText;
	
	/**
	 * Green text marks a Zpi or Zp2aF value that equals the string stored under the load-impedance
	 * key.
	 */
	private String highlightColor="#008000";
	
	DecimalFormat decimalShort;
	DecimalFormat sciShort;
	
	DecimalFormat decimalLong;
	DecimalFormat sciLong;
	
	/**
	 * The reflection coefficient, referenced to 50 ohms: solveImpedance reads it and computeGamma
	 * writes it.
	 */
	double gammaReal,gammaImag;
	public double zReal,zImag,zRatio,betaTerm,angleDegA,angleDegB;
	
	/**
	 * Neither solver assigns rRef or zScale, so both must hold values before solveImpedance or
	 * computeGamma runs.
	 */
	public double rRef;
	public double zScale;
	
	RadioButton s22Radio,zpoffRadio;
	
	/**
	 * These fallbacks are used by onCreate, by loadPrefs when a key is missing, and by
	 * Reset_Default.
	 */
	private String defaultS22Re="-0.9868";
	private String defaultS22Im="-0.0129";
	private String defaultRpoff="0.33";
	private String defaultXpoff="-0.328";
	private String defaultRf="1.514";
	private String defaultXf="-2.413";
	private String defaultZpi="50";
	private String defaultZp2aF="25";
	
	/**
	 * The complex impedance that Z is compared against in both solvers; it also feeds betaTerm.
	 */
	public double zpReal,zpImag;
	
	/**
	 * Fills the inputs from the named preference file. S22, RF/XF and Rpoff/Xpoff fall back to the
	 * built-in defaults, and the result fields fall back to empty text. It serves both the working
	 * file in onCreate and a setup file in onResume.
	 */
	private void loadPrefs(String filename)
	 {
		SharedPreferences prefs1 = getSharedPreferences(filename,
				Context.MODE_PRIVATE);
		s22ReInput.setText(prefs1.getString("doherty3_pa_peak2_match_S22re",defaultS22Re));
		s22ImInput.setText(prefs1.getString("doherty3_pa_peak2_match_S22im",defaultS22Im));
		
		rfInput.setText(prefs1.getString("doherty3_pa_peak2_match_RF",defaultRf));
		xfInput.setText(prefs1.getString("doherty3_pa_peak2_match_XF",defaultXf));
		
		rpoffInput.setText(prefs1.getString("doherty3_pa_peak2_match_Rpoff",defaultRpoff));
		xpoffInput.setText(prefs1.getString("doherty3_pa_peak2_match_Xpoff",defaultXpoff));

		this.z1Input.setText(prefs1.getString("doherty3_pa_peak2_match_Z1",""));
		l1Input.setText(prefs1.getString("doherty3_pa_peak2_match_L1",""));
		
		l2Input.setText(prefs1.getString("doherty3_pa_peak2_match_L2",""));
		zpaOffInput.setText(prefs1.getString("doherty3_pa_peak2_match_Zpa_off",""));
		
		// With no stored radio state, this method checks Zpoff, which is the opposite of the
		// Reset_Default fallbacks.
		s22Radio.setChecked(prefs1.getBoolean("radio_doherty3_pa_peak2_match_S22", false));
		zpoffRadio.setChecked(prefs1.getBoolean("radio_doherty3_pa_peak2_match_Zpoff", true));
		
		// onPause stores false here. When the flag is true, Zpi and Zp2aF are taken from the
		// load-impedance key instead of this screen's own keys.
		boolean chanceFlag=prefs1.getBoolean("doherty3_pa_load_impedance_peak2_chanced", false);
		
		if(s22Radio.isChecked())
		{
			s22ReInput.setHint("Input");
			s22ImInput.setHint("Input");
		
			rpoffInput.setHint("");
			xpoffInput.setHint("");
			
			s22ReLabel.setTextColor(Color.parseColor("#0000FF"));
			s22ImLabel.setTextColor(Color.parseColor("#0000FF"));
		
			rpoffLabel.setTextColor(Color.parseColor("#000000"));
			xpoffLabel.setTextColor(Color.parseColor("#000000"));
		}
		
		// The two blocks do not exclude each other; if both radios were checked, this block runs
		// last and its hints and colours remain.
		if(zpoffRadio.isChecked())
		{
			s22ReInput.setHint("");
			s22ImInput.setHint("");
		
			rpoffInput.setHint("Input");
			xpoffInput.setHint("Input");	
			
			s22ReLabel.setTextColor(Color.parseColor("#000000"));
			s22ImLabel.setTextColor(Color.parseColor("#000000"));
		
			rpoffLabel.setTextColor(Color.parseColor("#0000FF"));
			xpoffLabel.setTextColor(Color.parseColor("#0000FF"));
		}
		
		String rawZpi=prefs1.getString("doherty3_pa_peak2_match_Zpi", defaultZpi);
		String tempZp1AB_str=prefs1.getString("doherty3_pa_load_impedance_Zp2aF", "");
		
		
		String rawZp2aF=prefs1.getString("doherty3_pa_peak2_match_Zp2aF", defaultZp2aF);
		
		String tempZp2aF_str=prefs1.getString("doherty3_pa_load_impedance_Zp2aF", "");
		
		// The load-impedance values always win in this branch. L1, L2, Z1 and Zpa_off are cleared
		// when either value differs from this screen's saved one, because those results came from
		// the old values. Example: saved Zpi "50" against a load value "40" clears them.
		if(chanceFlag==true)
		{
			zpiInput.setText(tempZp1AB_str);
			zpiInput.setTextColor(Color.parseColor(highlightColor));
			
			zp2aFInput.setText(tempZp2aF_str);
			zp2aFInput.setTextColor(Color.parseColor(highlightColor));
			
			if((rawZpi.equals(tempZp1AB_str)==false)||
					(rawZp2aF.equals(tempZp2aF_str)==false))
			{
				l1Input.setText("");
				l2Input.setText("");
				this.z1Input.setText("");
				zpaOffInput.setText("");
			}
			
			
		}
		else
		{
			// This screen's own saved value is preferred. When it is empty, the load value is
			// shown and rawZpi is reassigned, so the colour test below sees a match and paints it
			// green.
			if(rawZpi.isEmpty()==false)
			{
				zpiInput.setText(rawZpi);
			}
			else
			{
				zpiInput.setText(tempZp1AB_str);
				rawZpi=tempZp1AB_str;
			}
			
			if(rawZp2aF.isEmpty()==false)
			{
				zp2aFInput.setText(rawZp2aF);
			}
			else
			{
				zp2aFInput.setText(tempZp2aF_str);
				rawZp2aF=tempZp2aF_str;
			}
			
			
			// A saved "50" against an empty load value gives black text; a value equal to the load
			// value gives green.
			if(rawZpi.equals(tempZp1AB_str))
			{
				zpiInput.setTextColor(Color.parseColor(highlightColor));
			}
			else
			{
				zpiInput.setTextColor(Color.BLACK);
			}
			
			if(rawZp2aF.equals(tempZp2aF_str))
			{
				zp2aFInput.setTextColor(Color.parseColor(highlightColor));
			}
			else
			{
				zp2aFInput.setTextColor(Color.BLACK);
			}
			
		}
		
	 }
	
	/**
	 * Empties every EditText, defaults included, but leaves the radios, hints and text colours as
	 * they are.
	 */
	public final void clearFields() {
		
		s22ReInput.setText("");
		s22ImInput.setText("");
		
		rpoffInput.setText("");
		xpoffInput.setText("");
		
		rfInput.setText("");
		xfInput.setText("");
		
		zpaOffInput.setText("");
		
		z1Input.setText("");
		l1Input.setText("");
		
		zp2aFInput.setText("");
		l2Input.setText("");
		
		zpiInput.setText("");
		
	}
	
	/**
	 * Converts gammaReal, gammaImag to zReal, zImag and calculates betaTerm, angleDegA, zRatio and angleDegB
	 * from zReal, zImag, zpReal, zpImag
	 */
	
	final void solveImpedance()
	{
		// theta is only tested in the gammaReal==1 case, where it is zero exactly when gammaImag
		// is zero.
		double theta=Math.atan2(gammaImag, gammaReal);
		
		// This branch makes zReal infinite whenever gammaReal is 1, even if gammaImag is not zero;
		// zImag is set to 0 only when theta is 0 and otherwise keeps the value it already held.
		if(gammaReal==1)
		{
			zReal=Double.POSITIVE_INFINITY;
			
			if(theta==0)
			{
				zImag=0;
			}
		}
		else
		{
			// zReal is Re(50(1+Γ)/(1-Γ)) = 50(1-|Γ|²)/|1-Γ|², and zImag has the opposite sign of
			// that impedance's imaginary part, so Z is its conjugate. Example: Γ = -0.9868 -
			// j0.0129 gives |1-Γ|² ≈ 3.948 and Z ≈ 0.33 + j0.327, which is the default Rpoff with
			// the sign of the default Xpoff flipped.
			zReal=50.0*(1-(gammaReal*gammaReal)-(gammaImag*gammaImag))/((1-gammaReal)*(1-gammaReal)+gammaImag*gammaImag);	
			zImag=-100.0*(gammaImag)/((1-gammaReal)*(1-gammaReal)+gammaImag*gammaImag);
		}
		
		Complex Z=new Complex(zReal, zImag);
		Complex zp1ab=new Complex(zpReal, zpImag);
		
	
			// The square root is NaN when rRef*(zpReal - zpImag²/(rRef-zpReal)) is negative, and
			// rRef equal to zpReal divides by zero. Example: rRef=50 and zp=25+j0 give sqrt(50*25)
			// ≈ 35.36.
			betaTerm=Math.sqrt(rRef*(zpReal-(zpImag*zpImag)/(rRef-zpReal)));
			// With zpImag zero the quotient is ±infinity. Continuing the example, 35.36*25/0 is
			// +infinity, so radAngleA is π/2 and angleDegA is 90.
			double radAngleA=Math.atan( betaTerm*(rRef-zpReal)/(rRef*zpImag) );
			
			// atan returns values in (-π/2, π/2); adding π to negative results keeps the angle in
			// [0, π), so -30° becomes 150°.
			if(radAngleA<0)
			{
				radAngleA=Math.PI+radAngleA;
			}
			
			angleDegA=180*radAngleA/(Math.PI);
			
			// The ratio (Z - conj(zp))/(Z + zp) is zero when Z equals the conjugate of zp, which
			// makes zRatio equal to zScale.
			Complex gammaZp1ab=Z.subtract(zp1ab.conjugate()).divide(Z.add(zp1ab));
			
			// The magnitude of the complex ratio is used in (x+1)/(1-x). It is then
			// scaled by zScale, which must be set before the call.
			zRatio=(gammaZp1ab.abs()+1)/(1-gammaZp1ab.abs());
			// Example: |ratio| = 0.5 gives 1.5/0.5 = 3 before scaling, so zScale = 2 yields 6;
			// |ratio| = 1 divides by zero and yields infinity.
			zRatio=zScale*zRatio;
			
			// leftSide, rightSideA and rightSideB combine Z, zRatio, betaTerm and the tangent of
			// angle A. A betaTerm of zero makes zImag/betaTerm and rRef/betaTerm infinite.
			double leftSide=(zReal)-zRatio*((zImag/betaTerm)*Math.tan(radAngleA)+1);
			double rightSideA=(zReal)*(rRef/betaTerm)*Math.tan(radAngleA)+zImag*(zRatio)/(rRef);
			double rightSideB=(zRatio)*((betaTerm)/(rRef));
			
			double radAngleB=Math.atan(leftSide/(rightSideA-Math.tan(radAngleA)*rightSideB));
			
			
			// The same fold as angle A maps angle B into [0, π) before the conversion to degrees.
			if(radAngleB<0)
			{
				radAngleB=Math.PI+radAngleB;
			}
			
			angleDegB=180*radAngleB/(Math.PI);
			
			
	}
	
	/**
	 * Computes Gamma_real, Gamma_Imag, betaTerm, angleDegA, zRatio, and angleDegB from zReal, zImag, zpReal, zpImag
	 */
	
	final void computeGamma()
	{
		Complex Z=new Complex(zReal, zImag);
		Complex zp1ab=new Complex(zpReal, zpImag);
		
		// Both start as Z/50, and the next steps turn them into z-1 and z+1, so Γ = (z-1)/(z+1).
		// Example: Z = 100 gives (2-1)/(2+1) = 1/3, and Z = -50 makes the denominator zero.
		Complex gammaNum=Z.divide(new Complex(50.0, 0.0));  //Z normalized to 50 ohms
		Complex gammaDenom=Z.divide(new Complex(50.0, 0.0));  //Z normalized to 50 ohms
		
		gammaDenom=gammaDenom.add(new Complex(1.0, 0.0));
		gammaNum=gammaNum.subtract(new Complex(1.0, 0.0));
		
		Complex gamma=gammaNum.divide(gammaDenom);
		
		gammaReal=gamma.getReal(); //set the global result
		gammaImag=gamma.getImaginary();
		
			// The steps below repeat solveImpedance's, but here zImag is used exactly as the field
			// holds it, with no sign flip applied.
			betaTerm=Math.sqrt(rRef*(zpReal-(zpImag*zpImag)/(rRef-zpReal)));
			double radAngleA=Math.atan( betaTerm*(rRef-zpReal)/(rRef*zpImag) );
			
			if(radAngleA<0)
			{
				radAngleA=Math.PI+radAngleA;
			}
			
			angleDegA=180*radAngleA/(Math.PI);
			
			Complex gammaZp1ab=Z.subtract(zp1ab.conjugate()).divide(Z.add(zp1ab));
			
			zRatio=(gammaZp1ab.abs()+1)/(1-gammaZp1ab.abs());
			zRatio=zScale*zRatio;
			
			double leftSide=(zReal)-zRatio*((zImag/betaTerm)*Math.tan(radAngleA)+1);
			double rightSideA=zReal*(rRef/betaTerm)*Math.tan(radAngleA)+zImag*(zRatio)/(rRef);
			double rightSideB=(zRatio)*((betaTerm)/(rRef));
			
			double radAngleB=Math.atan(leftSide/(rightSideA-Math.tan(radAngleA)*rightSideB));
			
			if(radAngleB<0)
			{
				radAngleB=Math.PI+radAngleB;
			}
			
			angleDegB=180*radAngleB/(Math.PI);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doherty3_pa_peak2_match);

		// The up arrow in the action bar is only enabled on API level 14 and above.
		if (Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
		
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		decimalShort=new DecimalFormat("#.##"); 
		sciShort=new DecimalFormat("#.##E0"); 
		
		decimalLong=new DecimalFormat("#.####"); 
		sciLong=new DecimalFormat("#.####E0"); 
		

		// Every view must be bound before the hint blocks and loadPrefs below, since both
		// dereference these fields.
		s22ReInput=(EditText) findViewById(R.id.doherty3_pa_peak2_match_S22re);
		s22ImInput=(EditText) findViewById(R.id.doherty3_pa_peak2_match_S22im);
		
		zpaOffInput=(EditText) findViewById(R.id.doherty3_pa_peak2_match_Zpa_off);
		
		rpoffInput=(EditText)findViewById(R.id.doherty3_pa_peak2_match_Rpoff);
		xpoffInput=(EditText)findViewById(R.id.doherty3_pa_peak2_match_Xpoff);
		
		rfInput=(EditText) findViewById(R.id.doherty3_pa_peak2_match_RF);
		xfInput=(EditText) findViewById(R.id.doherty3_pa_peak2_match_XF);
				
		zpiInput=(EditText) findViewById(R.id.doherty3_pa_peak2_match_Zpi);
		
		z1Input=(EditText) findViewById(R.id.doherty3_pa_peak2_match_Z1);
		l1Input=(EditText) findViewById(R.id.doherty3_pa_peak2_match_L1);	

		zp2aFInput=(EditText) findViewById(R.id.doherty3_pa_peak2_match_Zp2aF);
		l2Input=(EditText) findViewById(R.id.doherty3_pa_peak2_match_L2);	
		
		s22ReLabel=(TextView) findViewById(R.id._doherty3_pa_peak2_match_S22re);
		s22ImLabel=(TextView) findViewById(R.id.__doherty3_pa_peak2_match_S22re);
		
		rpoffLabel=(TextView) findViewById(R.id._doherty3_pa_peak2_match_Rpoff);
		xpoffLabel=(TextView) findViewById(R.id.__doherty3_pa_peak2_match_Rpoff);
		
		s22Radio=(RadioButton) findViewById(R.id.radio_doherty3_pa_peak2_match_S22);
		zpoffRadio=(RadioButton) findViewById(R.id.radio_doherty3_pa_peak2_match_Zpoff);
		

		// The watchers are attached before any text is set, so on Android they also fire for the
		// setText calls later in this method and in loadPrefs.
		zpiInput.addTextChangedListener(new Doherty3Peak2ColorResetWatcher(this));
		zp2aFInput.addTextChangedListener(new InputColorWatcher(this));
		
		// This uses the radio state from the layout; loadPrefs applies the hints again after it
		// restores the saved radio state.
		if(s22Radio.isChecked())
		{
			s22ReInput.setHint("Input");
			s22ImInput.setHint("Input");
			
			rpoffInput.setHint("");
			xpoffInput.setHint("");
			
			s22ReLabel.setTextColor(Color.parseColor("#0000FF"));
			s22ImLabel.setTextColor(Color.parseColor("#0000FF"));
		
			rpoffLabel.setTextColor(Color.parseColor("#000000"));
			xpoffLabel.setTextColor(Color.parseColor("#000000"));
		}
		
		s22Radio.setOnClickListener(new HintInputListener(this));
		
		if(zpoffRadio.isChecked())
		{
			s22ReInput.setHint("");
			s22ImInput.setHint("");
			
			rpoffInput.setHint("Input");
			xpoffInput.setHint("Input");
			
			s22ReLabel.setTextColor(Color.parseColor("#000000"));
			s22ImLabel.setTextColor(Color.parseColor("#000000"));
		
			rpoffLabel.setTextColor(Color.parseColor("#0000FF"));
			xpoffLabel.setTextColor(Color.parseColor("#0000FF"));
		}
		
		zpoffRadio.setOnClickListener(new HintResultListener(this));
	
		// When the application object reports this flag, the eight coefficient and impedance
		// inputs get a 12-key raw input type; Z1, L1, L2 and Zpa_off are left unchanged.
		if (((global_var) this.getApplication()).isAmazonLegacy()) {
			s22ReInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			s22ImInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			
			rpoffInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			xpoffInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			
			rfInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			xfInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			
			zp2aFInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			zpiInput.setRawInputType(Configuration.KEYBOARD_12KEY);
		}
		
		Button clearButton = (Button) findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new ClearCalcListener(this));

		Button solveButton = (Button) findViewById(R.id.button_doherty3_pa_peak2_match);
		solveButton.setOnClickListener(new CalculateListener(this));
		
		// Defaults are written first, and then loadPrefs overwrites them with stored values or
		// with its own fallbacks.
		s22ReInput.setText(defaultS22Re);
		s22ImInput.setText(defaultS22Im);
		
		rpoffInput.setText(defaultRpoff);
		xpoffInput.setText(defaultXpoff);
		
		rfInput.setText(defaultRf);
		xfInput.setText(defaultXf);
		
		z1Input.setText("");
		l1Input.setText("");
		l2Input.setText("");
		zpaOffInput.setText("");
		
		zp2aFInput.setText("25");
		zpiInput.setText("50");
		
		
		// This call runs last because it needs every view bound and may replace text, hints and
		// colours set above.
		this.loadPrefs(prefFileName);
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;
		switch (item.getItemId()) {
		
		case R.id.help:
			
			Intent intent = new Intent(this, doherty3_pa_peak2_match_help.class);
			startActivity(intent);
			break;
		
	
		// Only Rpoff, Xpoff, RF, XF, Zpi and Zp2aF go into the defaults file; S22 and the radio
		// states are not written. commit() writes synchronously.
		case R.id.Save_Default:
			SharedPreferences prefs2 = getSharedPreferences(defaultFileName,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs2.edit();
			
			edit.putString("doherty3_pa_peak2_match_Rpoff", rpoffInput.getText().toString());
			edit.putString("doherty3_pa_peak2_match_Xpoff", xpoffInput.getText().toString());
			
			edit.putString("doherty3_pa_peak2_match_RF", rfInput.getText().toString());
			edit.putString("doherty3_pa_peak2_match_XF", xfInput.getText().toString());
			
			edit.putString("doherty3_pa_peak2_match_Zpi", zpiInput.getText().toString());
			edit.putString("doherty3_pa_peak2_match_Zp2aF", zp2aFInput.getText().toString());
			edit.commit();
			
		
			
			break;
		// The same keys are read back with the built-in fallbacks. The radio fallbacks here favour
		// S22, so the S22 radio is checked unless the file holds radio keys. S22 text is left as
		// it is, and the result fields are cleared.
		case R.id.Reset_Default:
			SharedPreferences prefs3 = getSharedPreferences(defaultFileName,
					Context.MODE_PRIVATE);
			
			rfInput.setText(prefs3.getString("doherty3_pa_peak2_match_RF",defaultRf));
			xfInput.setText(prefs3.getString("doherty3_pa_peak2_match_XF",defaultXf));
			
			rpoffInput.setText(prefs3.getString("doherty3_pa_peak2_match_Rpoff",defaultRpoff));
			xpoffInput.setText(prefs3.getString("doherty3_pa_peak2_match_Xpoff",defaultXpoff));
			
			zpiInput.setText(prefs3.getString("doherty3_pa_peak2_match_Zpi",defaultZpi));
			zp2aFInput.setText(prefs3.getString("doherty3_pa_peak2_match_Zp2aF",defaultZp2aF));
			
		
			s22Radio.setChecked(prefs3.getBoolean("radio_doherty3_pa_peak2_match_S22", true));
			zpoffRadio.setChecked(prefs3.getBoolean("radio_doherty3_pa_peak2_match_Zpoff", false));
			
			zpaOffInput.setText("");
			this.z1Input.setText("");
			l1Input.setText("");
			l2Input.setText("");
			
			// setChecked does not fire the radios' click listeners, so the hints and label colours
			// are refreshed here by hand.
			if(s22Radio.isChecked())
			{
				s22ReInput.setHint("Input");
				s22ImInput.setHint("Input");
				
				rpoffInput.setHint("");
				xpoffInput.setHint("");
				
				s22ReLabel.setTextColor(Color.parseColor("#0000FF"));
				s22ImLabel.setTextColor(Color.parseColor("#0000FF"));
			
				rpoffLabel.setTextColor(Color.parseColor("#000000"));
				xpoffLabel.setTextColor(Color.parseColor("#000000"));
			}
			
			
			if(zpoffRadio.isChecked())
			{
				s22ReInput.setHint("");
				s22ImInput.setHint("");
				
				rpoffInput.setHint("Input");
				xpoffInput.setHint("Input");
				
				s22ReLabel.setTextColor(Color.parseColor("#000000"));
				s22ImLabel.setTextColor(Color.parseColor("#000000"));
			
				rpoffLabel.setTextColor(Color.parseColor("#0000FF"));
				xpoffLabel.setTextColor(Color.parseColor("#0000FF"));
			}
			
			
			break;
			
		case android.R.id.home:
			finish();
			break;
		
		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}
		return retval;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Every input and both radio states go to the working file, so the next loadPrefs restores
		// the screen as it was.
		SharedPreferences prefs = getSharedPreferences(prefFileName,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = prefs.edit();
		
		edit.putString("doherty3_pa_peak2_match_S22re", s22ReInput.getText().toString());
		edit.putString("doherty3_pa_peak2_match_S22im", s22ImInput.getText().toString());
		
		edit.putString("doherty3_pa_peak2_match_Rpoff", rpoffInput.getText().toString());
		edit.putString("doherty3_pa_peak2_match_Xpoff", xpoffInput.getText().toString());
		
		edit.putString("doherty3_pa_peak2_match_RF", rfInput.getText().toString());
		edit.putString("doherty3_pa_peak2_match_XF", xfInput.getText().toString());
		
		edit.putString("doherty3_pa_peak2_match_Z1", z1Input.getText().toString());
		edit.putString("doherty3_pa_peak2_match_L1", l1Input.getText().toString());
		
		edit.putString("doherty3_pa_peak2_match_L2", l2Input.getText().toString());
		edit.putString("doherty3_pa_peak2_match_Zpa_off", zpaOffInput.getText().toString());
		
		edit.putString("doherty3_pa_peak2_match_Zpi", zpiInput.getText().toString());
		edit.putString("doherty3_pa_peak2_match_Zp2aF", zp2aFInput.getText().toString());

		edit.putBoolean("radio_doherty3_pa_peak2_match_Zpoff", zpoffRadio.isChecked());
		edit.putBoolean("radio_doherty3_pa_peak2_match_S22", s22Radio.isChecked());
		
		// Clearing this flag makes the next loadPrefs prefer this screen's own saved Zpi and
		// Zp2aF, unless the flag is set true again before then.
		edit.putBoolean("doherty3_pa_load_impedance_peak2_chanced", false);
		
		
		edit.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// A file named by the setup screen is loaded once. peak2MatchLoaded is then set so later resumes keep
		// the user's edits.
		if(setup_save_load_doherty3.peak2MatchLoaded==false)
		{
			// onResume runs after onCreate, so the first time this applies, the setup file's
			// values replace those loaded from the working file.
			if(setup_save_load_doherty3.selectedSetupFile!=null&&setup_save_load_doherty3.selectedSetupFile!="")
			{
				this.loadPrefs(setup_save_load_doherty3.selectedSetupFile);
				setup_save_load_doherty3.peak2MatchLoaded=true;
			}
		}

	}
}
