/*
 * Runs the coin list against the local server with the spin fixture renamed. It then follows an
 * entry into ActivityXCI to check its extras, review dialog, token link and ads.
 */
package com.apps.vitologic.cmrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CoinsTest extends BackendCase {

    private ActivityXC0 coins() throws Exception {
        // The SpinListTest fixture with spins and SPIN50 renamed, so the reply reads as a coin
        // list.
        reply("coins", SpinListTest.SPINS.replace("spins", "coins").replace("SPIN50", "COIN50"));
        ActivityXC0 list = Robolectric.buildActivity(ActivityXC0.class).setup().get();
        // spins becomes non-null once loadSpins has parsed the reply.
        waitFor(() -> list.spins != null);
        return list;
    }

    @Test
    public void appEntryOpensTheCoinDetailWhoseTokenAndReviewWork() throws Exception {
        // Set before the detail screen opens, since its onCreate reads the flag.
        flag(R.string.prefActiveReview, true);
        ActivityXC0 list = coins();
        // Row 1 shares its date with row 0 in the fixture, so its header is hidden.
        assertEquals(View.GONE, row(list.spinRecycler, 1).findViewById(R.id.dateView).getVisibility());
        row(list.spinRecycler, 1).findViewById(R.id.spinButton).performClick();
        Intent entry = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityXCI.class.getName(), entry.getComponent().getClassName());
        assertEquals("50 coins", entry.getStringExtra("Title"));
        assertEquals("COIN50", entry.getStringExtra("Token"));
        assertEquals("app", entry.getStringExtra("Status"));

        ActivityXCI detail = Robolectric.buildActivity(ActivityXCI.class, entry).setup().get();
        assertEquals("50 coins", detail.titleView.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateNow).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(flag(R.string.prefAppReview));
        // rateNow is expected to store the review flag and open the store listing for this
        // package.
        assertEquals("http://play.google.com/store/apps/details?id=com.apps.vitologic.cmrewards",
                shadowOf(detail).getNextStartedActivity().getDataString());

        Intent promotion = new Intent(Intent.ACTION_VIEW,
                Uri.parse("coinmaster://promotions?af_deeplink=true&campaign=COIN50&media_source=FB_PAGE"));
        // The token tap is expected to open this link, so a handler for it is registered first.
        handled(promotion);
        detail.tokenButton.performClick();
        assertEquals(promotion.getData(), shadowOf(detail).getNextStartedActivity().getData());
        // After opening the link, the detail screen finishes itself.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withAdsTheLoadingDialogClosesAndTheNativeAdShows() throws Exception {
        // With ads on, the list is expected to close its loading dialog and add one child to
        // banner_container.
        flag(R.string.prefAppAds, true);
        ActivityXC0 list = coins();
        waitFor(() -> !list.dialog.isShowing());
        waitFor(() -> ((android.view.ViewGroup) list.findViewById(R.id.banner_container)).getChildCount() == 1);

        ActivityXCI detail = Robolectric.buildActivity(ActivityXCI.class,
                SpinDetailTest.entry(ActivityXCI.class, "app")).setup().get();
        waitFor(() -> detail.findViewById(R.id.nativeAdSpace).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dismissingTheReviewStoresNoReview() {
        flag(R.string.prefActiveReview, true);
        Robolectric.buildActivity(ActivityXCI.class, SpinDetailTest.entry(ActivityXCI.class, "app")).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateLater).performClick();
        assertFalse(dialog.isShowing());
        // rateLater closes the dialog but leaves prefAppReview false, so the prompt would show
        // again.
        assertFalse(flag(R.string.prefAppReview));
    }
}
