/*
 * One shared instance, with no state of its own, passed to the splash request and both its
 * listeners.
 */
package app.promo.ui.config;

/**
 * Shared by the splash request and its listeners.
 */
public class SplashConfig {
    public static final SplashConfig instance = new SplashConfig();
}
