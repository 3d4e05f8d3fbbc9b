/*
 * Handles the rating dialog's accept button: it closes the dialog, records the app as rated in
 * ActivityXSI.prefs, then opens this app's Play Store details page.
 */
package app.promo.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.apps.vitologic.cmrewards.ActivityXSI;

public class RateYesClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ActivityXSI activity;

    public RateYesClickListener(ActivityXSI activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The flag is set before the store is opened, so it stays set even if starting the store
        // activity fails.
        ActivityXSI.prefs.setRated(true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName())));
    }
}
