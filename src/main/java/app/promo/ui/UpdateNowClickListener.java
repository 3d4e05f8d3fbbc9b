/*
 * Opens the store page through ACTION_VIEW, using the package name of the running app, so the page
 * always matches the package actually installed.
 */
package app.promo.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apps.vitologic.cmrewards.ActivityXSW;

/**
 * The update-now action on the normal update screen opens this app's store listing by package
 * name.
 */
public class UpdateNowClickListener implements View.OnClickListener {
    public final ActivityXSW activity;

    public UpdateNowClickListener(ActivityXSW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The package name is read from the application at click time and appended as the id query
        // value.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName())));
    }
}
