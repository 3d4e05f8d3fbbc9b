/*
 * Exercises ActivityXS0, the list screen, against the spins reply under Robolectric. The spins
 * helper fills the SPINS template with a banner status, builds the activity and waits until spins
 * is set, so tests start with three loaded rows. The tests cover date headers, the banner, both
 * kinds of row click, an empty reply, ads and cancelling with back.
 */
package com.apps.vitologic.cmrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SpinListTest extends BackendCase {

    /**
     * Rows 0 and 1 share 2026-12-15 and row 2 is 2026-12-14, so headers are expected on rows 0 and
     * 2 only. Row 1 is the only app entry, and %s becomes banner_status.
     */
    static final String SPINS = "{\"data\":["
            + "{\"cm_id\":\"1\",\"cm_title\":\"25 spins\",\"cm_description\":\"d1\",\"cm_token\":\"https://rewards.example/1\",\"cm_date\":\"2026-12-15\",\"cm_time\":\"08:00\",\"app_status\":\"link\"},"
            + "{\"cm_id\":\"2\",\"cm_title\":\"50 spins\",\"cm_description\":\"d2\",\"cm_token\":\"SPIN50\",\"cm_date\":\"2026-12-15\",\"cm_time\":\"12:00\",\"app_status\":\"app\"},"
            + "{\"cm_id\":\"3\",\"cm_title\":\"10 spins\",\"cm_description\":\"d3\",\"cm_token\":\"https://rewards.example/3\",\"cm_date\":\"2026-12-14\",\"cm_time\":\"18:30\",\"app_status\":\"link\"}],"
            + "\"banner\":{\"banner_id\":\"1\",\"banner_title\":\"Follow us\",\"banner_status\":\"%s\"}}";

    /**
     * Waits for spins to become non-null, which is how these tests tell that the background load
     * has finished.
     */
    private ActivityXS0 spins(String bannerStatus) throws Exception {
        reply("spins", String.format(SPINS, bannerStatus));
        ActivityXS0 list = Robolectric.buildActivity(ActivityXS0.class).setup().get();
        waitFor(() -> list.spins != null);
        return list;
    }

    @Test
    public void entriesAreListedWithADateHeaderWhereTheDateChanges() throws Exception {
        ActivityXS0 list = spins("enable");
        assertEquals(3, list.spinRecycler.getAdapter().getItemCount());
        View first = row(list.spinRecycler, 0);
        assertEquals("25 spins", ((TextView) first.findViewById(R.id.spinTitle)).getText().toString());
        assertEquals("08:00", ((TextView) first.findViewById(R.id.spinTime)).getText().toString());
        // The header text is "Date : " followed by cm_date. Row 1 repeats the previous date, so
        // its header is GONE, and row 2's new date shows it again.
        assertEquals("Date : 2026-12-15", ((TextView) first.findViewById(R.id.dateText)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.dateView).getVisibility());
        assertEquals(View.GONE, row(list.spinRecycler, 1).findViewById(R.id.dateView).getVisibility());
        View third = row(list.spinRecycler, 2);
        assertEquals(View.VISIBLE, third.findViewById(R.id.dateView).getVisibility());
        assertEquals("Date : 2026-12-14", ((TextView) third.findViewById(R.id.dateText)).getText().toString());
    }

    @Test
    public void enabledBannerShowsAndOpensTheSocialList() throws Exception {
        ActivityXS0 list = spins("enable");
        assertEquals(View.VISIBLE, list.bannerLayout.getVisibility());
        assertEquals("Follow us", list.bannerTitleView.getText().toString());
        list.bannerLayout.performClick();
        assertEquals(ActivityXSS.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // banner_status is compared by case: Enable hides the banner, while enable shows it.
        ActivityXS0 hidden = spins("Enable");
        assertEquals(View.GONE, hidden.bannerLayout.getVisibility());
    }

    @Test
    public void appEntryOpensTheDetailWithAllItsFields() throws Exception {
        ActivityXS0 list = spins("enable");
        // Row 1 is the app entry; its button opens ActivityXSI with all seven fields as string
        // extras and leaves the list open.
        row(list.spinRecycler, 1).findViewById(R.id.spinButton).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityXSI.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("Id"));
        assertEquals("50 spins", detail.getStringExtra("Title"));
        assertEquals("d2", detail.getStringExtra("Description"));
        assertEquals("SPIN50", detail.getStringExtra("Token"));
        assertEquals("2026-12-15", detail.getStringExtra("Date"));
        assertEquals("12:00", detail.getStringExtra("Time"));
        assertEquals("app", detail.getStringExtra("Status"));
        assertFalse(list.isFinishing());
    }

    @Test
    public void linkEntryAsksToViewItsLinkOrToastsWhenNothingHandlesIt() throws Exception {
        ActivityXS0 list = spins("enable");
        // Row 0 is a link entry whose token is a URL. While that URL is unhandled, the click
        // toasts and the list stays; once it is handled, the click starts ACTION_VIEW with it and
        // finishes the list.
        row(list.spinRecycler, 0).findViewById(R.id.spinButton).performClick();
        assertEquals("App Not Installed...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());

        handled(new Intent(Intent.ACTION_VIEW, Uri.parse("https://rewards.example/1")));
        row(list.spinRecycler, 0).findViewById(R.id.spinButton).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://rewards.example/1", view.getDataString());
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyReplyShowsTheRetryScreen() throws Exception {
        // An empty body, not only a failed request, also leads to the retry screen.
        reply("spins", "");
        ActivityXS0 list = Robolectric.buildActivity(ActivityXS0.class).setup().get();
        waitFor(() -> list.findViewById(R.id.tryLater) != null);
        list.tryLaterView.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void withAdsTheLoadingDialogClosesAndTheBannerIsAdded() throws Exception {
        // With prefAppAds on, the test waits first for the loading dialog to close, then for the
        // banner container to hold list.bannerAd as its only child.
        flag(R.string.prefAppAds, true);
        ActivityXS0 list = spins("enable");
        waitFor(() -> !list.dialog.isShowing());
        LinearLayout banner = list.findViewById(R.id.banner_container);
        waitFor(() -> banner.getChildCount() == 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertSame(list.bannerAd, banner.getChildAt(0));
    }

    @Test
    public void backCancelsThePendingRequest() throws Exception {
        // delayMillis = 500 keeps the request pending when back is pressed. Sleeping 900 ms and
        // then draining with waitFor(() -> true) lets any late reply land, and spins staying null
        // shows it was dropped.
        delayMillis = 500;
        reply("spins", String.format(SPINS, "enable"));
        ActivityXS0 list = Robolectric.buildActivity(ActivityXS0.class).setup().get();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        Thread.sleep(900);
        waitFor(() -> true);
        assertNull(list.spins);
    }
}
