package pl.dormevia.chipin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pl.dormevia.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Every 20th start asks for a rating on the home screen, until the user has answered. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void twentiethStartAsksAndALikeLeadsToTheStore() throws Exception {
        Hawk.put("APP_LAUNCHED_COUNT", 19);
        app.startApp().waitFor(() -> app.shows("Do you like the app?"));
        tap("I love it");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        app.waitFor(() -> app.shows("Rate us in the store"));
        app.click("Rate us in the store");
        Intent store = shadowOf(app.screen).getNextStartedActivity();
        assertEquals("market://details?id=pl.dormevia", store.getDataString());
        assertEquals(false, Hawk.get("SHOULD_ASK_TO_RATE", true));
    }

    @Test
    public void otherStartsDoNotAskNorDoesTheFortiethAfterAnAnswer() throws Exception {
        Hawk.put("APP_LAUNCHED_COUNT", 20);
        app.startApp().waitFor(() -> app.shows("Public fundraisers"));
        assertFalse(app.shows("Do you like the app?"));

        Hawk.put("APP_LAUNCHED_COUNT", 39);
        app.startApp().waitFor(() -> app.shows("Do you like the app?"));
        tap("Not really");
        assertEquals(false, Hawk.get("SHOULD_ASK_TO_RATE", true));
        Hawk.put("APP_LAUNCHED_COUNT", 59);
        app.startApp().waitFor(() -> app.shows("Public fundraisers"));
        assertFalse(app.shows("Do you like the app?"));
    }

    private void tap(String description) throws Exception {
        for (View view : AppDriver.all(app.root(), View.class)) {
            if (description.equals(view.getContentDescription())) {
                view.performClick();
                app.idle();
                return;
            }
        }
        throw new AssertionError("nothing described as " + description);
    }
}
