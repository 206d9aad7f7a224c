/*
 * Treats cancelling the licence dialog, for example with the back key, as a refusal by passing the
 * stored activity to Eula.refuse.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.DialogInterface;

final class EulaCancelListener implements DialogInterface.OnCancelListener {

    final Eula eula;

    final Activity activity;

    EulaCancelListener(Eula eula, Activity activity) {
        this.eula = eula;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Eula.refuse(activity);
    }
}
