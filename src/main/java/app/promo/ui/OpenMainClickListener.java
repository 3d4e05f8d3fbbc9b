/*
 * Click handler that moves from an ActivityXSW screen to ActivityXMR.
 */
package app.promo.ui;

import android.content.Intent;
import android.view.View;

import com.apps.vitologic.cmrewards.ActivityXMR;
import com.apps.vitologic.cmrewards.ActivityXSW;

public class OpenMainClickListener implements View.OnClickListener {
    public final ActivityXSW activity;

    public OpenMainClickListener(ActivityXSW context) {
        activity = context;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ActivityXMR.class);
        activity.startActivity(i);
        // Finishing after the start takes this screen off the back stack, so Back from ActivityXMR
        // does not return here.
        activity.finish();
    }
}
