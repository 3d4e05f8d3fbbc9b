/*
 * Handles a tap on one row of ActivityXC0's list. It first destroys the activity's interstitial
 * and banner ads, then branches on the row's type. "app" rows start ActivityXCI with the item's
 * fields copied as extras, and other rows open link with ACTION_VIEW if an installed app can
 * handle it. Item data comes from the adapter's items list at the position captured when the row
 * was bound, while type and link are fixed at construction.
 */
package app.promo.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.apps.vitologic.cmrewards.ActivityXC0;
import com.apps.vitologic.cmrewards.ActivityXCI;
import com.apps.vitologic.cmrewards.ActivityXW0;

public class CoinItemClickListener implements View.OnClickListener {
    /**
     * The adapter that bound the row, which supplies the activity, a context for the intent and
     * the items list.
     */
    public final ActivityXC0.SpinAdapter holder;
    public final String type;
    public final int position;
    /**
     * Used only for rows whose type is not "app".
     */
    public final String link;

    public CoinItemClickListener(ActivityXC0.SpinAdapter holder, String type, int pos, String url) {
        this.holder = holder;
        this.type = type;
        this.position = pos;
        this.link = url;
    }

    /**
     * TargetApi only quiets the API-level lint check for this method and adds no runtime version
     * check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // Both ads are destroyed on every click, including when no app can open the link and this
        // screen stays.
        if (holder.activity.interstitialAd != null) holder.activity.interstitialAd.destroy();
        if (holder.activity.bannerAd != null) holder.activity.bannerAd.destroy();
        // 'app' type opens the detail Activity, any other type opens the item's link.
        if(type.equals("app")) {
            // Opening New Activity with Details about selected item.
            Intent intToDetail = new Intent(holder.context, ActivityXCI.class);
            // position is captured at bind time, so the item must still be at that index.
            intToDetail.putExtra("Id", holder.items.get(position).id);
            intToDetail.putExtra("Title", holder.items.get(position).title);
            intToDetail.putExtra("Description", holder.items.get(position).description);
            intToDetail.putExtra("Token", holder.items.get(position).token);
            intToDetail.putExtra("Date", holder.items.get(position).date);
            intToDetail.putExtra("Time", holder.items.get(position).time);
            intToDetail.putExtra("Status", holder.items.get(position).status);
            // The detail screen starts without finishing this one, unlike the link branch, so Back
            // returns to the list.
            holder.activity.startActivity(intToDetail);
        }else{
            // Open the link with any app that can handle it.
            Uri webPage = Uri.parse(link);
            Intent siteIntent = new Intent(Intent.ACTION_VIEW, webPage);
            // NEW_TASK lets the handling app run in its own task rather than on top of this one.
            siteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checks that some activity handles the URI before starting it. startActivity would
            // otherwise throw ActivityNotFoundException.
            if (holder.activity.getPackageManager().queryIntentActivities(siteIntent, 0).size() > 0) {
                holder.activity.startActivity(siteIntent);
                // This screen finishes only after a handler was found.
                holder.activity.finish();
            } else {
                // The toast uses the context held by ActivityXW0.prefs rather than this activity.
                Toast.makeText(ActivityXW0.prefs.context, "App Not Installed...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
