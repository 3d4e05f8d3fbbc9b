package app.promo.ui;

import android.view.View;

import com.apps.vitologic.cmrewards.ActivityXSI;

public class RateLaterClickListener implements View.OnClickListener {
    public final b.b.k.g dialog;

    public RateLaterClickListener(ActivityXSI activity, b.b.k.g dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog and stores the rated flag as false.
        dialog.dismiss();
        ActivityXSI.prefs.setRated(false);
    }
}
