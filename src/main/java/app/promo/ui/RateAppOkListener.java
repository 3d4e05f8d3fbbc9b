/*
 * Click handler for the rating dialog's OK button; it closes the dialog, records a rated result
 * and opens the app's store page.
 */
package app.promo.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.apps.vitologic.cmrewards.ActivityXCI;

/**
 * Rate App result: OK clicked
 */
public class RateAppOkListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ActivityXCI activity;

    public RateAppOkListener(ActivityXCI context, AlertDialog dialog) {
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The rated flag is set before startActivity, so it is already stored even if opening the
        // store page throws.
        ActivityXCI.rateManager.setRated(true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName())));
    }
}
