/*
 * Dialog button handler that sets the bound Eula's accepted flag before passing the static
 * Eula.preferences to its accept method.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class EulaAcceptListener implements DialogInterface.OnClickListener {
    final Eula eula;
    EulaAcceptListener(Eula a) {
        super();
        eula = a;
    }

    public final void onClick(DialogInterface dialog, int which) {
        eula.accepted = true;
        eula.accept(Eula.preferences);
    }
}
