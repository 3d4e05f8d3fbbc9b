/*
 * One shared instance carries a mutable Context in state, and prepare hands back its argument
 * unchanged.
 */
package app.promo.ui.config;

import android.content.Context;

/**
 * Shared by the list screens' requests; state is the screen that queued the latest one.
 */
public class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public Context state;

    public Context prepare(Context context) {
        return context;
    }
}
