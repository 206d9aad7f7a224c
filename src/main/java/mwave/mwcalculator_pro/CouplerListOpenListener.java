package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Button handler on the coupler list that starts the calculator screen it was given.
 */
final class CouplerListOpenListener implements View.OnClickListener {
    final coupler_list list;
    /**
     * Any activity class may be passed; the click starts it with a plain intent holding no extras.
     */
    final Class<?> screen;

    CouplerListOpenListener(coupler_list a, Class<?> screen) {
        super();
        list = a;
        this.screen = screen;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(list, screen);
        list.startActivity(intent);
    }
}
