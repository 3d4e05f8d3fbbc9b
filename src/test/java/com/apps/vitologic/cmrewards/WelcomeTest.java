/*
 * Tests ActivityXW0, the first screen. The privacy checkbox gates the start button, and start
 * opens ActivityXSW and stores prefChecked. Once that flag is stored, later launches forward
 * without waiting for input.
 */
package com.apps.vitologic.cmrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeTest extends BackendCase {

    @Test
    public void acceptingThePolicyEnablesStartWhichOpensTheSplashOnce() {
        // The button follows the checkbox both ways: checked enables it and unchecked disables it,
        // so the box is checked again before the click.
        ActivityXW0 welcome = Robolectric.buildActivity(ActivityXW0.class).setup().get();
        assertFalse(welcome.startButton.isEnabled());
        welcome.privacyCheckBox.setChecked(true);
        assertTrue(welcome.startButton.isEnabled());
        welcome.privacyCheckBox.setChecked(false);
        assertFalse(welcome.startButton.isEnabled());
        welcome.privacyCheckBox.setChecked(true);

        welcome.startButton.performClick();
        assertEquals(ActivityXSW.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertTrue(flag(R.string.prefChecked));

        // A second launch goes straight on to the splash.
        ActivityXW0 again = Robolectric.buildActivity(ActivityXW0.class).setup().get();
        assertEquals(ActivityXSW.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void privacyTextAsksToViewThePolicy() {
        ActivityXW0 welcome = Robolectric.buildActivity(ActivityXW0.class).setup().get();
        // The privacy text starts an ACTION_VIEW for the policy page and, unlike start, leaves the
        // screen open.
        welcome.privacyText.performClick();
        Intent view = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://privacy.example/policy/", view.getDataString());
        assertFalse(welcome.isFinishing());
    }
}
