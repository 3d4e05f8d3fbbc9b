/*
 * Tests ActivityXSW, the splash, against the apps reply, whose data carries app_status, app_ads,
 * app_review and app_update. The splash helper builds that reply and the activity. Tests then wait
 * for the update views or for the splash to finish, and check the stored preference flags and the
 * main screen started next. The next helper gives the class name of the next started intent, or
 * null when none was started.
 */
package com.apps.vitologic.cmrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends BackendCase {

    private ActivityXSW splash(String status, String ads, String review, String update) {
        reply("apps", "{\"response\":\"success\",\"data\":{\"app_status\":\"" + status + "\",\"app_ads\":\"" + ads
                + "\",\"app_review\":\"" + review + "\",\"app_update\":\"" + update + "\"}}");
        return Robolectric.buildActivity(ActivityXSW.class).setup().get();
    }

    private static String next(ActivityXSW splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void normalUpdateOffersTheStoreOrTheMainScreen() throws Exception {
        // A normal update sets prefUpdateNormal, clears prefUpdateCritical, turns on ads and
        // review from enable and brings progress to 100. updateNow opens the store, and
        // updateLater goes on to ActivityXMR and finishes.
        ActivityXSW splash = splash("redirect", "enable", "enable", "normal");
        waitFor(() -> splash.findViewById(R.id.updateLater) != null);
        assertTrue(flag(R.string.prefUpdateNormal));
        assertFalse(flag(R.string.prefUpdateCritical));
        assertTrue(flag(R.string.prefAppAds));
        assertTrue(flag(R.string.prefActiveReview));
        assertEquals(100, splash.progress);

        splash.updateNowView.performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.apps.vitologic.cmrewards", store.getDataString());
        splash.updateLaterView.performClick();
        assertEquals(ActivityXMR.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void criticalUpdateOffersOnlyTheStore() throws Exception {
        // prefUpdateNormal is set beforehand to show that a critical reply clears it. disable
        // turns ads and review off, and only updateNow exists; it opens the store without
        // finishing.
        flag(R.string.prefUpdateNormal, true);
        ActivityXSW splash = splash("redirect", "disable", "disable", "critical");
        waitFor(() -> splash.findViewById(R.id.updateNow) != null);
        assertNull(splash.findViewById(R.id.updateLater));
        assertTrue(flag(R.string.prefUpdateCritical));
        assertFalse(flag(R.string.prefUpdateNormal));
        assertFalse(flag(R.string.prefAppAds));
        assertFalse(flag(R.string.prefActiveReview));

        splash.updateNowView.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.apps.vitologic.cmrewards",
                shadowOf(splash).getNextStartedActivity().getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void blogModeOpensTheBlogMainScreen() throws Exception {
        // prefAppRedirect starts true; a blog status clears it and opens ActivityXMB, and update
        // none leaves prefUpdateNormal false.
        flag(R.string.prefAppRedirect, true);
        ActivityXSW splash = splash("blog", "enable", "enable", "none");
        waitFor(splash::isFinishing);
        assertEquals(ActivityXMB.class.getName(), next(splash));
        assertFalse(flag(R.string.prefAppRedirect));
        assertFalse(flag(R.string.prefUpdateNormal));
    }

    @Test
    public void otherModeOpensTheRedirectMainScreen() throws Exception {
        // A non-blog status, here redirect, sets prefAppRedirect and opens ActivityXMR.
        ActivityXSW splash = splash("redirect", "enable", "enable", "none");
        waitFor(splash::isFinishing);
        assertEquals(ActivityXMR.class.getName(), next(splash));
        assertTrue(flag(R.string.prefAppRedirect));
    }

    @Test
    public void replyWithoutSuccessOpensTheBlogAndKeepsTheFlags() throws Exception {
        // A response other than success still opens ActivityXMB but writes none of the flags, so
        // prefAppAds keeps its earlier true.
        flag(R.string.prefAppAds, true);
        reply("apps", "{\"response\":\"failed\"}");
        ActivityXSW splash = Robolectric.buildActivity(ActivityXSW.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(ActivityXMB.class.getName(), next(splash));
        assertTrue(flag(R.string.prefAppAds));
    }

    @Test
    public void bodyThatIsNotJsonLeavesTheSplashOpen() throws Exception {
        // After 300 ms plus a drain of queued main-thread work, the progress count view is still
        // present and the splash has not finished.
        reply("apps", "<html>maintenance</html>");
        ActivityXSW splash = Robolectric.buildActivity(ActivityXSW.class).setup().get();
        Thread.sleep(300);
        waitFor(() -> true);
        assertNotNull(splash.findViewById(R.id.progressCount));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failedRequestShowsTheRetryScreenWhoseButtonGoesBack() throws Exception {
        // No apps reply is set here; the retry button finishes the splash.
        ActivityXSW splash = Robolectric.buildActivity(ActivityXSW.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.tryLater) != null);
        splash.findViewById(R.id.tryLater).performClick();
        assertTrue(splash.isFinishing());
    }
}
