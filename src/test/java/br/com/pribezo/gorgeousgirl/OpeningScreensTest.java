/*
 * Walks the two consent screens. AberturaActivity leads to LinkBoxActivity, and that leads to
 * MainActivity when accepted, while declining on either only finishes it. Each screen shows a
 * dialog once set up, and choose clicks one of its views by id.
 */
package br.com.pribezo.gorgeousgirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpeningScreensTest {

    /** Opens the screen, clicks one choice of its dialog and returns the screen. */
    private static Activity choose(Class<? extends Activity> screen, int choice) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Taking the latest dialog assumes the screen showed one during setup; with none, this
        // throws a NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return activity;
    }

    @Test
    public void openingScreenAcceptStartsSecondScreen() {
        Activity activity = choose(AberturaActivity.class, R.id.txt_accepted2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkBoxActivity.class.getName(), next.getComponent().getClassName());
        // Accepting both starts the next screen and finishes this one, so going back does not
        // return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingScreenDeclineFinishes() {
        Activity activity = choose(AberturaActivity.class, R.id.txt_notaccept2);
        // Declining starts nothing; the screen only finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondScreenAcceptStartsMainScreen() {
        Activity activity = choose(LinkBoxActivity.class, R.id.txt_accepted1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondScreenDeclineFinishes() {
        Activity activity = choose(LinkBoxActivity.class, R.id.txt_notaccept1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
