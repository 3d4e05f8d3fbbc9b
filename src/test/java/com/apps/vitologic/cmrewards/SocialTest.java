/*
 * Drives ActivityXSS under Robolectric with replies set through BackendCase. One test feeds a
 * two-entry list and checks each row's texts and click; the other sets no reply and checks the
 * retry screen. Each test polls with waitFor until the background load has filled socials or
 * inflated tryLater, and reads fields only after that.
 */
package com.apps.vitologic.cmrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SocialTest extends BackendCase {

    @Test
    public void entriesAreListedAndARowAsksToViewItsLink() throws Exception {
        // The two entries differ in every text field, so the asserts on row 1 prove the adapter
        // binds the second entry and not the first.
        reply("social", "{\"social\":["
                + "{\"social_id\":\"1\",\"social_title\":\"Our page\",\"social_description\":\"Daily links\",\"social_link\":\"https://social.example/page\",\"social_button\":\"Follow\"},"
                + "{\"social_id\":\"2\",\"social_title\":\"Our group\",\"social_description\":\"Share\",\"social_link\":\"https://social.example/group\",\"social_button\":\"Join\"}]}");
        ActivityXSS social = Robolectric.buildActivity(ActivityXSS.class).setup().get();
        waitFor(() -> social.socials != null);
        assertEquals(2, social.socialRecycler.getAdapter().getItemCount());
        View second = row(social.socialRecycler, 1);
        assertEquals("Our group", ((TextView) second.findViewById(R.id.socialTitle)).getText().toString());
        assertEquals("Share", ((TextView) second.findViewById(R.id.socialDescription)).getText().toString());
        assertEquals("Join", ((TextView) second.findViewById(R.id.socialButton)).getText().toString());

        // Called before the click, which must then start an ACTION_VIEW carrying the second row's
        // social_link.
        handled(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/group")));
        second.performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://social.example/group", view.getDataString());
    }

    @Test
    public void failedRequestShowsTheRetryScreen() throws Exception {
        // No reply is set up here, so the load fails and the screen inflates tryLater; clicking it
        // finishes the activity.
        ActivityXSS social = Robolectric.buildActivity(ActivityXSS.class).setup().get();
        waitFor(() -> social.findViewById(R.id.tryLater) != null);
        social.tryLaterView.performClick();
        assertTrue(social.isFinishing());
    }
}
