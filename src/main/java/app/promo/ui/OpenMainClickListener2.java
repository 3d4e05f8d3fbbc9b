/*
 * Click handler that starts ActivityXMR from the handler's activity and then finishes that
 * activity, so going back does not return to it.
 */
package app.promo.ui;

import android.content.Intent;
import android.view.View;

import com.apps.vitologic.cmrewards.ActivityXMR;

public class OpenMainClickListener2 implements View.OnClickListener {
    public final UpdateResponseHandler holder;

    public OpenMainClickListener2(UpdateResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.activity, ActivityXMR.class);
        holder.activity.startActivity(intent);
        holder.activity.finish();
    }
}
