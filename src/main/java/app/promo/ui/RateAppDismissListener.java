/*
 * Click handler for the rating dialog's dismiss button; it closes the dialog and records a
 * not-rated result.
 */
package app.promo.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.apps.vitologic.cmrewards.ActivityXCI;

/**
 * Rate App result: DISMISS clicked
 */
public class RateAppDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public RateAppDismissListener(ActivityXCI context, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // rateManager is static, so this result is shared by every ActivityXCI instance.
        ActivityXCI.rateManager.setRated(false);
    }
}
