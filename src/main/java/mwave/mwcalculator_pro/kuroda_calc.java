/*
 * An eight-page calculator screen. Each page pairs an equation image and a circuit image with
 * labelled fields for component values in farads (F), henries (H) and ohms (Ω). The Next and
 * Previous buttons and horizontal flings all lead to nextPage or previousPage. Those methods wrap
 * currentPage within 1 to 8 and call showPage to rebuild the form. Then they pick flip animations
 * by comparing the drawables showPage recorded, and step both ViewSwitchers together. Odd and even
 * pages load their images into different ImageView pairs, so each flip alternates between them.
 * The shared state is currentPage, pageGroup, the saved field strings and the current drawables.
 * Clearing and calculating are handed to listener objects that receive this activity. bindViews
 * must run after setContentView and before any page is shown.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

/**
 * Serves as its own gesture listener and as the click listener for Next and Previous. Of the
 * gesture callbacks, only onFling changes any state.
 */
public class kuroda_calc extends Activity implements GestureDetector.OnGestureListener, View.OnClickListener {

    /**
     * circuitImage1 and equationImage1 receive the drawables of even pages (2, 4, 6, 8).
     * circuitImage2 and equationImage2 receive those of odd pages (1, 3, 5, 7).
     */
    private ImageView circuitImage1;
    private ImageView equationImage1;
    private ImageView circuitImage2;
    private ImageView equationImage2;


    /**
     * The Two fields hold the drawables last set on the first ImageView pair, written by pages 2,
     * 4, 6 and 8. The One fields hold those set on the second pair, written by pages 1, 3 and 5.
     * nextPage and previousPage compare each One with its Two to choose the flip animation.
     */
    private Drawable currentEquationTwo;
    private Drawable currentEquationOne;
    private Drawable currentCircuitTwo;
    private Drawable currentCircuitOne;

    /**
     * Name labels exist for rows 2 to 4 on the left and rows 1 to 4 on the right. showPage
     * rewrites their text on every page, with values such as C, L, n or Z0'.
     */
    private TextView leftLabel2;
    private TextView leftLabel3;
    private TextView leftLabel4;
    private TextView rightLabel1;
    private TextView rightLabel2;
    private TextView rightLabel3;
    private TextView rightLabel4;
    /**
     * Unit captions beside each field. showPage writes F, H or the ohm sign into them and hides
     * those of unused rows. Only leftTitle1's visibility is set here, never its text.
     */
    private TextView leftTitle1;
    private TextView leftTitle2;
    private TextView leftTitle3;
    private TextView leftTitle4;
    private TextView rightTitle1;
    private TextView rightTitle2;
    private TextView rightTitle3;
    private TextView rightTitle4;
    /**
     * Shows the page number as text, and each showPage case writes it first.
     */
    private TextView pageNumberText;
    /**
     * Eight input fields, four per side, declared across this block. Which ones are visible, and
     * what they contain, depends on the current page.
     */
    EditText leftInput1;
    EditText leftInput2;
    /**
     * Per-page drawable fields. The trailing number is the page, with 5a to 5d standing for pages
     * 5 to 8. The image number is the ImageView pair the drawable was set on. Each showPage case
     * nulls the fields of the page before it in forward order.
     */
    Drawable eqImage2Drawable1;

    /**
     * Resource id tables indexed by page number, filled in bindViews.
     */
    private Integer[] equationDrawableIds;
    private Integer[] circuitDrawableIds;
    EditText leftInput3;
    EditText leftInput4;
    EditText rightInput1;
    EditText rightInput2;
    EditText rightInput3;
    EditText rightInput4;
    Drawable eqImage1Drawable2;
    Drawable eqImage2Drawable3;
    Drawable eqImage1Drawable4;
    Drawable eqImage2Drawable5a;
    Drawable eqImage1Drawable5b;
    Drawable eqImage2Drawable5c;
    Drawable eqImage1Drawable5d;
    Drawable circuitImage2Drawable1;
    Drawable circuitImage1Drawable2;
    Drawable circuitImage2Drawable3;
    Drawable circuitImage1Drawable4;
    Drawable circuitImage2Drawable5a;
    Drawable circuitImage1Drawable5b;
    Drawable circuitImage2Drawable5c;
    Drawable circuitImage1Drawable5d;

    private Button nextButton;
    private Button previousButton;
    /**
     * Both touch entry points call into this detector, so it stays null, and touches cannot be
     * handled, until bindViews has run.
     */
    private GestureDetector gestureDetector = null;
    /**
     * One switcher holds circuits and the other equations. Every page change steps both in the
     * same direction.
     */
    private ViewSwitcher circuitSwitcher;
    private ViewSwitcher equationSwitcher;

    /**
     * Strings that showPage writes back into the visible fields. Page 1 reads the savedPage1
     * strings, page 2 the savedPage2 strings, and so on up to page 4. Pages 5 to 8 all read the
     * three savedPage5 strings, so those values stay the same across that group.
     */
    String savedPage1Right1 = "";
    String savedPage1Left1 = "";
    String savedPage1Right2 = "";
    String savedPage1Left2 = "";

    String savedPage2Right1 = "";
    String savedPage2Left1 = "";
    String savedPage2Right2 = "";
    String savedPage2Left2 = "";

    String savedPage3Right1 = "";
    String savedPage3Left1 = "";
    String savedPage3Right2 = "";
    String savedPage3Left2 = "";
    String savedPage3Left3 = "";

    String savedPage4Right1 = "";
    String savedPage4Left1 = "";
    String savedPage4Right2 = "";
    String savedPage4Left2 = "";
    String savedPage4Left3 = "";

    private String savedExtraText1 = "";
    private String savedExtraText2 = "";
    private String savedExtraText3 = "";
    String savedPage5Right2 = "";
    String savedPage5Left1 = "";
    String savedPage5Left2 = "";


    /**
     * The page currently shown, from 1 to 8. It starts at 0 so that the nextPage call in onCreate
     * lands on page 1.
     */
    int currentPage = 0;
    /**
     * The page total. nextPage wraps from one past this value back to 1, and previousPage wraps
     * from 0 up to it.
     */
    int pageCount = 8;
    /**
     * Holds 0 while one of pages 1 to 4 is shown, and 5 once any of pages 5 to 8 has been shown.
     * Pages 5 to 8 read it before overwriting it, to tell whether they were entered from pages 1
     * to 4.
     */
    int pageGroup = 0;
    /**
     * Thresholds used by onFling. The horizontal speed reported by GestureDetector must exceed 100
     * pixels per second, and the horizontal travel must exceed 100 pixels.
     */
    int minFlingVelocity = 100;
    int minFlingDistance = 100;

    /**
     * Rebuilds the whole form for one page. It loads that page's equation and circuit drawables
     * into one ImageView pair, sets each row's visibility, label and unit, refills fields from the
     * saved strings and sets hints. A value outside 1 to 8 matches no case and changes nothing. It
     * never flips the switchers; its callers do that afterwards.
     */
    private void showPage(int page) {
        switch (page) {
            // Page 1 writes the second ImageView pair. It drops the page 8 references held in the
            // 5d fields, because page 8 precedes page 1 when nextPage wraps.
            case 1:
                pageGroup = 0;
                pageNumberText.setText("1");
                eqImage1Drawable5d = null;
                circuitImage1Drawable5d = null;


                // getCurrent() picks the drawable currently in effect; for a state-list drawable,
                // that is the one for its present state. The result is kept in a per-page field
                // and in the One fields that the animation check reads.
                eqImage2Drawable1 = getResources().getDrawable(R.drawable.kuroda_inden_eq_1).getCurrent();
                this.equationImage2.setImageDrawable(eqImage2Drawable1);
                circuitImage2Drawable1 = getResources().getDrawable(R.drawable.kuroda_inden_1).getCurrent();
                this.circuitImage2.setImageDrawable(circuitImage2Drawable1);
                currentEquationOne = eqImage2Drawable1;
                currentCircuitOne = circuitImage2Drawable1;
                // On the left only row 2 has a name label shown. Rows 3 and 4 are hidden together
                // with their fields, titles and labels below.
                leftLabel2.setVisibility(View.VISIBLE);
                leftLabel3.setVisibility(View.INVISIBLE);
                leftLabel4.setVisibility(View.INVISIBLE);
                leftLabel2.setText("C");
                leftTitle2.setText("F");

                leftInput1.setVisibility(View.VISIBLE);
                leftInput2.setVisibility(View.VISIBLE);
                leftInput3.setVisibility(View.INVISIBLE);
                leftInput4.setVisibility(View.INVISIBLE);
                // Restores page 1's two values on each side and empties rows 3 and 4, so no hidden
                // field keeps text left over from another page.
                leftInput1.setText(savedPage1Left1);
                leftInput2.setText(savedPage1Left2);
                leftInput3.setText("");
                leftInput4.setText("");
                rightInput1.setText(savedPage1Right1);
                rightInput2.setText(savedPage1Right2);
                rightInput3.setText("");
                rightInput4.setText("");
                // On pages 1 to 4, only the two left fields carry the "Input" hint; the right
                // fields get no hint.
                leftInput1.setHint("Input");
                leftInput2.setHint("Input");
                rightInput1.setHint("");
                rightInput2.setHint("");
                leftTitle1.setVisibility(View.VISIBLE);
                leftTitle2.setVisibility(View.VISIBLE);
                leftTitle3.setVisibility(View.INVISIBLE);
                leftTitle4.setVisibility(View.INVISIBLE);
                // The left row-2 label is made blue and the right one black. Pages 5 to 8 make
                // both blue.
                leftLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightLabel2.setTextColor(Color.parseColor("#000000"));

                rightInput1.setVisibility(View.VISIBLE);
                rightInput2.setVisibility(View.VISIBLE);
                rightInput3.setVisibility(View.INVISIBLE);
                rightInput4.setVisibility(View.INVISIBLE);

                rightLabel1.setVisibility(View.VISIBLE);
                rightLabel2.setVisibility(View.VISIBLE);
                rightLabel3.setVisibility(View.INVISIBLE);
                rightLabel4.setVisibility(View.INVISIBLE);

                rightTitle1.setVisibility(View.VISIBLE);
                rightTitle2.setVisibility(View.VISIBLE);
                rightTitle3.setVisibility(View.INVISIBLE);
                rightTitle4.setVisibility(View.INVISIBLE);

                rightLabel1.setText("Z0'");
                rightLabel2.setText("L");
                rightTitle2.setText("F");


                // Row 1 on the right is in ohms and row 2 in henries. rightTitle2 ends as H
                // because this assignment comes after the earlier one.
                rightTitle1.setText("\u2126");
                rightTitle2.setText("H");
                rightInput2.setHint("");



                break;
            // Page 2 mirrors page 1 with L on the left and C on the right. It writes into the
            // first ImageView pair and the Two fields, and drops page 1's references.
            case 2:
                pageGroup = 0;
                pageNumberText.setText("2");

                eqImage2Drawable1 = null;
                circuitImage2Drawable1 = null;
                eqImage1Drawable2 = getResources().getDrawable(R.drawable.kuroda_inden_eq_2).getCurrent();
                this.equationImage1.setImageDrawable(eqImage1Drawable2);
                circuitImage1Drawable2 = getResources().getDrawable(R.drawable.kuroda_inden_2).getCurrent();
                this.circuitImage1.setImageDrawable(circuitImage1Drawable2);
                currentEquationTwo = eqImage1Drawable2;
                currentCircuitTwo = circuitImage1Drawable2;
                leftLabel2.setVisibility(View.VISIBLE);
                leftLabel3.setVisibility(View.INVISIBLE);
                leftLabel4.setVisibility(View.INVISIBLE);
                leftLabel2.setText("L");
                leftTitle2.setText("H");

                leftInput1.setVisibility(View.VISIBLE);
                leftInput2.setVisibility(View.VISIBLE);
                leftInput3.setVisibility(View.INVISIBLE);
                leftInput4.setVisibility(View.INVISIBLE);
                leftTitle1.setVisibility(View.VISIBLE);
                leftTitle2.setVisibility(View.VISIBLE);
                leftTitle3.setVisibility(View.INVISIBLE);
                leftTitle4.setVisibility(View.INVISIBLE);
                leftLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightLabel2.setTextColor(Color.parseColor("#000000"));

                rightInput1.setVisibility(View.VISIBLE);
                rightInput2.setVisibility(View.VISIBLE);
                rightInput3.setVisibility(View.INVISIBLE);
                rightInput4.setVisibility(View.INVISIBLE);

                rightLabel1.setVisibility(View.VISIBLE);
                rightLabel2.setVisibility(View.VISIBLE);
                rightLabel3.setVisibility(View.INVISIBLE);
                rightLabel4.setVisibility(View.INVISIBLE);

                rightTitle1.setVisibility(View.VISIBLE);
                rightTitle2.setVisibility(View.VISIBLE);
                rightTitle3.setVisibility(View.INVISIBLE);
                rightTitle4.setVisibility(View.INVISIBLE);

                rightLabel1.setText("Z0'");
                rightLabel2.setText("C");


                rightTitle1.setText("\u2126");
                rightTitle2.setText("F");
                // Restores page 2's own saved values and empties rows 3 and 4 on both sides.
                leftInput1.setText(savedPage2Left1);
                leftInput2.setText(savedPage2Left2);
                leftInput3.setText("");
                leftInput4.setText("");
                rightInput1.setText(savedPage2Right1);
                rightInput2.setText(savedPage2Right2);
                rightInput3.setText("");
                rightInput4.setText("");
                leftInput1.setHint("Input");
                leftInput2.setHint("Input");
                rightInput2.setHint("");
                rightInput1.setHint("");
                break;
            // Page 3 adds a third left row labelled n, whose unit caption stays hidden. It sets no
            // label colours, so it keeps those of the page it was reached from. Both neighbours,
            // pages 2 and 4, leave the left row-2 label blue and the right one black.
            case 3:
                pageGroup = 0;
                pageNumberText.setText("3");

                eqImage1Drawable2 = null;
                circuitImage1Drawable2 = null;
                eqImage2Drawable3 = getResources().getDrawable(R.drawable.kuroda_inden_eq_3).getCurrent();
                this.equationImage2.setImageDrawable(eqImage2Drawable3);
                circuitImage2Drawable3 = getResources().getDrawable(R.drawable.kuroda_inden_3).getCurrent();
                this.circuitImage2.setImageDrawable(circuitImage2Drawable3);
                currentEquationOne = eqImage2Drawable3;
                currentCircuitOne = circuitImage2Drawable3;
                leftLabel2.setVisibility(View.VISIBLE);
                leftLabel3.setVisibility(View.VISIBLE);
                leftLabel4.setVisibility(View.INVISIBLE);
                leftLabel2.setText("C");
                leftTitle2.setText("F");
                leftLabel3.setText("n");

                leftInput1.setVisibility(View.VISIBLE);
                leftInput2.setVisibility(View.VISIBLE);
                leftInput3.setVisibility(View.VISIBLE);
                leftInput4.setVisibility(View.INVISIBLE);
                leftTitle1.setVisibility(View.VISIBLE);
                leftTitle2.setVisibility(View.VISIBLE);
                leftTitle3.setVisibility(View.INVISIBLE);
                leftTitle4.setVisibility(View.INVISIBLE);


                rightInput1.setVisibility(View.VISIBLE);
                rightInput2.setVisibility(View.VISIBLE);
                rightInput3.setVisibility(View.INVISIBLE);
                rightInput4.setVisibility(View.INVISIBLE);
                rightLabel1.setVisibility(View.VISIBLE);
                rightLabel2.setVisibility(View.VISIBLE);
                rightLabel3.setVisibility(View.INVISIBLE);
                rightLabel4.setVisibility(View.INVISIBLE);
                rightTitle1.setVisibility(View.VISIBLE);
                rightTitle2.setVisibility(View.VISIBLE);
                rightTitle3.setVisibility(View.INVISIBLE);
                rightTitle4.setVisibility(View.INVISIBLE);
                rightLabel1.setText("Z0'");
                rightLabel2.setText("C1");
                rightTitle1.setText("\u2126");
                rightTitle2.setText("F");
                // leftInput3 is restored from savedPage3Left3 because row 3 is visible on this
                // page, while the right side still uses only two rows.
                leftInput1.setText(savedPage3Left1);
                leftInput2.setText(savedPage3Left2);
                leftInput3.setText(savedPage3Left3);
                leftInput4.setText("");
                rightInput1.setText(savedPage3Right1);
                rightInput2.setText(savedPage3Right2);
                rightInput3.setText("");
                rightInput4.setText("");
                leftInput1.setHint("Input");
                leftInput2.setHint("Input");
                rightInput2.setHint("");
                rightInput1.setHint("");

                break;
            // Page 4 is page 3's counterpart, with L and n on the left and L1 on the right. It
            // loads into the first ImageView pair and drops page 3's references.
            case 4:
                pageGroup = 0;
                pageNumberText.setText("4");

                circuitImage2Drawable3 = null;
                eqImage2Drawable3 = null;
                eqImage1Drawable4 = getResources().getDrawable(R.drawable.kuroda_inden_eq_4).getCurrent();
                this.equationImage1.setImageDrawable(eqImage1Drawable4);
                circuitImage1Drawable4 = getResources().getDrawable(R.drawable.kuroda_inden_4).getCurrent();
                this.circuitImage1.setImageDrawable(circuitImage1Drawable4);
                currentEquationTwo = eqImage1Drawable4;
                currentCircuitTwo = circuitImage1Drawable4;
                leftLabel2.setVisibility(View.VISIBLE);
                leftLabel3.setVisibility(View.VISIBLE);
                leftLabel4.setVisibility(View.INVISIBLE);
                leftLabel2.setText("L");
                leftTitle2.setText("H");
                leftLabel3.setText("n");

                leftInput1.setVisibility(View.VISIBLE);
                leftInput2.setVisibility(View.VISIBLE);
                leftInput3.setVisibility(View.VISIBLE);
                leftInput4.setVisibility(View.INVISIBLE);
                leftTitle1.setVisibility(View.VISIBLE);
                leftTitle2.setVisibility(View.VISIBLE);
                leftTitle3.setVisibility(View.INVISIBLE);
                leftTitle4.setVisibility(View.INVISIBLE);
                leftLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightLabel2.setTextColor(Color.parseColor("#000000"));

                rightInput1.setVisibility(View.VISIBLE);
                rightInput2.setVisibility(View.VISIBLE);
                rightInput3.setVisibility(View.INVISIBLE);
                rightInput4.setVisibility(View.INVISIBLE);
                rightLabel1.setVisibility(View.VISIBLE);
                rightLabel2.setVisibility(View.VISIBLE);
                rightLabel3.setVisibility(View.INVISIBLE);
                rightLabel4.setVisibility(View.INVISIBLE);
                rightTitle1.setVisibility(View.VISIBLE);
                rightTitle2.setVisibility(View.VISIBLE);
                rightTitle3.setVisibility(View.INVISIBLE);
                rightTitle4.setVisibility(View.INVISIBLE);
                rightLabel1.setText("Z0'");
                rightLabel2.setText("L1");
                rightTitle1.setText("\u2126");
                rightTitle2.setText("H");
                leftInput1.setText(savedPage4Left1);
                leftInput2.setText(savedPage4Left2);
                leftInput3.setText(savedPage4Left3);
                leftInput4.setText("");
                rightInput1.setText(savedPage4Right1);
                rightInput2.setText(savedPage4Right2);
                rightInput3.setText("");
                rightInput4.setText("");
                leftInput1.setHint("Input");
                leftInput2.setHint("Input");
                rightInput2.setHint("");
                rightInput1.setHint("");

                break;
            // Pages 5 to 8 form one group. They share one circuit resource, show up to four rows
            // per side, and all restore the same three savedPage5 strings. Page 5 drops page 4's
            // references and, unlike pages 1 to 4, leaves pageGroup alone until its last step.
            case 5:
                pageNumberText.setText("5");
                eqImage1Drawable4 = null;
                circuitImage1Drawable4 = null;
                eqImage2Drawable5a = getResources().getDrawable(R.drawable.kuroda_inden_eq_5a).getCurrent();
                this.equationImage2.setImageDrawable(eqImage2Drawable5a);
                circuitImage2Drawable5a = getResources().getDrawable(R.drawable.kuroda_inden_5).getCurrent();
                this.circuitImage2.setImageDrawable(circuitImage2Drawable5a);
                currentEquationOne = eqImage2Drawable5a;
                currentCircuitOne = circuitImage2Drawable5a;
                // All four left rows are in henries on this page: L, L1 and L2. On the right are
                // Z0', C, C1 and L3.
                leftLabel2.setVisibility(View.VISIBLE);
                leftLabel3.setVisibility(View.VISIBLE);
                leftLabel4.setVisibility(View.VISIBLE);
                leftLabel2.setText("L");
                leftTitle2.setText("H");
                leftLabel3.setText("L1");
                leftTitle3.setText("H");
                leftLabel4.setText("L2");
                leftTitle4.setText("H");

                leftInput1.setVisibility(View.VISIBLE);
                leftInput2.setVisibility(View.VISIBLE);
                leftInput3.setVisibility(View.VISIBLE);
                leftInput4.setVisibility(View.VISIBLE);
                leftTitle1.setVisibility(View.VISIBLE);
                leftTitle2.setVisibility(View.VISIBLE);
                leftTitle3.setVisibility(View.VISIBLE);
                leftTitle4.setVisibility(View.VISIBLE);
                // In this group both row-2 labels are blue, and rightInput2 gets the "Input" hint
                // alongside the two left fields.
                leftLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightInput1.setVisibility(View.VISIBLE);
                rightInput2.setVisibility(View.VISIBLE);
                rightInput3.setVisibility(View.VISIBLE);
                rightInput4.setVisibility(View.VISIBLE);
                rightLabel1.setVisibility(View.VISIBLE);
                rightLabel2.setVisibility(View.VISIBLE);
                rightLabel3.setVisibility(View.VISIBLE);
                rightLabel4.setVisibility(View.VISIBLE);

                rightTitle1.setVisibility(View.VISIBLE);
                rightTitle2.setVisibility(View.VISIBLE);
                rightTitle3.setVisibility(View.VISIBLE);
                rightTitle4.setVisibility(View.VISIBLE);

                rightLabel1.setText("Z0'");
                rightTitle1.setText("\u2126");
                rightLabel2.setText("C");
                rightTitle2.setText("F");
                rightLabel3.setText("C1");
                rightTitle3.setText("F");
                rightLabel4.setText("L3");
                rightTitle4.setText("H");
                // Fields whose values are not shared across the group are emptied on every visit.
                leftInput3.setText("");
                leftInput4.setText("");
                // When the page is entered from pages 1 to 4, pageGroup is 0 and the row-2 fields
                // are emptied first. The restore below then writes savedPage5Left2 and
                // savedPage5Right2 into them either way.
                if (pageGroup != 5) {
                    leftInput2.setText("");
                    rightInput2.setText("");
                }
                rightInput1.setText("");
                rightInput3.setText("");
                rightInput4.setText("");
                leftInput1.setHint("Input");
                leftInput2.setHint("Input");
                rightInput2.setHint("Input");
                rightInput1.setHint("");
                // The three group-wide values are restored last, after all clearing. pageGroup
                // then becomes 5, so the next page in the group knows it was entered from inside
                // the group.
                leftInput1.setText(savedPage5Left1);
                leftInput2.setText(savedPage5Left2);
                rightInput2.setText(savedPage5Right2);
                pageGroup = 5;
                break;
            // Page 6 shows four left rows, the fourth labelled n with no unit, and three right
            // rows. It loads the first ImageView pair and drops page 5's references.
            case 6:
                pageNumberText.setText("6");
                eqImage2Drawable5a = null;
                circuitImage2Drawable5a = null;
                eqImage1Drawable5b = getResources().getDrawable(R.drawable.kuroda_inden_eq_5b).getCurrent();
                this.equationImage1.setImageDrawable(eqImage1Drawable5b);
                circuitImage1Drawable5b = getResources().getDrawable(R.drawable.kuroda_inden_5).getCurrent();
                this.circuitImage1.setImageDrawable(circuitImage1Drawable5b);
                currentEquationTwo = eqImage1Drawable5b;
                currentCircuitTwo = circuitImage1Drawable5b;
                leftLabel2.setVisibility(View.VISIBLE);
                leftLabel3.setVisibility(View.VISIBLE);
                leftLabel4.setVisibility(View.VISIBLE);
                leftLabel2.setText("L");
                leftTitle2.setText("H");
                leftLabel3.setText("L1");
                leftTitle3.setText("H");
                leftLabel4.setText("n");


                leftInput1.setVisibility(View.VISIBLE);
                leftInput2.setVisibility(View.VISIBLE);
                leftInput3.setVisibility(View.VISIBLE);
                leftInput4.setVisibility(View.VISIBLE);
                leftTitle1.setVisibility(View.VISIBLE);
                leftTitle2.setVisibility(View.VISIBLE);
                leftTitle3.setVisibility(View.VISIBLE);
                leftTitle4.setVisibility(View.INVISIBLE);
                leftLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightInput1.setVisibility(View.VISIBLE);
                rightInput2.setVisibility(View.VISIBLE);
                rightInput3.setVisibility(View.VISIBLE);
                rightInput4.setVisibility(View.INVISIBLE);
                rightLabel1.setVisibility(View.VISIBLE);
                rightLabel2.setVisibility(View.VISIBLE);
                rightLabel3.setVisibility(View.VISIBLE);
                rightLabel4.setVisibility(View.INVISIBLE);

                rightTitle1.setVisibility(View.VISIBLE);
                rightTitle2.setVisibility(View.VISIBLE);
                rightTitle3.setVisibility(View.VISIBLE);
                rightTitle4.setVisibility(View.INVISIBLE);
                rightLabel1.setText("Z0'");
                rightLabel2.setText("C");
                rightLabel3.setText("C1");
                rightTitle1.setText("\u2126");
                rightTitle2.setText("F");
                rightTitle3.setText("F");
                // Rows not shared across the group are emptied, and the row-2 fields are also
                // emptied when the page is entered from pages 1 to 4. The shared values are
                // restored after that.
                leftInput3.setText("");
                leftInput4.setText("");
                if (pageGroup != 5) {
                    leftInput2.setText("");
                    rightInput2.setText("");
                }
                rightInput1.setText("");
                rightInput3.setText("");
                rightInput4.setText("");
                leftInput1.setHint("Input");
                leftInput2.setHint("Input");
                rightInput2.setHint("Input");
                rightInput1.setHint("");
                leftInput1.setText(savedPage5Left1);
                leftInput2.setText(savedPage5Left2);
                rightInput2.setText(savedPage5Right2);
                pageGroup = 5;
                break;
            // Page 7 shows four rows per side and adds C2 on the left and C3 on the right, both in
            // farads. It loads the second ImageView pair and drops page 6's references.
            case 7:
                pageNumberText.setText("7");
                eqImage1Drawable5b = null;
                circuitImage1Drawable5b = null;
                eqImage2Drawable5c = getResources().getDrawable(R.drawable.kuroda_inden_eq_5c).getCurrent();
                this.equationImage2.setImageDrawable(eqImage2Drawable5c);
                circuitImage2Drawable5c = getResources().getDrawable(R.drawable.kuroda_inden_5).getCurrent();
                this.circuitImage2.setImageDrawable(circuitImage2Drawable5c);
                leftLabel2.setVisibility(View.VISIBLE);
                leftLabel3.setVisibility(View.VISIBLE);
                leftLabel4.setVisibility(View.VISIBLE);
                leftLabel2.setText("L");
                leftTitle2.setText("H");
                leftLabel3.setText("L1");
                leftTitle3.setText("H");
                leftLabel4.setText("C2");
                leftTitle4.setText("F");

                leftInput1.setVisibility(View.VISIBLE);
                leftInput2.setVisibility(View.VISIBLE);
                leftInput3.setVisibility(View.VISIBLE);
                leftInput4.setVisibility(View.VISIBLE);
                leftTitle1.setVisibility(View.VISIBLE);
                leftTitle2.setVisibility(View.VISIBLE);
                leftTitle3.setVisibility(View.VISIBLE);
                leftTitle4.setVisibility(View.VISIBLE);
                leftLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightInput1.setVisibility(View.VISIBLE);
                rightInput2.setVisibility(View.VISIBLE);
                rightInput3.setVisibility(View.VISIBLE);
                rightInput4.setVisibility(View.VISIBLE);
                rightLabel1.setVisibility(View.VISIBLE);
                rightLabel2.setVisibility(View.VISIBLE);
                rightLabel3.setVisibility(View.VISIBLE);
                rightLabel4.setVisibility(View.VISIBLE);

                rightTitle1.setVisibility(View.VISIBLE);
                rightTitle2.setVisibility(View.VISIBLE);
                rightTitle3.setVisibility(View.VISIBLE);
                rightTitle4.setVisibility(View.VISIBLE);
                rightLabel1.setText("Z0'");
                rightLabel2.setText("C");
                rightLabel3.setText("C1");
                rightLabel4.setText("C3");
                rightTitle1.setText("\u2126");
                rightTitle2.setText("F");
                rightTitle3.setText("F");
                rightTitle4.setText("F");
                // Same group handling as pages 5 and 6: the row-2 fields are emptied only when
                // entered from outside the group, then overwritten by the shared saved values.
                if (pageGroup != 5) {
                    leftInput2.setText("");
                    rightInput2.setText("");
                }
                leftInput3.setText("");
                leftInput4.setText("");
                rightInput1.setText("");
                rightInput3.setText("");
                rightInput4.setText("");
                leftInput1.setHint("Input");
                leftInput2.setHint("Input");
                rightInput2.setHint("Input");
                rightInput1.setHint("");
                leftInput1.setText(savedPage5Left1);
                leftInput2.setText(savedPage5Left2);
                rightInput2.setText(savedPage5Right2);
                pageGroup = 5;
                break;
            // Page 8 shows Lp and C1 on the left and Ls and M on the right, and M's unit caption
            // stays hidden. It loads the first ImageView pair and drops page 7's references.
            case 8:
                pageNumberText.setText("8");
                eqImage2Drawable5c = null;
                circuitImage2Drawable5c = null;
                eqImage1Drawable5d = getResources().getDrawable(R.drawable.kuroda_inden_eq_5d).getCurrent();
                this.equationImage1.setImageDrawable(eqImage1Drawable5d);
                circuitImage1Drawable5d = getResources().getDrawable(R.drawable.kuroda_inden_5).getCurrent();
                this.circuitImage1.setImageDrawable(circuitImage1Drawable5d);
                currentEquationTwo = eqImage1Drawable5d;
                currentCircuitTwo = circuitImage1Drawable5d;
                leftLabel2.setVisibility(View.VISIBLE);
                leftLabel3.setVisibility(View.VISIBLE);
                leftLabel4.setVisibility(View.VISIBLE);
                leftLabel2.setText("L");
                leftTitle2.setText("H");
                leftLabel3.setText("Lp");
                leftTitle3.setText("H");
                leftLabel4.setText("C1");
                leftTitle4.setText("F");

                leftInput1.setVisibility(View.VISIBLE);
                leftInput2.setVisibility(View.VISIBLE);
                leftInput3.setVisibility(View.VISIBLE);
                leftInput4.setVisibility(View.VISIBLE);
                leftTitle1.setVisibility(View.VISIBLE);
                leftTitle2.setVisibility(View.VISIBLE);
                leftTitle3.setVisibility(View.VISIBLE);
                leftTitle4.setVisibility(View.VISIBLE);
                leftLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightLabel2.setTextColor(Color.parseColor("#0000FF"));
                rightInput1.setVisibility(View.VISIBLE);
                rightInput2.setVisibility(View.VISIBLE);
                rightInput3.setVisibility(View.VISIBLE);
                rightInput4.setVisibility(View.VISIBLE);
                rightLabel1.setVisibility(View.VISIBLE);
                rightLabel2.setVisibility(View.VISIBLE);
                rightLabel3.setVisibility(View.VISIBLE);
                rightLabel4.setVisibility(View.VISIBLE);
                rightTitle1.setVisibility(View.VISIBLE);
                rightTitle2.setVisibility(View.VISIBLE);
                rightTitle3.setVisibility(View.VISIBLE);
                rightTitle4.setVisibility(View.INVISIBLE);
                rightLabel1.setText("Z0'");
                rightTitle1.setText("\u2126");
                rightLabel2.setText("C");
                rightTitle2.setText("F");
                rightLabel3.setText("Ls");
                rightTitle3.setText("H");
                rightLabel4.setText("M");
                // The row-2 fields are emptied only on entry from pages 1 to 4. The three shared
                // strings are then written back, and pageGroup stays 5.
                if (pageGroup != 5) {
                    leftInput2.setText("");
                    rightInput2.setText("");
                }
                leftInput3.setText("");
                leftInput4.setText("");
                rightInput1.setText("");
                rightInput3.setText("");
                rightInput4.setText("");
                leftInput1.setHint("Input");
                leftInput2.setHint("Input");
                rightInput2.setHint("Input");
                rightInput1.setHint("");
                leftInput1.setText(savedPage5Left1);
                leftInput2.setText(savedPage5Left2);
                rightInput2.setText(savedPage5Right2);
                pageGroup = 5;
                break;
        }
    }

    /**
     * Looks up every view in the inflated layout and wires the listeners, so it needs
     * setContentView to have run. It runs from onCreate and again from every onResume. Each run
     * replaces the gesture detector, the id tables, the toast and the clear and calculate
     * listeners.
     */
    private void bindViews() {

        circuitImage1 = (ImageView) findViewById(R.id.kuroda_img1);
        equationImage1 = (ImageView) findViewById(R.id.kuroda_eq_img1);
        circuitImage2 = (ImageView) findViewById(R.id.kuroda_img2);
        equationImage2 = (ImageView) findViewById(R.id.kuroda_eq_img2);
        circuitSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        equationSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher2);
        nextButton = (Button) findViewById(R.id.btnNext);
        previousButton = (Button) findViewById(R.id.btnPrevious);
        // The activity handles Next and Previous itself through onClick.
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        // The toast is only built and centred here. It is passed to KurodaCalcClickListener rather
        // than shown.
        Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The activity is both the context and the listener; only onFling acts on what the
        // detector reports.
        gestureDetector = new GestureDetector(this, this);
        // Index 0 holds 0, so the index equals the page number: nine entries cover pages 1 to 8,
        // and entry 5 is page 5's equation.
        this.equationDrawableIds = new Integer[]{0, R.drawable.kuroda_inden_eq_1, R.drawable.kuroda_inden_eq_2,
                R.drawable.kuroda_inden_eq_3, R.drawable.kuroda_inden_eq_4, R.drawable.kuroda_inden_eq_5a, R.drawable.kuroda_inden_eq_5b,
                R.drawable.kuroda_inden_eq_5c, R.drawable.kuroda_inden_eq_5d};

        // Pages 5 to 8 share one circuit resource, matching showPage, which loads kuroda_inden_5
        // for each of them.
        this.circuitDrawableIds = new Integer[]{0, R.drawable.kuroda_inden_1, R.drawable.kuroda_inden_2,
                R.drawable.kuroda_inden_3, R.drawable.kuroda_inden_4, R.drawable.kuroda_inden_5, R.drawable.kuroda_inden_5, R.drawable.kuroda_inden_5,
                R.drawable.kuroda_inden_5};


        leftInput1 = (EditText) findViewById(R.id.kuroda_left_edit_1);
        leftInput2 = (EditText) findViewById(R.id.kuroda_left_edit_2);
        leftInput3 = (EditText) findViewById(R.id.kuroda_left_edit_3);
        leftInput4 = (EditText) findViewById(R.id.kuroda_left_edit_4);

        rightInput1 = (EditText) findViewById(R.id.kuroda_right_edit_1);
        rightInput2 = (EditText) findViewById(R.id.kuroda_right_edit_2);
        rightInput3 = (EditText) findViewById(R.id.kuroda_right_edit_3);
        rightInput4 = (EditText) findViewById(R.id.kuroda_right_edit_4);

        // Name labels use the field's id with a leading underscore, and unit captions use it with
        // a trailing underscore.
        leftLabel2 = (TextView) findViewById(R.id._kuroda_left_edit_2);
        leftLabel3 = (TextView) findViewById(R.id._kuroda_left_edit_3);
        leftLabel4 = (TextView) findViewById(R.id._kuroda_left_edit_4);

        rightLabel1 = (TextView) findViewById(R.id._kuroda_right_edit_1);
        rightLabel2 = (TextView) findViewById(R.id._kuroda_right_edit_2);
        rightLabel3 = (TextView) findViewById(R.id._kuroda_right_edit_3);
        rightLabel4 = (TextView) findViewById(R.id._kuroda_right_edit_4);
        leftTitle1 = (TextView) findViewById(R.id.kuroda_left_edit_1_);
        leftTitle2 = (TextView) findViewById(R.id.kuroda_left_edit_2_);
        leftTitle3 = (TextView) findViewById(R.id.kuroda_left_edit_3_);
        leftTitle4 = (TextView) findViewById(R.id.kuroda_left_edit_4_);

        rightTitle1 = (TextView) findViewById(R.id.kuroda_right_edit_1_);
        rightTitle2 = (TextView) findViewById(R.id.kuroda_right_edit_2_);
        rightTitle3 = (TextView) findViewById(R.id.kuroda_right_edit_3_);
        rightTitle4 = (TextView) findViewById(R.id.kuroda_right_edit_4_);

        pageNumberText = (TextView) findViewById(R.id.kuroda_page_nr);
        // Clearing and calculating are done by separate listener objects that receive this
        // activity. The calculate listener also receives the toast.
        Button clear = (Button) findViewById(R.id.button_clear);
        clear.setOnClickListener(new KurodaClearClickListener(this));
        Button calculate = (Button) findViewById(R.id.button_kuroda_calculate);
        calculate.setOnClickListener(new KurodaCalcClickListener(this, toast));

    }

    /**
     * Advances with wrap-around: from page 8, currentPage becomes 9, which exceeds pageCount, so
     * page 1 is shown. showPage must run before the comparisons because it updates the drawables
     * they read. The animations must be set before showNext, which applies them to this flip.
     */
    private void nextPage() {
        currentPage++;
        if (currentPage > pageCount) {
            currentPage = 1;
        }

        showPage(currentPage);
        // Same image on both sides of a switcher: flip without animation
        if (currentEquationOne.equals(currentEquationTwo)) {
            equationSwitcher.setInAnimation(this, R.anim.none);
            equationSwitcher.setOutAnimation(this, R.anim.none);
        } else {
            equationSwitcher.setInAnimation(this, R.anim.in_animation1);
            equationSwitcher.setOutAnimation(this, R.anim.out_animation1);
        }
        // Circuits are compared separately from equations, so one switcher can animate while the
        // other flips without animation.
        if (currentCircuitOne.equals(currentCircuitTwo)) {
            circuitSwitcher.setInAnimation(this, R.anim.none);
            circuitSwitcher.setOutAnimation(this, R.anim.none);
        } else {
            circuitSwitcher.setInAnimation(this, R.anim.in_animation1);
            circuitSwitcher.setOutAnimation(this, R.anim.out_animation1);
        }
        // Both switchers step forward together, so the circuit and the equation change in the same
        // step.
        circuitSwitcher.showNext();
        equationSwitcher.showNext();
    }

    /**
     * Mirror of nextPage. From page 1, currentPage becomes 0 and wraps to pageCount, which is 8.
     * It uses the in_animation/out_animation pair instead of the pair ending in 1, and steps the
     * switchers backwards.
     */
    private void previousPage() {
        currentPage--;
        if (currentPage <= 0) {
            currentPage = pageCount;
        }

        showPage(currentPage);
        if (currentEquationOne.equals(currentEquationTwo)) {
            equationSwitcher.setInAnimation(this, R.anim.none);
            equationSwitcher.setOutAnimation(this, R.anim.none);
        } else {
            equationSwitcher.setInAnimation(this, R.anim.in_animation);
            equationSwitcher.setOutAnimation(this, R.anim.out_animation);
        }
        if (currentCircuitOne.equals(currentCircuitTwo)) {
            circuitSwitcher.setInAnimation(this, R.anim.none);
            circuitSwitcher.setOutAnimation(this, R.anim.none);
        } else {
            circuitSwitcher.setInAnimation(this, R.anim.in_animation);
            circuitSwitcher.setOutAnimation(this, R.anim.out_animation);
        }
        // Both switchers step back together, so the circuit and the equation change in the same
        // step.
        circuitSwitcher.showPrevious();
        equationSwitcher.showPrevious();
    }


    /**
     * Empties all eight fields. Visibility, labels, hints, pageGroup and the saved strings are
     * left alone, so a later showPage still restores the saved values.
     */
    public final void clearInputs() {
        leftInput1.setText("");
        leftInput2.setText("");
        leftInput3.setText("");
        leftInput4.setText("");
        rightInput1.setText("");
        rightInput2.setText("");
        rightInput3.setText("");
        rightInput4.setText("");
    }

    /**
     * Every touch reaches the gesture detector here, after the normal dispatch to child views.
     * That lets a swipe that starts over an input field or button still turn the page. The
     * detector's result is returned, not the result of the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        super.dispatchTouchEvent(motionEvent);
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Runs the default back handling first, then passes the root view to lib.removeDrawables.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        lib.removeDrawables(findViewById(R.id.RootView));
    }

    /**
     * Chooses the page direction by the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPrevious:
                previousPage();
                break;
            case R.id.btnNext:
                nextPage();
                break;
            // Other views, including the clear and calculate buttons, have their own listeners and
            // never reach this switch.
            default:
                break;
        }

    }

    /**
     * The action bar's up arrow is enabled only from API 14 on, and getActionBar() is called
     * before setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActionBar().setDisplayHomeAsUpEnabled(true);

        }
        // bindViews looks views up in this layout, so it has to come after the layout is set.
        setContentView(R.layout.kuroda);
        bindViews();
        leftInput1.setText("");
        leftInput4.setText("");
        rightInput1.setText("");
        rightInput2.setText("");
        rightInput3.setText("");
        // currentPage is still 0 here, so this call shows page 1 and flips both switchers once.
        nextPage();
    }

    /**
     * Adds the kuroda_menu items, whose home and help entries are handled in
     * onOptionsItemSelected. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.kuroda_menu, menu);
        return true;
    }

    /**
     * Returns false, leaving the down event unclaimed; the detector still sees the rest of the
     * gesture through dispatchTouchEvent.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Turns the page on a fast horizontal swipe. A swipe from x=400 to x=250 at velocityX=-800
     * travels 150 at speed 800, both above 100. Because it starts right of where it ends, it goes
     * to the next page; the same swipe to the right goes back. Vertical motion is not checked, and
     * the method returns false either way.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        float spanX = Math.abs(motionEvent.getX() - motionEvent2.getX());
        if (Math.abs(velocityX) > minFlingVelocity && spanX > minFlingDistance) {
            if (motionEvent.getX() > motionEvent2.getX()) {
                nextPage();
            } else {
                previousPage();
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * Home runs the back handling, including the drawable removal, then finishes the activity.
     * Help opens kuroda_help. Any other item reaches the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            case R.id.help:
                Intent intent = new Intent(this, kuroda_help.class);
                startActivity(intent);

                return true;

            default:
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing to the default pause handling; no field values are saved here.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Rebinds the views on every resume. The page shown and the field text stay as they were,
     * because bindViews does not call showPage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindViews();
    }


    /**
     * Scroll, tap, press and long-press callbacks do nothing and return false or nothing, so only
     * flings drive navigation.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Activity calls this only for touches that no view consumed. Those events have already been
     * passed to the detector in dispatchTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }





}
