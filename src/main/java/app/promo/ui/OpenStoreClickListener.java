/*
 * Click handler that opens the app's own store listing through whatever app handles a VIEW intent
 * for that web address.
 */
package app.promo.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apps.vitologic.cmrewards.ActivityXSW;

public class OpenStoreClickListener implements View.OnClickListener {
    public final ActivityXSW activity;

    public OpenStoreClickListener(ActivityXSW context) {
        activity = context;
    }

    @Override
    public void onClick(View v) {
        // The id query value is the running package name; if no app can handle the intent,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+activity.getApplication().getPackageName())));
    }
}
