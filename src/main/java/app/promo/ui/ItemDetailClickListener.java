/*
 * Click handler for one row of an ActivityXB0.ItemAdapter list; it opens ActivityXBI and passes
 * that row's fields as intent extras.
 */
package app.promo.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.apps.vitologic.cmrewards.ActivityXB0;
import com.apps.vitologic.cmrewards.ActivityXBI;

public class ItemDetailClickListener implements View.OnClickListener {
    public final ActivityXB0.ItemAdapter holder;
    /**
     * Fixed when the listener is built; if the adapter's items list later shrinks below this
     * index, the get calls in onClick throw IndexOutOfBoundsException.
     */
    public final int position;

    public ItemDetailClickListener(ActivityXB0.ItemAdapter holder, final int pos) {
        this.holder = holder;
        position = pos;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // Opening New Activity with Details about selected item.
        Intent intToDetail = new Intent(holder.context, ActivityXBI.class);
        // The extra keys are exact, case-sensitive strings, and the receiving screen has to read
        // them back under the same names.
        intToDetail.putExtra("Id", holder.items.get(position).id);
        intToDetail.putExtra("Title", holder.items.get(position).title);
        intToDetail.putExtra("Description", holder.items.get(position).description);
        intToDetail.putExtra("Date", holder.items.get(position).date);
        intToDetail.putExtra("Time", holder.items.get(position).time);
        holder.activity.startActivity(intToDetail);
    }
}
