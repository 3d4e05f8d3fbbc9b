/*
 * Handles the promotion button on ActivityXSI. For items whose spinStatus is "app", it builds a
 * deep link carrying spinToken as the campaign parameter and hands it to an installed app
 * registered for that scheme, finishing the detail screen on success. spinStatus and spinToken are
 * read from the activity at click time, not when the listener is built.
 */
package app.promo.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.apps.vitologic.cmrewards.ActivityXSI;
import com.apps.vitologic.cmrewards.ActivityXW0;

/**
 * Promotion link in ActivityXSI Item Detail Activity
 */
public class SpinPromotionClickListener implements View.OnClickListener {
    /**
     * Detail screen that supplies the item's status and token.
     */
    public final ActivityXSI activity;

    public SpinPromotionClickListener(ActivityXSI context) {
        activity = context;
    }

    @Override
    public void onClick(View v) {
        // Only items with status "app" open a link. Any other status makes the click do nothing.
        if (activity.spinStatus.equals("app")) {
            // spinToken is appended to the query as is.
            Uri webPage = Uri.parse("coinmaster://promotions?af_deeplink=true&campaign=" + activity.spinToken + "&media_source=FB_PAGE");
            // For token "abc" the URI's campaign value is "abc", placed between the fixed
            // af_deeplink and media_source parameters.
            Intent siteIntent = new Intent(Intent.ACTION_VIEW, webPage);
            siteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no installed app handles this scheme, a toast is shown and the screen stays.
            if (activity.getPackageManager().queryIntentActivities(siteIntent, 0).size() > 0) {
                activity.startActivity(siteIntent);
                // Finishing after the start removes the detail screen, so Back from the other app
                // skips it.
                activity.finish();
            } else {
                Toast.makeText(ActivityXW0.prefs.context, "App Not Installed...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
