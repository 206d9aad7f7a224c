/*
 * Runs a paged calculator screen for coupled-line equivalent circuits: each page shows an equation
 * image and a circuit image and sets up to five labelled input rows in each of two columns. The
 * next and previous buttons and horizontal flings move currentPage forward or back, wrapping
 * within 1..numberOfPages. Every move calls showPage, which relabels the rows, sets which
 * captions, units and inputs are visible, and restores that page's saved strings; then both
 * ViewSwitchers flip once. Odd pages draw into the right-hand ImageViews and even pages into the
 * left-hand ones, so consecutive pages always use opposite sides. bindViews must run after
 * setContentView; it looks up every view and attaches the calculate and clear listeners, each of
 * which is given this activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

/**
 * The activity is its own gesture listener and its own click listener, so one instance serves both
 * the fling detector built in bindViews and the next and previous buttons; onClick and onFling
 * both end up in showNextPage or showPreviousPage.
 */
public class coupledline_eq_calc extends Activity implements
		GestureDetector.OnGestureListener, View.OnClickListener {

	/**
	 * Built in bindViews with this activity as both context and listener; both dispatchTouchEvent
	 * and onTouchEvent hand events to it, so bindViews has to have run before any touch arrives,
	 * which onCreate ensures.
	 */
	private GestureDetector gestureDetector = null;

	/**
	 * Left-column inputs for rows one to five. showPage decides on every page change which of them
	 * are visible, which carry the "Input" hint and which get text back from the saved strings.
	 * Leaving out the private modifier makes them reachable by other classes in this package that
	 * hold this activity.
	 */
	EditText leftInput1;
	EditText leftInput2;
	EditText leftInput3;

	EditText leftInput4;
	private EditText leftInput5;

	/**
	 * Right-column inputs, matched row for row with the left column. They follow the same rules as
	 * the left inputs: showPage sets their visibility, hints and restored text, and the ones
	 * without a modifier are package-visible.
	 */
	EditText rightInput1;
	EditText rightInput2;
	EditText rightInput3;

	EditText rightInput4;
	private EditText rightInput5;

	/**
	 * These hold the drawables that showPage last put into each side's ImageViews. After showPage,
	 * showNextPage and showPreviousPage compare the left value with the right one to choose
	 * between no animation and a sliding one. Both right entries are set by page 1, so they are
	 * non-null from the first move on. The left entries stay null until an even-numbered page has
	 * been shown.
	 */
	private Drawable activeEquationDrawableLeft = null;
	private Drawable activeEquationDrawableRight = null;
	private Drawable activeCircuitDrawableLeft = null;
	private Drawable activeCircuitDrawableRight = null;

	/**
	 * A ViewSwitcher holds two children and each call to showNext or showPrevious toggles between
	 * them. Both switchers flip exactly once per page change, which keeps them in step with
	 * showPage alternating between the right ImageViews (odd pages) and the left ones (even
	 * pages).
	 */
	private ViewSwitcher equationSwitcher, circuitSwitcher;

	/**
	 * Row captions beside each input. showPage rewrites their text, colour and visibility on every
	 * page; on a given page a row's caption is shown or hidden together with its input.
	 */
	private TextView leftLabel1;
	private TextView leftLabel2;
	private TextView leftLabel3;
	private TextView leftLabel4;
	private TextView leftLabel5;
	private TextView rightLabel1;
	private TextView rightLabel2;
	private TextView rightLabel3;
	private TextView rightLabel4;
	private TextView rightLabel5;
	/**
	 * Unit captions to the right of each input, for example the ohm sign for impedances, H for
	 * inductances, F for capacitances or empty text for n; showPage sets their text and visibility
	 * per page.
	 */
	private TextView leftLabelUnit1;
	private TextView leftLabelUnit2;
	private TextView leftLabelUnit3;
	private TextView leftLabelUnit4;
	private TextView leftLabelUnit5;
	private TextView rightLabelUnit1;
	private TextView rightLabelUnit2;
	private TextView rightLabelUnit3;
	private TextView rightLabelUnit4;
	private TextView rightLabelUnit5;

	/**
	 * The left pair receives the circuit and equation of even pages and the right pair those of
	 * odd pages; the ids ending in 1 are the left views and those ending in 2 the right ones.
	 */
	private ImageView leftCircuitImage, leftEquationImage, rightCircuitImage,
			rightEquationImage;
	/**
	 * Shows currentPage as text. It is set in every case of showPage, including the blank page 19.
	 */
	private TextView pageNumberLabel;

	/**
	 * btnNext and btnPrevious both report to onClick, which tells them apart by id.
	 * buttonCalculate is made visible on every page except 19, where it is hidden.
	 */
	private Button btnNext, btnPrevious;
	private Button buttonCalculate;

	/**
	 * Saved input text per page, row and column, which showPage copies back into the inputs
	 * whenever that page is shown. Each starts as an empty string, so a page that was never filled
	 * opens with blank inputs. Nothing in this class assigns them after initialisation: showPage
	 * only reads them, and the package-visible ones can be set by other classes in the package
	 * that hold this activity.
	 */
	String savedLeftInput1Page1 = "";
	String savedLeftInput2Page1 = "";
	String savedRightInput1Page1 = "";
	private String savedRightInput2Page1 = "";

	String savedRightInput1Page2 = "";
	String savedLeftInput1Page2 = "";
	private String savedRightInput2Page2 = "";
	String savedLeftInput2Page2 = "";

	String savedRightInput1Page3 = "";
	String savedLeftInput1Page3 = "";
	String savedRightInput2Page3 = "";
	String savedLeftInput2Page3 = "";
	
	private String savedLeftInput1Page4Dummy = "";
	String savedRightInput1Page4 = "";
	String savedLeftInput1Page4 = "";
	String savedRightInput2Page4 = "";
	String savedLeftInput2Page4 = "";

	private String savedLeftInput1Page5Dummy = "";
	private String savedLeftInput2Page5Dummy = "";
	private String savedLeftInput3Page5Dummy = "";
	private String savedLeftInput4Page5Dummy = "";

	String savedRightInput1Page5 = "";
	String savedLeftInput1Page5 = "";
	String savedRightInput2Page5 = "";
	String savedLeftInput2Page5 = "";

	String savedRightInput1Page6 = "";
	String savedLeftInput1Page6 = "";
	private String savedRightInput2Page7 = "";
	String savedLeftInput2Page6 = "";
	/**
	 * Row-three strings for page 6, where Zoe and Zoo sit in row three because row two on the left
	 * holds n and right row two is hidden.
	 */
	String savedRightInput3Page6 = "";
	String savedLeftInput3Page6 = "";

	String savedRightInput1Page8 = "";
	String savedLeftInput1Page8 = "";
	String savedRightInput2Page8 = "";
	String savedLeftInput2Page8 = "";

	String savedRightInput1Page7 = "";
	String savedLeftInput1Page7 = "";
	/**
	 * Page 8 refills rightInput2 from this field rather than from savedRightInput2Page7.
	 */
	String savedRightInput2Page7Dummy = "";
	String savedLeftInput2Page7 = "";

	String savedRightInput1Page9 = "";
	String savedLeftInput1Page9 = "";
	String savedRightInput2Page9 = "";
	String savedLeftInput2Page9 = "";
	/**
	 * Row-three strings for page 9, read into leftInput3 and rightInput3 when that page's
	 * three-row layout is shown.
	 */
	private String savedLeftInput3Page9 = "";
	private String savedRightInput3Page9 = "";

	String savedRightInput1Page10 = "";
	String savedLeftInput1Page10 = "";
	String savedRightInput2Page10 = "";
	String savedLeftInput2Page10 = "";
	private String savedLeftInput3Page10 = "";
	private String savedRightInput3Page10 = "";

	String savedRightInput1Page11 = "";
	String savedLeftInput1Page11 = "";
	String savedRightInput2Page11 = "";
	String savedLeftInput2Page11 = "";
	private String savedLeftInput3Page11 = "";
	private String savedRightInput3Page11 = "";

	String savedRightInput1Page12 = "";
	String savedLeftInput1Page12 = "";
	String savedRightInput2Page12 = "";
	String savedLeftInput2Page12 = "";
	private String savedLeftInput3Page12 = "";
	private String savedRightInput3Page12 = "";

	String savedRightInput1Page13 = "";
	String savedLeftInput1Page13 = "";
	String savedRightInput2Page13 = "";
	String savedLeftInput2Page13 = "";
	private String savedLeftInput3Page13 = "";
	private String savedRightInput3Page13 = "";

	String savedRightInput1Page14 = "";
	String savedLeftInput1Page14 = "";
	String savedRightInput2Page14 = "";
	String savedLeftInput2Page14 = "";
	String savedLeftInput3Page14 = "";
	String savedRightInput3Page14 = "";

	String savedRightInput1Page15 = "";
	String savedLeftInput1Page15 = "";
	String savedRightInput2Page15 = "";
	String savedLeftInput2Page15 = "";
	private String savedLeftInput3Page15 = "";
	private String savedRightInput3Page15 = "";

	String savedRightInput1Page16 = "";
	String savedLeftInput1Page16 = "";
	private String savedRightInput2Page16 = "";
	String savedLeftInput2Page16 = "";
	String savedLeftInput3Page16 = "";
	String savedRightInput3Page16 = "";

	String savedRightInput1Page17 = "";
	String savedLeftInput1Page17 = "";
	String savedRightInput2Page17 = "";
	String savedLeftInput2Page17 = "";
	private String savedLeftInput3Page17 = "";
	private String savedRightInput3Page17 = "";

	String savedRightInput1Page18 = "";
	String savedLeftInput1Page18 = "";
	private String savedRightInput2Page18 = "";
	String savedLeftInput2Page18 = "";
	String savedLeftInput3Page18 = "";
	String savedRightInput3Page18 = "";

	/**
	 * Equation images (pageImageA to R, plus S) and circuit images (pageImageT to Z and
	 * pageDrawableA to L) that showPage loads. Each case loads its own pair and nulls the pair
	 * loaded by the case numbered one lower; page 1 nulls page 19's pair. As a result, only
	 * forward moves drop the references of the page just left.
	 */
	Drawable pageImageA = null;
	Drawable pageImageB;
	Drawable pageImageC;
	Drawable pageImageD;
	Drawable pageImageE;
	Drawable pageImageF;
	Drawable pageImageG;
	Drawable pageImageH;
	Drawable pageImageI;
	Drawable pageImageJ;
	Drawable pageImageK;
	Drawable pageImageL;
	Drawable pageImageM;
	Drawable pageImageN;
	Drawable pageImageO;
	Drawable pageImageP;
	Drawable pageImageQ;
	Drawable pageImageR;
	Drawable pageImageS;
	Drawable pageImageT;

	Drawable pageImageU, pageImageV, pageImageW, pageImageX, pageImageY,
			pageImageZ;

	Drawable pageDrawableA, pageDrawableB, pageDrawableC, pageDrawableD,
			pageDrawableE, pageDrawableF, pageDrawableG, pageDrawableH,
			pageDrawableI, pageDrawableJ, pageDrawableK, pageDrawableL;

	/**
	 * Starts at 0 so that the showNextPage call at the end of onCreate lands on page 1. After
	 * that, the wrap in the two move methods keeps it between 1 and numberOfPages.
	 */
	int currentPage = 0;
	/**
	 * Upper bound of the wrap: with 16, next from 16 gives 1 and previous from 1 gives 16. Because
	 * 16 is even (left side) and 1 is odd (right side), the left/right alternation that the single
	 * switcher flip relies on survives the wrap. An odd count would put two consecutive pages on
	 * the same side.
	 */
	int numberOfPages = 16;

	/**
	 * Set to 0 on pages 1 to 11 and to 12 on pages 12 and 13. Pages 14 onward do not touch it, so
	 * it keeps whatever value the previously shown page left.
	 */
	int menuLayout = 0;

	/**
	 * onFling uses flingVelocityXMin as the minimum horizontal speed in pixels per second and
	 * flingVelocityXMax as the minimum horizontal distance in pixels. Both are compared with a
	 * strict greater-than, so a swipe has to exceed both values of 100.
	 */
	int flingVelocityXMin = 100;
	int flingVelocityXMax = 100;

	/** Sets up the images, labels and inputs of the given page */
	private void showPage(int pageNumber) {

		// Row two is cleared on both sides before the switch. A page that does not restore
		// rightInput2 (pages 6, 9, 11 and 19) therefore shows it empty. Inputs three to five are
		// not cleared here and keep their text unless the case sets them.
		leftInput2.setText("");
		rightInput2.setText("");

		// There is no default branch: a number outside 1..19 leaves every view as it was, apart
		// from the two row-two inputs just cleared.
		switch (pageNumber) {
		// Page 1 goes to the right-hand ImageViews. The left column shows two rows (Z0 and Zoe)
		// and the right column one row (Zoo); only row one on each side gets the "Input" hint and
		// a blue caption.
		case 1:
			menuLayout = 0;
			pageNumberLabel.setText("1");
			// Releases the drawables loaded by page 19's case, following the one-lower rule
			// described at the drawable fields.
			pageImageS = null;
			pageDrawableL = null;
			// getCurrent gives the drawable the resource is currently showing. The same object is
			// stored below as the active right-hand equation, so the identity check in the move
			// methods compares exactly what was set on the view.
			pageImageA = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_1).getCurrent();
			rightEquationImage.setImageDrawable(pageImageA);
			pageImageT = getResources().getDrawable(R.drawable.tem_circuit_1a)
					.getCurrent();
			rightCircuitImage.setImageDrawable(pageImageT);
			activeEquationDrawableRight = pageImageA;
			activeCircuitDrawableRight = pageImageT;
			buttonCalculate.setVisibility(View.VISIBLE);
			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel1.setText("Zoo");
			rightLabelUnit1.setText("\u2126");
			// Restores the page 1 strings. rightInput2 is refilled as well, even though right row
			// two is hidden on this page.
			leftInput1.setText(savedLeftInput1Page1);
			rightInput1.setText(savedRightInput1Page1);
			leftInput2.setText(savedLeftInput2Page1);
			rightInput2.setText(savedRightInput2Page1);
			// Row-one hints read "Input", and row-two hints are emptied because pages 12 to 14 set
			// "Input" on row two and these views are shared by all pages.
			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");
			// Row one is blue and rows two and three black on this page. Setting the colours on
			// every visit undoes the blue row two left by pages 12 to 14.
			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			// Hidden rows use INVISIBLE rather than GONE, so they keep their space in the layout
			// and the visible rows stay at the same positions from page to page.
			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.INVISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);
			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.INVISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			break;
		// Page 2 uses the left-hand ImageViews with the same equation resource as page 1 but
		// circuit tem_circuit_1b. Its labels and row layout match page 1, and its inputs come from
		// the Page2 strings.
		case 2:
			menuLayout = 0;
			pageNumberLabel.setText("2");
			pageImageA = null;
			pageImageT = null;
			pageImageB = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_1).getCurrent();
			leftEquationImage.setImageDrawable(pageImageB);
			pageImageU = getResources().getDrawable(R.drawable.tem_circuit_1b)
					.getCurrent();
			leftCircuitImage.setImageDrawable(pageImageU);
			activeEquationDrawableLeft = pageImageB;
			activeCircuitDrawableLeft = pageImageU;
			buttonCalculate.setVisibility(View.VISIBLE);
			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel1.setText("Zoo");
			rightLabelUnit1.setText("\u2126");
			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");
			leftInput1.setText(savedLeftInput1Page2);
			rightInput1.setText(savedRightInput1Page2);
			leftInput2.setText(savedLeftInput2Page2);
			rightInput2.setText(savedRightInput2Page2);
			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.INVISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);
			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.INVISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			break;
		// Page 3 (right side) shows two rows in each column: Z0 and Zoe on the left, L and Zoo on
		// the right. For the first time, right row two becomes visible.
		case 3:
			menuLayout = 0;
			pageNumberLabel.setText("3");
			pageImageB = null;
			pageImageU = null;
			pageImageC = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_2).getCurrent();
			rightEquationImage.setImageDrawable(pageImageC);
			pageImageV = getResources().getDrawable(R.drawable.tem_circuit_2)
					.getCurrent();
			rightCircuitImage.setImageDrawable(pageImageV);
			activeEquationDrawableRight = pageImageC;
			activeCircuitDrawableRight = pageImageV;
			buttonCalculate.setVisibility(View.VISIBLE);

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			// Row-one captions change per page while row two keeps Zoe and Zoo; each unit caption
			// is set in the same step as its symbol so the two never disagree.
			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("L");
			rightLabelUnit1.setText("H");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel2.setText("Zoo");
			rightLabelUnit2.setText("\u2126");

			leftInput1.setText(savedLeftInput1Page3);
			rightInput1.setText(savedRightInput1Page3);
			leftInput2.setText(savedLeftInput2Page3);
			rightInput2.setText(savedRightInput2Page3);

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;
		// Page 4 (left side) asks for C in farads and L in henries in row one, with Zoe and Zoo in
		// row two, using equation tem_circuit_eq_3 and circuit tem_circuit_3.
		case 4:
			menuLayout = 0;
			pageNumberLabel.setText("4");
			pageImageC = null;
			pageImageV = null;
			pageImageD = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_3).getCurrent();
			leftEquationImage.setImageDrawable(pageImageD);
			pageImageW = getResources().getDrawable(R.drawable.tem_circuit_3)
					.getCurrent();
			leftCircuitImage.setImageDrawable(pageImageW);
			activeEquationDrawableLeft = pageImageD;
			activeCircuitDrawableLeft = pageImageW;
			buttonCalculate.setVisibility(View.VISIBLE);

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("C");
			leftLabelUnit1.setText("F");
			rightLabel1.setText("L");
			rightLabelUnit1.setText("H");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel2.setText("Zoo");
			rightLabelUnit2.setText("\u2126");

			leftInput1.setText(savedLeftInput1Page4);
			rightInput1.setText(savedRightInput1Page4);
			leftInput2.setText(savedLeftInput2Page4);
			rightInput2.setText(savedRightInput2Page4);

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;
		// Page 5 (right side) uses circuit tem_circuit_4, the same circuit page 6 shows, paired
		// with equation tem_circuit_eq_4 where page 6 uses eq_4b.
		case 5:
			menuLayout = 0;
			pageNumberLabel.setText("5");
			pageImageD = null;
			pageImageW = null;
			pageImageE = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_4).getCurrent();

			rightEquationImage.setImageDrawable(pageImageE);

			pageImageX = getResources().getDrawable(R.drawable.tem_circuit_4)
					.getCurrent();
			rightCircuitImage.setImageDrawable(pageImageX);
			activeEquationDrawableRight = pageImageE;
			activeCircuitDrawableRight = pageImageX;
			buttonCalculate.setVisibility(View.VISIBLE);

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			
			leftInput1.setText(savedLeftInput1Page5);
			rightInput1.setText(savedRightInput1Page5);
			leftInput2.setText(savedLeftInput2Page5);
			rightInput2.setText(savedRightInput2Page5);


			
			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("L");
			rightLabelUnit1.setText("H");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel2.setText("Zoo");
			rightLabelUnit2.setText("\u2126");

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;
		// Page 6 (left side) shows three rows on the left (Z0, n, Zoe) and rows one and three on
		// the right (L, Zoo). Right row two stays hidden, and because it is not refilled it holds
		// the empty text set at the top of showPage.
		case 6:
			menuLayout = 0;
			pageNumberLabel.setText("6");
			pageImageE = null;
			pageImageX = null;
			pageImageF = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_4b).getCurrent();

			leftEquationImage.setImageDrawable(pageImageF);

			pageImageY = getResources().getDrawable(R.drawable.tem_circuit_4)
					.getCurrent();
			leftCircuitImage.setImageDrawable(pageImageY);
			activeEquationDrawableLeft = pageImageF;
			activeCircuitDrawableLeft = pageImageY;
			buttonCalculate.setVisibility(View.VISIBLE);

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftInput1.setText(savedLeftInput1Page6);
			rightInput1.setText(savedRightInput1Page6);
			leftInput2.setText(savedLeftInput2Page6);
		    // Row three is restored on both sides because Zoe and Zoo sit in row three on this
		    // page.
		    leftInput3.setText(savedLeftInput3Page6);
		    rightInput3.setText(savedRightInput3Page6);
		    

			
			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("L");
			rightLabelUnit1.setText("H");
			// n has no unit, so its unit caption is given empty text but left visible.
			leftLabel2.setText("n");
			leftLabelUnit2.setText("");
			leftLabel3.setText("Zoe");
			leftLabelUnit3.setText("\u2126");
			rightLabel3.setText("Zoo");
			rightLabelUnit3.setText("\u2126");

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.INVISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.VISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.INVISIBLE);
			rightInput3.setVisibility(View.VISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.VISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.VISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;

		// Page 7 is on the right. All of its inputs are filled from the fields page 7 saves to.
		// Any change to how pages 7 and 8
		// save their values must keep these assignments consistent with each other.
		case 7:
			menuLayout = 0;
			pageNumberLabel.setText("7");
			pageImageF = null;
			pageImageY = null;
			pageImageG = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_5).getCurrent();

			rightEquationImage.setImageDrawable(pageImageG);

			pageImageZ = getResources().getDrawable(R.drawable.tem_circuit_5)
					.getCurrent();
			rightCircuitImage.setImageDrawable(pageImageZ);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableRight = pageImageG;
			activeCircuitDrawableRight = pageImageZ;
			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			// Right row one becomes C in farads on this page, where pages 3 and 5 used L in
			// henries.
			rightLabel1.setText("C");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel2.setText("Zoo");
			rightLabelUnit2.setText("\u2126");

			// Page 7 restores its own values, which the calculate listener stores in the Page8 fields.
			leftInput1.setText(savedLeftInput1Page8);
			rightInput1.setText(savedRightInput1Page8);
			leftInput2.setText(savedLeftInput2Page8);
			rightInput2.setText(savedRightInput2Page8);


			// leftLabel5 is not set in this case, so it keeps the INVISIBLE state that every other
			// case gives it.
			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;

		// Page 8 (left side) asks for L1 and L2, both in henries, in row one, with Zoe and Zoo in
		// row two, using circuit tem_circuit_6.
		case 8:
			menuLayout = 0;
			pageNumberLabel.setText("8");
			pageImageG = null;
			pageImageZ = null;
			pageImageH = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_6).getCurrent();
			leftEquationImage.setImageDrawable(pageImageH);
			pageDrawableA = getResources().getDrawable(R.drawable.tem_circuit_6)
					.getCurrent();
			leftCircuitImage.setImageDrawable(pageDrawableA);
			buttonCalculate.setVisibility(View.VISIBLE);
			activeEquationDrawableLeft = pageImageH;
			activeCircuitDrawableLeft = pageDrawableA;
			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("L1");
			leftLabelUnit1.setText("H");
			rightLabel1.setText("L2");
			rightLabelUnit1.setText("H");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel2.setText("Zoo");
			rightLabelUnit2.setText("\u2126");

			// Page 8's values are stored by the calculate listener in the Page7 fields.
			leftInput1.setText(savedLeftInput1Page7);
			rightInput1.setText(savedRightInput1Page7);
			leftInput2.setText(savedLeftInput2Page7);
			// rightInput2 is refilled from savedRightInput2Page7Dummy rather than from
			// savedRightInput2Page7.
			rightInput2.setText(savedRightInput2Page7Dummy);

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;

		// Page 9 (right side) shows the same circuit resource as page 8 with equation
		// tem_circuit_eq_6b. It adds an n row, giving page 6's layout of three left rows and right
		// rows one and three.
		case 9:
			menuLayout = 0;
			pageNumberLabel.setText("9");
			pageImageH = null;
			pageDrawableA = null;
			pageImageI = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_6b).getCurrent();

			rightEquationImage.setImageDrawable(pageImageI);

			pageDrawableB = getResources().getDrawable(R.drawable.tem_circuit_6)
					.getCurrent();
			rightCircuitImage.setImageDrawable(pageDrawableB);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableRight = pageImageI;
			activeCircuitDrawableRight = pageDrawableB;
			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("L1");
			leftLabelUnit1.setText("H");
			rightLabel1.setText("L2");
			rightLabelUnit1.setText("H");
			leftLabel2.setText("n");
			leftLabelUnit2.setText("");
			leftLabel3.setText("Zoe");
			leftLabelUnit3.setText("\u2126");
			rightLabel3.setText("Zoo");
			rightLabelUnit3.setText("\u2126");

			leftInput1.setText(savedLeftInput1Page9);
			rightInput1.setText(savedRightInput1Page9);
			leftInput2.setText(savedLeftInput2Page9);
			leftInput3.setText(savedLeftInput3Page9);
			rightInput3.setText(savedRightInput3Page9);

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.INVISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.VISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.INVISIBLE);
			rightInput3.setVisibility(View.VISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			// Unlike on pages 6 and 11, the unit caption beside n is hidden here; it has empty
			// text either way.
			leftLabelUnit2.setVisibility(View.INVISIBLE);
			leftLabelUnit3.setVisibility(View.VISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.VISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;

		// Page 10 (left side) asks for C1 and C2, both in farads, in row one, with Zoe and Zoo in
		// row two, using circuit tem_circuit_7.
		case 10:
			menuLayout = 0;
			pageNumberLabel.setText("10");
			pageImageI = null;
			pageDrawableB = null;
			pageImageJ = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_7).getCurrent();
			leftEquationImage.setImageDrawable(pageImageJ);
			pageDrawableC = getResources().getDrawable(R.drawable.tem_circuit_7)
					.getCurrent();
			leftCircuitImage.setImageDrawable(pageDrawableC);
			buttonCalculate.setVisibility(View.VISIBLE);
			activeEquationDrawableLeft = pageImageJ;
			activeCircuitDrawableLeft = pageDrawableC;
			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("C1");
			leftLabelUnit1.setText("F");
			rightLabel1.setText("C2");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel2.setText("Zoo");
			rightLabelUnit2.setText("\u2126");

			leftInput1.setText(savedLeftInput1Page10);
			rightInput1.setText(savedRightInput1Page10);
			leftInput2.setText(savedLeftInput2Page10);
			rightInput2.setText(savedRightInput2Page10);

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;

		// Page 11 (right side) reuses page 10's circuit with equation tem_circuit_eq_7b. It
		// follows page 9's three-row layout, with capacitances in place of inductances.
		case 11:
			menuLayout = 0;
			pageNumberLabel.setText("11");
			pageImageJ = null;
			pageDrawableC = null;
			pageImageK = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_7b).getCurrent();

			rightEquationImage.setImageDrawable(pageImageK);
			pageDrawableD = getResources().getDrawable(R.drawable.tem_circuit_7)
					.getCurrent();
			rightCircuitImage.setImageDrawable(pageDrawableD);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableRight = pageImageK;
			activeCircuitDrawableRight = pageDrawableD;
			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("C1");
			leftLabelUnit1.setText("F");
			rightLabel1.setText("C2");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("n");
			leftLabelUnit2.setText("");
			leftLabel3.setText("Zoe");
			leftLabelUnit3.setText("\u2126");
			rightLabel3.setText("Zoo");
			rightLabelUnit3.setText("\u2126");

			leftInput1.setText(savedLeftInput1Page11);
			rightInput1.setText(savedRightInput1Page11);
			leftInput2.setText(savedLeftInput2Page11);
			leftInput3.setText(savedLeftInput3Page11);
			rightInput3.setText(savedRightInput3Page11);

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.INVISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.VISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.INVISIBLE);
			rightInput3.setVisibility(View.VISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.VISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.VISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			break;

		// Pages 12 and 13 are the only pages with four rows per side and the only ones that set
		// menuLayout to 12. On both, rows one and two in each column get the "Input" hint and a
		// blue caption.
		case 12:
			menuLayout = 12;
			pageNumberLabel.setText("12");
			pageImageK = null;
			pageDrawableD = null;
			pageImageL = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_8).getCurrent();
			leftEquationImage.setImageDrawable(pageImageL);
			pageDrawableE = getResources()
					.getDrawable(R.drawable.tem_circuit_8a).getCurrent();
			leftCircuitImage.setImageDrawable(pageDrawableE);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableLeft = pageImageL;
			activeCircuitDrawableLeft = pageDrawableE;

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("Input");
			rightInput2.setHint("Input");

			leftInput1.setText(savedLeftInput1Page12);
			rightInput1.setText(savedRightInput1Page12);
			leftInput2.setText(savedLeftInput2Page12);
			rightInput2.setText(savedRightInput2Page12);
			
			// Rows three to five are emptied on every visit because only rows one and two have
			// saved strings here. Zoe, Zoo, Z1 and Z2 therefore always start blank.
			leftInput3.setText("");
			rightInput3.setText("");

			leftInput4.setText("");
			rightInput4.setText("");

			leftInput5.setText("");
			rightInput5.setText("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			leftLabel4.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#0000FF"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel4.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("C");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("Lp");
			leftLabelUnit2.setText("H");
			// M gets no unit text; its unit caption is hidden further down instead.
			rightLabel2.setText("M");
			leftLabel3.setText("Zoe");
			leftLabelUnit3.setText("\u2126");
			rightLabel3.setText("Zoo");
			rightLabelUnit3.setText("\u2126");
			leftLabel4.setText("Z1");
			leftLabelUnit4.setText("\u2126");
			rightLabel4.setText("Z2");
			rightLabelUnit4.setText("\u2126");

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.VISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.VISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.VISIBLE);
			leftInput4.setVisibility(View.VISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.VISIBLE);
			rightInput4.setVisibility(View.VISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.VISIBLE);
			leftLabelUnit4.setVisibility(View.VISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.VISIBLE);
			rightLabelUnit4.setVisibility(View.VISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			break;
		// Page 13 (right side) repeats page 12's labels, colours and equation resource with
		// circuit tem_circuit_8b, and reads its inputs from the Page13 strings.
		case 13:
			menuLayout = 12;
			pageNumberLabel.setText("13");
			pageImageL = null;
			pageDrawableE = null;
			pageImageM = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_8).getCurrent();
			rightEquationImage.setImageDrawable(pageImageM);
			pageDrawableF = getResources()
					.getDrawable(R.drawable.tem_circuit_8b).getCurrent();
			rightCircuitImage.setImageDrawable(pageDrawableF);
			buttonCalculate.setVisibility(View.VISIBLE);
			activeEquationDrawableRight = pageImageM;
			activeCircuitDrawableRight = pageDrawableF;

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("Input");
			rightInput2.setHint("Input");

			leftInput1.setText(savedLeftInput1Page13);
			rightInput1.setText(savedRightInput1Page13);
			leftInput2.setText(savedLeftInput2Page13);
			rightInput2.setText(savedRightInput2Page13);

			leftInput3.setText("");
			rightInput3.setText("");

			leftInput4.setText("");
			rightInput4.setText("");

			leftInput5.setText("");
			rightInput5.setText("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			leftLabel4.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#0000FF"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel4.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("C");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("Lp");
			leftLabelUnit2.setText("H");
			rightLabel2.setText("M");
			leftLabel3.setText("Zoe");
			leftLabelUnit3.setText("\u2126");
			rightLabel3.setText("Zoo");
			rightLabelUnit3.setText("\u2126");
			leftLabel4.setText("Z1");
			leftLabelUnit4.setText("\u2126");
			rightLabel4.setText("Z2");
			rightLabelUnit4.setText("\u2126");

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.VISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.VISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.VISIBLE);
			leftInput4.setVisibility(View.VISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.VISIBLE);
			rightInput4.setVisibility(View.VISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.VISIBLE);
			leftLabelUnit4.setVisibility(View.VISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.VISIBLE);
			rightLabelUnit4.setVisibility(View.VISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);

			break;
		// Page 14 (left side) does not set menuLayout, so after a forward move from page 13 the
		// value is still 12. Only the left column gets the "Input" hint and blue caption on row
		// two. The right column's row two (Z in ohms) is shown but stays plain.
		case 14:

			pageNumberLabel.setText("14");
			pageImageM = null;
			pageDrawableF = null;
			pageImageN = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_9).getCurrent();
			leftEquationImage.setImageDrawable(pageImageN);
			pageDrawableG = getResources()
					.getDrawable(R.drawable.tem_circuit_9).getCurrent();
			leftCircuitImage.setImageDrawable(pageDrawableG);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableLeft = pageImageN;
			activeCircuitDrawableLeft = pageDrawableG;

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("Input");
			rightInput2.setHint("");

			leftInput1.setText(savedLeftInput1Page14);
			rightInput1.setText(savedRightInput1Page14);
			leftInput2.setText(savedLeftInput2Page14);
			rightInput2.setText(savedRightInput2Page14);
			// Row three holds Zoe and Zoo and is restored from the Page14 strings. Rows four and
			// five are blanked even though they are hidden.
			leftInput3.setText(savedLeftInput3Page14);
			rightInput3.setText(savedRightInput3Page14);

			leftInput4.setText("");
			rightInput4.setText("");

			leftInput5.setText("");
			rightInput5.setText("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			leftLabel4.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel4.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("C");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("L");
			leftLabelUnit2.setText("H");
			rightLabel2.setText("Z");
			rightLabelUnit2.setText("\u2126");
			leftLabel3.setText("Zoe");
			leftLabelUnit3.setText("\u2126");
			rightLabel3.setText("Zoo");
			rightLabelUnit3.setText("\u2126");

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.VISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.VISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.VISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.VISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			break;
		// Page 15 (right side) shows two rows per column. leftInput3 and rightInput3 are still
		// restored from the Page15 strings, even though row three stays hidden on this page.
		case 15:
			pageNumberLabel.setText("15");
			pageImageN = null;
			pageDrawableG = null;
			pageImageO = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_10).getCurrent();
			rightEquationImage.setImageDrawable(pageImageO);
			pageDrawableH = getResources()
					.getDrawable(R.drawable.tem_circuit_10).getCurrent();
			rightCircuitImage.setImageDrawable(pageDrawableH);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableRight = pageImageO;
			activeCircuitDrawableRight = pageDrawableH;

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftInput1.setText(savedLeftInput1Page15);
			rightInput1.setText(savedRightInput1Page15);
			leftInput2.setText(savedLeftInput2Page15);
			rightInput2.setText(savedRightInput2Page15);
			leftInput3.setText(savedLeftInput3Page15);
			rightInput3.setText(savedRightInput3Page15);

			leftInput4.setText("");
			rightInput4.setText("");

			leftInput5.setText("");
			rightInput5.setText("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			leftLabel4.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel4.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("C");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel2.setText("Zoo");
			rightLabelUnit2.setText("\u2126");

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			break;

		// Page 16 (left side) is where the forward wrap goes back to page 1. Row one asks for L
		// and C, left row two for n, and row three for Zoe and Zoo.
		case 16:
			pageNumberLabel.setText("16");
			pageImageO = null;
			pageDrawableH = null;
			pageImageR = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_11).getCurrent();
			leftEquationImage.setImageDrawable(pageImageR);
			pageDrawableK = getResources()
					.getDrawable(R.drawable.tem_circuit_11).getCurrent();
			leftCircuitImage.setImageDrawable(pageDrawableK);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableLeft = pageImageR;
			activeCircuitDrawableLeft = pageDrawableK;

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			// rightInput2 is restored here even though right row two is hidden on this page.
			leftInput1.setText(savedLeftInput1Page16);
			rightInput1.setText(savedRightInput1Page16);
			leftInput2.setText(savedLeftInput2Page16);
			rightInput2.setText(savedRightInput2Page16);
			leftInput3.setText(savedLeftInput3Page16);
			rightInput3.setText(savedRightInput3Page16);

			leftInput4.setText("");
			rightInput4.setText("");

			leftInput5.setText("");
			rightInput5.setText("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			leftLabel4.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel4.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("L");
			leftLabelUnit1.setText("H");
			rightLabel1.setText("C");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("n");
			leftLabelUnit2.setText("");
			leftLabel3.setText("Zoe");
			leftLabelUnit3.setText("\u2126");
			rightLabel3.setText("Zoo");
			rightLabelUnit3.setText("\u2126");
			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.INVISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.VISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.INVISIBLE);
			rightInput3.setVisibility(View.VISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.VISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.VISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			break;
		// Page 17 (right side) uses equation tem_circuit_eq_10, the same one as page 15, with
		// circuit tem_circuit_10b, and follows page 15's two-row layout.
		case 17:
			pageNumberLabel.setText("17");
			pageImageR = null;
			pageDrawableK = null;
			pageImageP = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_10).getCurrent();
			rightEquationImage.setImageDrawable(pageImageP);
			pageDrawableI = getResources()
					.getDrawable(R.drawable.tem_circuit_10b).getCurrent();
			rightCircuitImage.setImageDrawable(pageDrawableI);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableRight = pageImageP;
			activeCircuitDrawableRight = pageDrawableI;

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftInput1.setText(savedLeftInput1Page17);
			rightInput1.setText(savedRightInput1Page17);
			leftInput2.setText(savedLeftInput2Page17);
			rightInput2.setText(savedRightInput2Page17);
			leftInput3.setText(savedLeftInput3Page17);
			rightInput3.setText(savedRightInput3Page17);

			leftInput4.setText("");
			rightInput4.setText("");

			leftInput5.setText("");
			rightInput5.setText("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			leftLabel4.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel4.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("C");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("Zoe");
			leftLabelUnit2.setText("\u2126");
			rightLabel2.setText("Zoo");
			rightLabelUnit2.setText("\u2126");

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.VISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.VISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			break;
		// Page 18 (left side) uses tem_circuit_eq_10 again with circuit tem_circuit_10c. It adds a
		// Z row in left row two, while right row two stays hidden.
		case 18:
			pageNumberLabel.setText("18");
			pageImageP = null;
			pageDrawableI = null;
			pageImageQ = getResources()
					.getDrawable(R.drawable.tem_circuit_eq_10).getCurrent();
			leftEquationImage.setImageDrawable(pageImageQ);
			pageDrawableJ = getResources()
					.getDrawable(R.drawable.tem_circuit_10c).getCurrent();
			leftCircuitImage.setImageDrawable(pageDrawableJ);
			buttonCalculate.setVisibility(View.VISIBLE);

			activeEquationDrawableLeft = pageImageQ;
			activeCircuitDrawableLeft = pageDrawableJ;

			leftInput1.setHint("Input");
			rightInput1.setHint("Input");
			leftInput2.setHint("");
			rightInput2.setHint("");

			leftInput1.setText(savedLeftInput1Page18);
			rightInput1.setText(savedRightInput1Page18);
			leftInput2.setText(savedLeftInput2Page18);
			rightInput2.setText(savedRightInput2Page18);
			leftInput3.setText(savedLeftInput3Page18);
			rightInput3.setText(savedRightInput3Page18);

			leftInput4.setText("");
			rightInput4.setText("");

			leftInput5.setText("");
			rightInput5.setText("");

			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			leftLabel2.setTextColor(Color.parseColor("#000000"));
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			leftLabel4.setTextColor(Color.parseColor("#000000"));
			rightLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#000000"));
			rightLabel3.setTextColor(Color.parseColor("#000000"));
			rightLabel4.setTextColor(Color.parseColor("#000000"));

			leftLabel1.setText("Z0");
			leftLabelUnit1.setText("\u2126");
			rightLabel1.setText("C");
			rightLabelUnit1.setText("F");
			leftLabel2.setText("Z");
			leftLabelUnit2.setText("\u2126");
			leftLabel3.setText("Zoe");
			leftLabelUnit3.setText("\u2126");
			rightLabel3.setText("Zoo");
			rightLabelUnit3.setText("\u2126");

			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.INVISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.VISIBLE);
			leftInput2.setVisibility(View.VISIBLE);
			leftInput3.setVisibility(View.VISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.VISIBLE);
			rightInput2.setVisibility(View.INVISIBLE);
			rightInput3.setVisibility(View.VISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.VISIBLE);
			leftLabelUnit2.setVisibility(View.VISIBLE);
			leftLabelUnit3.setVisibility(View.VISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.VISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.VISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			break;

		// Page 19 (right side) loads tem_none into both right-hand ImageViews. It hides the
		// calculate button and every caption, unit and input, so the page shows no fields, and no
		// text is restored.
		case 19:
			pageNumberLabel.setText("19");
			pageImageQ = null;
			pageDrawableJ = null;

			pageImageS = getResources()
					.getDrawable(R.drawable.tem_none).getCurrent();

			rightEquationImage.setImageDrawable(pageImageS);

			pageDrawableL = getResources().getDrawable(R.drawable.tem_none)
					.getCurrent();

			rightCircuitImage.setImageDrawable(pageDrawableL);
			buttonCalculate.setVisibility(View.INVISIBLE);

			activeEquationDrawableRight = pageImageS;
			activeCircuitDrawableRight = pageDrawableL;

			leftLabel1.setVisibility(View.INVISIBLE);
			leftLabel2.setVisibility(View.INVISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.INVISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.INVISIBLE);
			rightLabel2.setVisibility(View.INVISIBLE);
			rightLabel3.setVisibility(View.INVISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);

			leftInput1.setVisibility(View.INVISIBLE);
			leftInput2.setVisibility(View.INVISIBLE);
			leftInput3.setVisibility(View.INVISIBLE);
			leftInput4.setVisibility(View.INVISIBLE);
			leftInput5.setVisibility(View.INVISIBLE);
			rightInput1.setVisibility(View.INVISIBLE);
			rightInput2.setVisibility(View.INVISIBLE);
			rightInput3.setVisibility(View.INVISIBLE);
			rightInput4.setVisibility(View.INVISIBLE);
			rightInput5.setVisibility(View.INVISIBLE);

			leftLabelUnit1.setVisibility(View.INVISIBLE);
			leftLabelUnit2.setVisibility(View.INVISIBLE);
			leftLabelUnit3.setVisibility(View.INVISIBLE);
			leftLabelUnit4.setVisibility(View.INVISIBLE);
			leftLabelUnit5.setVisibility(View.INVISIBLE);
			rightLabelUnit1.setVisibility(View.INVISIBLE);
			rightLabelUnit2.setVisibility(View.INVISIBLE);
			rightLabelUnit3.setVisibility(View.INVISIBLE);
			rightLabelUnit4.setVisibility(View.INVISIBLE);
			rightLabelUnit5.setVisibility(View.INVISIBLE);
			break;
		}

	}

	/**
	 * Looks up every view and wires the listeners, so it must follow setContentView. onCreate and
	 * onResume both call it, which means it runs twice on start-up; each run replaces the gesture
	 * detector and the calculate and clear listeners with new instances. Page state lives in this
	 * activity's fields, so rebinding does not change the page shown.
	 */
	private void bindViews() {
		leftCircuitImage = (ImageView) findViewById(R.id.coupledline_eq_img1);
		leftEquationImage = (ImageView) findViewById(R.id.coupledline_eq_eq_img1);
		rightCircuitImage = (ImageView) findViewById(R.id.coupledline_eq_img2);
		rightEquationImage = (ImageView) findViewById(R.id.coupledline_eq_eq_img2);
		equationSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
		circuitSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher2);
		btnNext = (Button) findViewById(R.id.btnNext);
		btnPrevious = (Button) findViewById(R.id.btnPrevious);
		// Both navigation buttons report to this activity's onClick, which tells them apart by
		// view id.
		btnNext.setOnClickListener(this);
		btnPrevious.setOnClickListener(this);

		// The toast is built and centred here but not displayed; it is passed to the calculate
		// listener below.
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// Passing this twice makes the activity both the context and the OnGestureListener, so
		// onFling and the other gesture callbacks below receive the detected gestures.
		gestureDetector = new GestureDetector(this, this);

		// Input ids, caption ids and unit ids differ only by underscores: a leading underscore
		// marks a caption and a trailing underscore a unit caption. A misplaced underscore
		// therefore binds the wrong view.
		leftInput1 = (EditText) findViewById(R.id.coupledline_eq_left_edit_1);
		leftInput2 = (EditText) findViewById(R.id.coupledline_eq_left_edit_2);
		leftInput3 = (EditText) findViewById(R.id.coupledline_eq_left_edit_3);

		leftInput4 = (EditText) findViewById(R.id.coupledline_eq_left_edit_4);
		leftInput5 = (EditText) findViewById(R.id.coupledline_eq_left_edit_5);

		rightInput1 = (EditText) findViewById(R.id.coupledline_eq_right_edit_1);
		rightInput2 = (EditText) findViewById(R.id.coupledline_eq_right_edit_2);
		rightInput3 = (EditText) findViewById(R.id.coupledline_eq_right_edit_3);

		rightInput4 = (EditText) findViewById(R.id.coupledline_eq_right_edit_4);
		rightInput5 = (EditText) findViewById(R.id.coupledline_eq_right_edit_5);

		leftLabel1 = (TextView) findViewById(R.id._coupledline_eq_left_edit_1);
		leftLabel2 = (TextView) findViewById(R.id._coupledline_eq_left_edit_2);
		leftLabel3 = (TextView) findViewById(R.id._coupledline_eq_left_edit_3);

		leftLabel4 = (TextView) findViewById(R.id._coupledline_eq_left_edit_4);
		leftLabel5 = (TextView) findViewById(R.id._coupledline_eq_left_edit_5);

		rightLabel1 = (TextView) findViewById(R.id._coupledline_eq_right_edit_1);
		rightLabel2 = (TextView) findViewById(R.id._coupledline_eq_right_edit_2);
		rightLabel3 = (TextView) findViewById(R.id._coupledline_eq_right_edit_3);

		rightLabel4 = (TextView) findViewById(R.id._coupledline_eq_right_edit_4);
		rightLabel5 = (TextView) findViewById(R.id._coupledline_eq_right_edit_5);

		leftLabelUnit1 = (TextView) findViewById(R.id.coupledline_eq_left_edit_1_);
		leftLabelUnit2 = (TextView) findViewById(R.id.coupledline_eq_left_edit_2_);
		leftLabelUnit3 = (TextView) findViewById(R.id.coupledline_eq_left_edit_3_);

		leftLabelUnit4 = (TextView) findViewById(R.id.coupledline_eq_left_edit_4_);
		leftLabelUnit5 = (TextView) findViewById(R.id.coupledline_eq_left_edit_5_);

		rightLabelUnit1 = (TextView) findViewById(R.id.coupledline_eq_right_edit_1_);
		rightLabelUnit2 = (TextView) findViewById(R.id.coupledline_eq_right_edit_2_);
		rightLabelUnit3 = (TextView) findViewById(R.id.coupledline_eq_right_edit_3_);

		rightLabelUnit4 = (TextView) findViewById(R.id.coupledline_eq_right_edit_4_);
		rightLabelUnit5 = (TextView) findViewById(R.id.coupledline_eq_right_edit_5_);

		pageNumberLabel = (TextView) findViewById(R.id.coupledline_eq_page_nr);

		// Handing this activity to the clear listener gives it access to public members such as
		// clearInputs.
		Button clearButton = (Button) findViewById(R.id.button_clear);
		// Set up click listener
		clearButton.setOnClickListener(new ClearInputsListener(this));

		buttonCalculate = (Button) findViewById(R.id.button_coupledline_eq_calculate);

		// The input-method manager, the toast and this activity go to the calculate listener; a
		// new listener replaces the old one each time bindViews runs.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		buttonCalculate.setOnClickListener(new CoupledLineClickListener(this,
				imm, toast));
		

	}

	/**
	 * Moves one page back: from page 1, currentPage becomes 0, fails the bound and is reset to
	 * numberOfPages, giving 16. showPage has to run before the comparisons so that the active
	 * drawables describe the new page.
	 */
	private void showPreviousPage() {
		currentPage--;
		if (currentPage <= 0)
			currentPage = numberOfPages;
		showPage(currentPage);

		// Drawable inherits equals from Object, so this is an identity check: the animation is
		// skipped only when the left and right slots hold the same Drawable object. The right-hand
		// value is non-null by this point because onCreate has already shown page 1.
		if (activeEquationDrawableRight.equals(activeEquationDrawableLeft)) {
			equationSwitcher.setInAnimation(this, R.anim.none);
			equationSwitcher.setOutAnimation(this, R.anim.none);
		} else {
			// The backward moves use in_animation and out_animation, while showNextPage uses the
			// pair ending in 1.
			equationSwitcher.setInAnimation(this, R.anim.in_animation);
			equationSwitcher.setOutAnimation(this, R.anim.out_animation);
		}
		if (activeCircuitDrawableRight.equals(activeCircuitDrawableLeft)) {
			circuitSwitcher.setInAnimation(this, R.anim.none);
			circuitSwitcher.setOutAnimation(this, R.anim.none);
		} else {
			circuitSwitcher.setInAnimation(this, R.anim.in_animation);
			circuitSwitcher.setOutAnimation(this, R.anim.out_animation);
		}

		// One flip per move keeps the switchers in step with the page parity, since every move
		// changes currentPage by one or wraps between 16 and 1.
		equationSwitcher.showPrevious();
		circuitSwitcher.showPrevious();

	}

	/**
	 * Moves one page forward: from 16, currentPage becomes 17, fails the bound and is reset to 1.
	 * The first call, made from onCreate, takes it from 0 to 1.
	 */
	private void showNextPage() {
		currentPage++;
		if (currentPage > numberOfPages)
			currentPage = 1;
		showPage(currentPage);
		// Uses the same identity check as showPreviousPage, but with the forward animations
		// in_animation1 and out_animation1.
		if (activeEquationDrawableRight.equals(activeEquationDrawableLeft)) {
			equationSwitcher.setInAnimation(this, R.anim.none);
			equationSwitcher.setOutAnimation(this, R.anim.none);
		} else {
			equationSwitcher.setInAnimation(this, R.anim.in_animation1);
			equationSwitcher.setOutAnimation(this, R.anim.out_animation1);
		}
		if (activeCircuitDrawableRight.equals(activeCircuitDrawableLeft)) {
			circuitSwitcher.setInAnimation(this, R.anim.none);
			circuitSwitcher.setOutAnimation(this, R.anim.none);
		} else {
			circuitSwitcher.setInAnimation(this, R.anim.in_animation1);
			circuitSwitcher.setOutAnimation(this, R.anim.out_animation1);
		}

		equationSwitcher.showNext();
		circuitSwitcher.showNext();

	}

	/**
	 * Empties all ten inputs, visible or not, but leaves the saved strings alone. The next
	 * showPage therefore puts the saved values back for whichever page is shown.
	 */
	public final void clearInputs() {
		leftInput1.setText("");
		leftInput2.setText("");
		rightInput1.setText("");
		rightInput2.setText("");

		leftInput3.setText("");
		rightInput3.setText("");

		leftInput4.setText("");
		rightInput4.setText("");

		leftInput5.setText("");
		rightInput5.setText("");
	}

	/**
	 * The views handle the event first. The same event then goes to the gesture detector, and its
	 * answer is returned in place of super's, so a fling is detected even when it starts over an
	 * input or button that consumes the touch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		super.dispatchTouchEvent(motionEvent);
		return gestureDetector.onTouchEvent(motionEvent);
	}

	/**
	 * After the default back handling, the root view is passed to lib.removeDrawables. The home
	 * action in onOptionsItemSelected also goes through this method.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		View rootView = findViewById(R.id.RootView);
		lib.removeDrawables(rootView);
	}

	/** Handles the next and previous page buttons */
	@Override
	public void onClick(View v) {
		// Ids other than the two navigation buttons fall through and are ignored.
		switch (v.getId()) {
		case R.id.btnPrevious:
			showPreviousPage();
			break;
		case R.id.btnNext:
			showNextPage();
			break;
		}
	}

	/**
	 * Home-as-up is enabled only from API level 14 on; the resulting android.R.id.home item is
	 * handled in onOptionsItemSelected.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 14)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout has to be set before bindViews, because every findViewById there searches
		// this content view.
		setContentView(R.layout.coupledline_eq);
		bindViews();

		// rightInput1 and rightInput2 are not cleared here. showPage(1) fills both from the page 1
		// strings, after first emptying rightInput2.
		leftInput1.setText("");
		leftInput2.setText("");

		leftInput3.setText("");
		rightInput3.setText("");

		leftInput4.setText("");
		rightInput4.setText("");

		leftInput5.setText("");
		rightInput5.setText("");

		// Takes currentPage from 0 to 1, showing page 1 and flipping both switchers once.
		showNextPage();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu);
		// Returning true lets the inflated menu be displayed.
		getMenuInflater().inflate(R.menu.coupledline_eq_menu, menu);
		return true;
	}

	/** Called when finger presses on the touch screen */
	@Override
	public boolean onDown(MotionEvent motionEvent) {
		// Returning false here does not stop fling detection, because dispatchTouchEvent passes
		// every event, including the up that ends a fling, to the detector.
		return false;
	}

	/** Called when a fling motion event occurs on the touch screen */
	@Override
	public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2,
			float velocityX, float velocityY) {
		// Worked example: a touch down at x=400 and up at x=250 with velocityX=-800 gives
		// deltaX=150 and a speed of 800, both above 100. Since startX is greater than endX, this
		// right-to-left swipe shows the next page; the mirror swipe shows the previous one.
		float startX = motionEvent1.getX();
		float endX = motionEvent2.getX();
		float deltaX = Math.abs(startX - endX);

		// Both tests are strict, so a swipe of exactly 100 pixels or exactly 100 pixels per second
		// does not count. Vertical movement and velocityY play no part.
		if (Math.abs(velocityX) > flingVelocityXMin && deltaX > flingVelocityXMax) {
			if (startX > endX)
				showNextPage();
			else
				showPreviousPage();
		}
		// Returns false even though the page may already have changed.
		return false;
	}

	/** Called when a long press event occurs on the touch screen */
	@Override
	public void onLongPress(MotionEvent motionEvent) {

	}

	/**
	 * Called when menu item in the coupledline_eq_menu is selected
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		// help starts coupledline_eq_help. home runs onBackPressed, which does the default back
		// handling and passes the root view to lib.removeDrawables, and then also calls finish.
		case R.id.help:
			Intent help = new Intent(this, coupledline_eq_help.class);
			startActivity(help);
			result = true;
			break;

		case android.R.id.home:
			onBackPressed();
			finish();
			result = true;
			break;
		default:
			// Any other item goes to the Activity default, and its result is returned unchanged.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Nothing is written out on pause: input text lives only in the views and the saved-string
		// fields of this instance.
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Rebinds every view and listener. currentPage and the saved strings are fields, so the
		// page shown before the pause is kept; on first start this follows the bindViews call in
		// onCreate.
		bindViews();
	}

	/** Called when a scroll motion occurs on the touch screen */
	@Override
	public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2,
			float distanceX, float distanceY) {
		// Scrolls do not change pages; only onFling does.
		return false;
	}

	/** Called when finger presses on the touch screen without moving yet */
	@Override
	public void onShowPress(MotionEvent motionEvent) {

	}

	/** Called when single tap up event occurs on the touch screen */
	@Override
	public boolean onSingleTapUp(MotionEvent motionEvent) {
		// Returning false leaves taps to the views, which dispatchTouchEvent has already given the
		// event.
		return false;
	}

	/** Passes touch events to the gesture detector */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Called for touches that no view consumed; the detector's answer is returned as the
		// result.
		return gestureDetector.onTouchEvent(ev);
	}
}
