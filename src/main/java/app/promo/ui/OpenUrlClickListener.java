/*
 * Opens the stored URL string in whichever app handles a VIEW intent, using the context held by
 * the ActivityXSS.SocialAdapter it was built with.
 */
package app.promo.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.apps.vitologic.cmrewards.ActivityXSS;

import java.util.List;

public class OpenUrlClickListener implements View.OnClickListener {
    public final String urlKey;
    public final ActivityXSS.SocialAdapter holder;

    public OpenUrlClickListener(ActivityXSS.SocialAdapter holder, String urlKey) {
        this.holder = holder;
        this.urlKey = urlKey;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(urlKey);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets startActivity be called from a context that is not itself an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = holder.context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        // If no installed app resolves the intent, the click does nothing, which avoids the
        // ActivityNotFoundException that startActivity would throw.
        boolean isIntentSafe = activities.size() > 0;

        if (isIntentSafe) {
            holder.context.startActivity(intent);
        }
    }
}
