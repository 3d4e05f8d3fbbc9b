/*
 * Checks that both start screens open the right lists, and that the blog list, built from string
 * arrays, opens a post whose detail screen shows the same texts.
 */
package com.apps.vitologic.cmrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BlogAndMainTest extends BackendCase {

    private static String next(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreensOpenTheirLists() {
        ActivityXMR redirect = Robolectric.buildActivity(ActivityXMR.class).setup().get();
        redirect.findViewById(R.id.spinsBtn).performClick();
        assertEquals(ActivityXS0.class.getName(), next(redirect));
        redirect.findViewById(R.id.coinsBtn).performClick();
        assertEquals(ActivityXC0.class.getName(), next(redirect));

        ActivityXMB blog = Robolectric.buildActivity(ActivityXMB.class).setup().get();
        blog.findViewById(R.id.blogBtn).performClick();
        assertEquals(ActivityXB0.class.getName(), next(blog));
    }

    @Test
    public void blogListOpensAPost() {
        ActivityXB0 blog = Robolectric.buildActivity(ActivityXB0.class).setup().get();
        // With no ads flag set, the blog list is expected to leave interstitialAd null.
        assertNull(blog.interstitialAd);
        String[] titles = blog.getResources().getStringArray(R.array.blog_title);
        // One row per entry of the blog_title array.
        assertEquals(titles.length, blog.postRecycler.getAdapter().getItemCount());
        // Position 1 rather than 0, so the check shows that the row index selects the extras.
        row(blog.postRecycler, 1).findViewById(R.id.spinButton).performClick();
        Intent post = shadowOf(blog).getNextStartedActivity();
        assertEquals(ActivityXBI.class.getName(), post.getComponent().getClassName());
        assertEquals(titles[1], post.getStringExtra("Title"));

        // The captured intent goes straight to the detail screen, as the system would deliver it.
        ActivityXBI shown = Robolectric.buildActivity(ActivityXBI.class, post).setup().get();
        assertEquals(titles[1], ((TextView) shown.findViewById(R.id.spTitle)).getText().toString());
        assertEquals(blog.getResources().getStringArray(R.array.blog_description)[1],
                ((TextView) shown.findViewById(R.id.spDescription)).getText().toString());
        assertEquals(post.getStringExtra("Date"), ((TextView) shown.findViewById(R.id.spDate)).getText().toString());
        assertEquals(post.getStringExtra("Time"), ((TextView) shown.findViewById(R.id.spTime)).getText().toString());
    }
}
