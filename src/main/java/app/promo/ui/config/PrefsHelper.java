/*
 * Wraps the app-private SharedPreferences file named after the package and reads or writes boolean
 * flags whose keys come from string resources. The setters use apply, so they return at once and
 * write to disk in the background. A read right after a set still sees the new value in memory.
 */
package app.promo.ui.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.vitologic.cmrewards.R;

/**
 * The app's SharedPreferences and the flags that the screens store in them.
 */
public class PrefsHelper {
    public Context context;
    public SharedPreferences preferences;

    public PrefsHelper(Context context) {
        this.context = context;
        // Every helper built in this app opens the same file, because the name is the package
        // name.
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Ads run only while the splash reply switched them on; false when never stored.
     */
    public boolean isAdsEnabled() {
        // Keys are resolved through context on each call, so context must stay usable for as long
        // as the helper is.
        return preferences.getBoolean(context.getString(R.string.prefAppAds), false);
    }

    public void setNormal(boolean normal) {
        preferences.edit().putBoolean(context.getString(R.string.prefUpdateNormal), normal).apply();
    }

    public void setCritical(boolean critical) {
        preferences.edit().putBoolean(context.getString(R.string.prefUpdateCritical), critical).apply();
    }

    public void setRated(boolean rated) {
        preferences.edit().putBoolean(context.getString(R.string.prefAppReview), rated).apply();
    }
}
