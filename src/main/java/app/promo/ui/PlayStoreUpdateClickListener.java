/*
 * Opens this app's Play Store page on click by appending the application package name to the
 * details URL; it uses the activity from the UpdateResponseHandler passed in.
 */
package app.promo.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class PlayStoreUpdateClickListener implements View.OnClickListener {
    public final UpdateResponseHandler holder;

    public PlayStoreUpdateClickListener(UpdateResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + holder.activity.getApplication().getPackageName())));
    }
}
