/*
 * Closes the rating dialog and records through ActivityXSI.prefs that the app is not rated; the
 * activity passed to the constructor is not kept.
 */
package app.promo.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.apps.vitologic.cmrewards.ActivityXSI;

public class RateLaterClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public RateLaterClickListener(ActivityXSI activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ActivityXSI.prefs.setRated(false);
    }
}
