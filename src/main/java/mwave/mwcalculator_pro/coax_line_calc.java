/*
 * Taps on Clear, Analyze and Synthesize all go to onClick here, which either empties the six
 * results or checks the needed fields, converts them with the unit spinners' factors into the
 * shared CoaxLineModel, runs one of its two compute methods and formats the model's outputs back
 * onto the screen. Analyze writes impedance and phase into their input fields and Synthesize
 * writes outer diameter and length into theirs, so each mode's outputs become the other mode's
 * inputs. readInputs and writeInputs cover the material, diameter and length fields and the
 * spinners; impedance and phase live only in the working file, handled in onCreate and onPause.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Coaxial line calculator screen, see CoaxLineModel. Analyze computes impedance and electrical
 * length from the diameters and length; Synthesize computes the outer diameter and length from
 * the impedance and electrical length. Inputs are backed up to prefFileName on every pause and to
 * defaultFileName through the Save Default menu item.
 */
public class coax_line_calc extends Activity implements View.OnClickListener
{
	public String prefFileName;
	public String defaultFileName;
	public String fillInText;

	/**
	 * One model per screen, reused for every calculation; onClick overwrites its inputs before
	 * each compute call.
	 */
	CoaxLineModel model = new CoaxLineModel();

	EditText frequencyField;
	EditText permittivityField;
	EditText lossTangentField;
	EditText conductivityField;
	EditText innerDiameterField;
	EditText outerDiameterField;
	EditText lengthField;
	EditText impedanceField;
	EditText phaseField;

	TextView inductanceText;
	TextView capacitanceText;
	TextView attenuationText;
	TextView delayText;
	TextView velocityText;
	TextView cutoffText;
	TextView lengthUnitLabel;

	Spinner frequencyUnitSpinner;
	Spinner dimensionUnitSpinner;
	Spinner lineLengthUnitSpinner;

	/**
	 * Kept as fields and reused by format; the plain pattern shows at most four decimals.
	 */
	DecimalFormat plainFormat = new DecimalFormat("#.####");
	DecimalFormat scientificFormat = new DecimalFormat("#.###E0");

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coax_line);

		// For the compatibility with sdk_level_14 and above
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		frequencyField = (EditText)findViewById(R.id.coax_line_f);
		permittivityField = (EditText)findViewById(R.id.coax_line_er);
		lossTangentField = (EditText)findViewById(R.id.coax_line_tand);
		conductivityField = (EditText)findViewById(R.id.coax_line_sigma);
		innerDiameterField = (EditText)findViewById(R.id.coax_line_d);
		outerDiameterField = (EditText)findViewById(R.id.coax_line_D);
		lengthField = (EditText)findViewById(R.id.coax_line_len);
		impedanceField = (EditText)findViewById(R.id.coax_line_Z0);
		phaseField = (EditText)findViewById(R.id.coax_line_phi);

		inductanceText = (TextView)findViewById(R.id.coax_line_L);
		capacitanceText = (TextView)findViewById(R.id.coax_line_C);
		attenuationText = (TextView)findViewById(R.id.coax_line_loss);
		delayText = (TextView)findViewById(R.id.coax_line_delay);
		velocityText = (TextView)findViewById(R.id.coax_line_vf);
		cutoffText = (TextView)findViewById(R.id.coax_line_fc);
		lengthUnitLabel = (TextView)findViewById(R.id.coax_line_d_);

		frequencyUnitSpinner = (Spinner)findViewById(R.id.coax_line_spinner_f);
		dimensionUnitSpinner = (Spinner)findViewById(R.id.coax_line_spinner_D);
		lineLengthUnitSpinner = (Spinner)findViewById(R.id.coax_line_spinner_len);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		frequencyUnitSpinner.setAdapter(adapter);

		adapter = ArrayAdapter.createFromResource(this, R.array.unit_m4, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		dimensionUnitSpinner.setAdapter(adapter);
		// The inner diameter shares the outer diameter's unit; its label follows the spinner.
		dimensionUnitSpinner.setOnItemSelectedListener(new CoaxUnitSelectListener(this));

		adapter = ArrayAdapter.createFromResource(this, R.array.unit_m4, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		lineLengthUnitSpinner.setAdapter(adapter);

		findViewById(R.id.button_clear).setOnClickListener(this);
		findViewById(R.id.button_coax_line_analyze).setOnClickListener(this);
		findViewById(R.id.button_coax_line_synthesize).setOnClickListener(this);

		SharedPreferences myPrefs = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
		// Impedance and phase are read apart from readInputs, so only the working file holds them
		// and Reset Default does not restore them.
		readInputs(myPrefs);
		impedanceField.setText(myPrefs.getString("coax_line_Z0", ""));
		phaseField.setText(myPrefs.getString("coax_line_phi", ""));
	}

	/** Fills the inputs and spinners from the given preferences, with the first-run defaults. */
	private void readInputs(SharedPreferences prefs)
	{
		// Defaults apply per key, so a file with only some keys saved mixes saved and first-run
		// values.
		frequencyField.setText(prefs.getString("coax_line_f", "1"));
		permittivityField.setText(prefs.getString("coax_line_er", "2.1"));
		lossTangentField.setText(prefs.getString("coax_line_tand", "0.0002"));
		conductivityField.setText(prefs.getString("coax_line_sigma", "5.8e7"));
		innerDiameterField.setText(prefs.getString("coax_line_d", "0.91"));
		outerDiameterField.setText(prefs.getString("coax_line_D", "2.95"));
		lengthField.setText(prefs.getString("coax_line_len", "1"));
		frequencyUnitSpinner.setSelection(prefs.getInt("coax_line_spinner_f", 3));
		// Spinner defaults are positions into the unit arrays; the inner diameter has no spinner
		// of its own and uses this one's unit.
		dimensionUnitSpinner.setSelection(prefs.getInt("coax_line_spinner_D", 1));
		lineLengthUnitSpinner.setSelection(prefs.getInt("coax_line_spinner_len", 3));
	}

	/** Stores the inputs and spinner positions in the given preferences. */
	private void writeInputs(SharedPreferences.Editor edit)
	{
		edit.putString("coax_line_f", frequencyField.getText().toString());
		edit.putString("coax_line_er", permittivityField.getText().toString());
		edit.putString("coax_line_tand", lossTangentField.getText().toString());
		edit.putString("coax_line_sigma", conductivityField.getText().toString());
		edit.putString("coax_line_d", innerDiameterField.getText().toString());
		edit.putString("coax_line_D", outerDiameterField.getText().toString());
		edit.putString("coax_line_len", lengthField.getText().toString());
		edit.putInt("coax_line_spinner_f", frequencyUnitSpinner.getSelectedItemPosition());
		edit.putInt("coax_line_spinner_D", dimensionUnitSpinner.getSelectedItemPosition());
		edit.putInt("coax_line_spinner_len", lineLengthUnitSpinner.getSelectedItemPosition());
	}

	/** Factor of the unit selected in the spinner, from the value array beside its label array. */
	private double factor(Spinner spinner, int values)
	{
		// The label array shown in a spinner and the value array passed here must list units in
		// the same order, since the selected position indexes the value array directly; each entry
		// is parsed as a double, so the value array must hold numbers.
		return Double.parseDouble(getResources().getStringArray(values)[spinner.getSelectedItemPosition()]);
	}

	private boolean filled(EditText field)
	{
		// Empty text and a single space both count as missing; other text, such as two spaces or
		// letters, passes and reaches Double.valueOf.
		return field.getText().length() != 0 && !field.getText().toString().equals(" ");
	}

	private String format(double value)
	{
		// Values between 0.001 and 10000, exclusive, or exactly zero use the plain pattern, e.g.
		// 2.95 stays "2.95"; negative, tiny and large values use the scientific pattern. The comma
		// replacement turns a locale's decimal comma into a dot, so numbers written back into
		// input fields parse again with Double.valueOf.
		if ((value < 10000 && value > 0.001) || value == 0)
			return plainFormat.format(value).replace(",", ".");
		return scientificFormat.format(value).replace(",", ".");
	}

	// Clear, Analyze and Synthesize buttons.
	@Override
	public void onClick(View v)
	{
		// Clear empties only the six result views; the inputs and the impedance and phase fields
		// keep their text.
		if (v.getId() == R.id.button_clear)
		{
			inductanceText.setText("");
			capacitanceText.setText("");
			attenuationText.setText("");
			delayText.setText("");
			velocityText.setText("");
			cutoffText.setText("");
			return;
		}
		// Any id other than Analyze takes the Synthesize path.
		boolean analyze = v.getId() == R.id.button_coax_line_analyze;
		((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(frequencyField.getWindowToken(), 0);
		// Both modes need frequency, permittivity, loss tangent, conductivity and inner diameter;
		// Analyze adds outer diameter and length, Synthesize adds impedance and phase. Filled
		// fields can still hold non-numbers, which make Double.valueOf throw
		// NumberFormatException.
		if (!filled(frequencyField) || !filled(permittivityField) || !filled(lossTangentField)
				|| !filled(conductivityField) || !filled(innerDiameterField)
				|| (analyze && (!filled(outerDiameterField) || !filled(lengthField)))
				|| (!analyze && (!filled(impedanceField) || !filled(phaseField))))
		{
			Toast toast = Toast.makeText(this, fillInText, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		// Both diameters share dimensionScale while the line length has its own spinner; both
		// spinners use the same unit arrays.
		double dimensionScale = factor(dimensionUnitSpinner, R.array.unit_m4_d);
		double lengthScale = factor(lineLengthUnitSpinner, R.array.unit_m4_d);
		model.frequency = Double.valueOf(frequencyField.getText().toString()) * factor(frequencyUnitSpinner, R.array.freq2_d);
		model.relativePermittivity = Double.valueOf(permittivityField.getText().toString());
		model.lossTangent = Double.valueOf(lossTangentField.getText().toString());
		model.conductivity = Double.valueOf(conductivityField.getText().toString());
		model.innerDiameter = Double.valueOf(innerDiameterField.getText().toString()) * dimensionScale;
		if (analyze)
		{
			// Only the Analyze path sets outerDiameter and length on the model; Synthesize reads
			// them back from the model after computeFromElectricalLength.
			model.outerDiameter = Double.valueOf(outerDiameterField.getText().toString()) * dimensionScale;
			model.length = Double.valueOf(lengthField.getText().toString()) * lengthScale;
			model.computeFromDimensions();
			impedanceField.setText(format(model.impedance));
			phaseField.setText(format(model.phaseDegrees));
		}
		else
		{
			// Impedance and phase go into the model as typed, without a unit factor.
			model.impedance = Double.valueOf(impedanceField.getText().toString());
			model.phaseDegrees = Double.valueOf(phaseField.getText().toString());
			model.computeFromElectricalLength();
			// Dividing by the scale turns the model's values back into the units chosen in the
			// spinners, the reverse of the multiplication above; e.g. a factor of 0.001 turns a
			// model value of 0.00295 into 2.95.
			outerDiameterField.setText(format(model.outerDiameter / dimensionScale));
			lengthField.setText(format(model.length / lengthScale));
		}
		// Inductance, capacitance and delay are multiplied by 1e9, 1e12 and 1e9 for display and
		// the cutoff value is divided by 1e9; attenuation and velocity are shown as the model
		// holds them.
		inductanceText.setText(format(model.inductance / 1e-9));
		capacitanceText.setText(format(model.capacitance / 1e-12));
		attenuationText.setText(format(model.totalAttenuation));
		delayText.setText(format(model.delay / 1e-9));
		velocityText.setText(format(model.velocityPercent));
		cutoffText.setText(format(model.cutoffRatio / 1e9));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.help:
				startActivity(new Intent(this, coax_line_help.class));
				return true;
			case R.id.Save_Default:
				SharedPreferences.Editor edit = getSharedPreferences(defaultFileName, MODE_PRIVATE).edit();
				// Writes the same keys as onPause, minus impedance and phase, into the default
				// file.
				writeInputs(edit);
				edit.commit();
				return true;
			case R.id.Reset_Default:
				readInputs(getSharedPreferences(defaultFileName, MODE_PRIVATE));
				// Impedance and phase are not in the default file, so they are emptied rather than
				// restored.
				impedanceField.setText("");
				phaseField.setText("");
				return true;
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	// Backs up the inputs in case the user leaves without Save Default.
	@Override
	protected void onPause()
	{
		super.onPause();
		SharedPreferences.Editor edit = getSharedPreferences(prefFileName, MODE_PRIVATE).edit();
		writeInputs(edit);
		// Impedance and phase are added here, next to writeInputs, because only this working file
		// keeps them.
		edit.putString("coax_line_Z0", impedanceField.getText().toString());
		edit.putString("coax_line_phi", phaseField.getText().toString());
		edit.commit();
	}
}
