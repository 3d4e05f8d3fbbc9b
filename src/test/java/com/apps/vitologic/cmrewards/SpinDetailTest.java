/*
 * Checks ActivityXSI, the detail screen started with Id, Title, Description, Token, Date, Time and
 * Status extras, under Robolectric. The entry helper builds that intent. Tests vary Status between
 * app and link, and set review flags before setup() to see whether the rating dialog appears and
 * what its two buttons store and start.
 */
package com.apps.vitologic.cmrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SpinDetailTest extends BackendCase {

    /**
     * Every test uses these fixed extras; only Status changes, and its value decides what the
     * token button does.
     */
    static Intent entry(Class<?> screen, String status) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("Id", "2").putExtra("Title", "50 spins").putExtra("Description", "Open in the game")
                .putExtra("Token", "SPIN50").putExtra("Date", "2026-12-15").putExtra("Time", "12:00")
                .putExtra("Status", status);
    }

    /**
     * Expected target of the token button for an app entry: Token SPIN50 appears as the campaign
     * parameter of the promotions link.
     */
    static final Intent PROMOTION = new Intent(Intent.ACTION_VIEW,
            Uri.parse("coinmaster://promotions?af_deeplink=true&campaign=SPIN50&media_source=FB_PAGE"));

    @Test
    public void showsTheFieldsAndTheTokenButtonOpensThePromotionForAppEntries() {
        ActivityXSI detail = Robolectric.buildActivity(ActivityXSI.class, entry(ActivityXSI.class, "app")).setup().get();
        assertEquals("50 spins", detail.titleView.getText().toString());
        assertEquals("Open in the game", detail.descriptionView.getText().toString());
        assertEquals("2026-12-15", detail.dateView.getText().toString());
        assertEquals("12:00", detail.timeView.getText().toString());

        // Before PROMOTION is handled, the click only toasts and keeps the screen open; after
        // handled(PROMOTION) the same click starts it and finishes the activity.
        detail.tokenButton.performClick();
        assertEquals("App Not Installed...", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        handled(PROMOTION);
        detail.tokenButton.performClick();
        assertEquals(PROMOTION.getData(), shadowOf(detail).getNextStartedActivity().getData());
        assertTrue(detail.isFinishing());

        // A link status entry's token button starts nothing at all.
        ActivityXSI link = Robolectric.buildActivity(ActivityXSI.class, entry(ActivityXSI.class, "link")).setup().get();
        link.tokenButton.performClick();
        assertNull(shadowOf(link).getNextStartedActivity());
    }

    @Test
    public void reviewDialogShowsOnlyWhileReviewIsOnAndNotGiven() {
        // With neither review flag set, no dialog appears.
        Robolectric.buildActivity(ActivityXSI.class, entry(ActivityXSI.class, "app")).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Review is active but already given (prefAppReview true), and still no dialog appears, so
        // it shows only while active and not given.
        flag(R.string.prefActiveReview, true);
        flag(R.string.prefAppReview, true);
        Robolectric.buildActivity(ActivityXSI.class, entry(ActivityXSI.class, "app")).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateNowStoresTheReviewAndOpensTheStore() {
        // Only prefActiveReview is set, so prefAppReview is still false and the dialog shows
        // during setup.
        flag(R.string.prefActiveReview, true);
        ActivityXSI detail = Robolectric.buildActivity(ActivityXSI.class, entry(ActivityXSI.class, "app")).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // rateNow dismisses the dialog, stores prefAppReview as true and starts the store page for
        // this package.
        dialog.findViewById(R.id.rateNow).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(flag(R.string.prefAppReview));
        assertEquals("http://play.google.com/store/apps/details?id=com.apps.vitologic.cmrewards",
                shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateLaterStoresNoReview() {
        flag(R.string.prefActiveReview, true);
        ActivityXSI detail = Robolectric.buildActivity(ActivityXSI.class, entry(ActivityXSI.class, "app")).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // rateLater only dismisses: the flag stays false and no activity is started.
        dialog.findViewById(R.id.rateLater).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(flag(R.string.prefAppReview));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
