/*
 * Parses the version-check reply for the ActivityXSW screen and decides where the user goes next.
 * When the reply's response field is "success", the data object is copied into the activity's
 * status, ads, review and update strings and stored as preference flags. It then either shows a
 * normal or critical update layout or opens ActivityXMB or ActivityXMR directly. Any other reply
 * goes straight to ActivityXMB. ActivityXW0.prefs must be set up before a response arrives.
 */
package app.promo.ui;

import android.content.Intent;

import com.apps.vitologic.cmrewards.ActivityXMB;
import com.apps.vitologic.cmrewards.ActivityXMR;
import com.apps.vitologic.cmrewards.ActivityXSW;
import com.apps.vitologic.cmrewards.ActivityXW0;
import com.apps.vitologic.cmrewards.R;

import app.promo.ui.data.VersionApi;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateResponseHandler implements VersionApi.ResponseCallback {

    public final ActivityXSW activity;

    public UpdateResponseHandler(ActivityXSW activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionResponse(String response) throws JSONException {
        // A reply that is not valid JSON throws JSONException to the caller before anything
        // changes.
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.optString("response").equals("success")) {
            // Setting progress to 100 ends the ProgressRunnable loop, which reads the same field.
            activity.progress = 100;

            JSONObject jsonData = null;
            // If a data key is missing, the catch only prints the trace: fields read before the
            // failure keep their new values, the rest keep what they held, and the equals checks
            // below use those.
            try {
                jsonData = new JSONObject(response).getJSONObject("data");
                activity.appStatus = jsonData.getString("app_status");
                activity.appAds = jsonData.getString("app_ads");
                activity.appReview = jsonData.getString("app_review");
                activity.appUpdate = jsonData.getString("app_update");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Any value other than "enable", such as an empty string, stores false.
            if (activity.appReview.equals("enable")) {
                ActivityXW0.prefs.preferences.edit().putBoolean(ActivityXW0.prefs.context.getString(R.string.prefActiveReview), true).apply();
            } else {
                ActivityXW0.prefs.preferences.edit().putBoolean(ActivityXW0.prefs.context.getString(R.string.prefActiveReview), false).apply();
            }

            if (activity.appAds.equals("enable")) {
                ActivityXW0.prefs.preferences.edit().putBoolean(ActivityXW0.prefs.context.getString(R.string.prefAppAds), true).apply();
            } else {
                ActivityXW0.prefs.preferences.edit().putBoolean(ActivityXW0.prefs.context.getString(R.string.prefAppAds), false).apply();
            }

            // "normal" shows a screen with both update-now and later buttons; "critical" offers
            // only update-now, so this layout has no later button.
            if(activity.appUpdate.equals("normal")){
                ActivityXW0.prefs.setNormal(true);
                ActivityXW0.prefs.setCritical(false);
                activity.setContentView(R.layout.layout_normal_update);

                activity.updateNowView = activity.findViewById(R.id.updateNow);
                activity.updateLaterView = activity.findViewById(R.id.updateLater);

                activity.updateNowView.setOnClickListener(new UpdateNowClickListener(activity));
                activity.updateLaterView.setOnClickListener(new OpenMainClickListener(activity));
            }else if(activity.appUpdate.equals("critical")){
                ActivityXW0.prefs.setCritical(true);
                ActivityXW0.prefs.setNormal(false);
                activity.setContentView(R.layout.layout_critical_update);

                activity.updateNowView = activity.findViewById(R.id.updateNow);

                activity.updateNowView.setOnClickListener(new OpenStoreClickListener(activity));
            }else{
                // With no update pending, app_status "blog" sends the user to ActivityXMB with
                // redirect off; any other status goes to ActivityXMR with redirect on.
                ActivityXW0.prefs.setNormal(false);
                ActivityXW0.prefs.setCritical(false);

                if (activity.appStatus.equals("blog")){
                    ActivityXW0.prefs.preferences.edit().putBoolean(ActivityXW0.prefs.context.getString(R.string.prefAppRedirect), false).apply();
                    Intent intent = new Intent(activity, ActivityXMB.class);
                    activity.startActivity(intent);
                    // finish removes this screen so back does not return to it.
                    activity.finish();
                }else{
                    ActivityXW0.prefs.preferences.edit().putBoolean(ActivityXW0.prefs.context.getString(R.string.prefAppRedirect), true).apply();
                    Intent intent = new Intent(activity, ActivityXMR.class);
                    activity.startActivity(intent);
                    activity.finish();
                }

            }



        } else {
            // A reply without "success" leaves progress untouched and writes none of the
            // preference flags.
            Intent intent = new Intent(activity, ActivityXMB.class);
            activity.startActivity(intent);
            activity.finish();
        }

    }

}
