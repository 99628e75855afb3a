/*
 * Drives the list screens as a signed-in organizer. Server state is seeded first through Api,
 * using the session token kept in Hawk, and then the app is started. Tabs and the status spinner
 * are changed through AppDriver, and every check waits on visible text, because each change
 * reloads the list from the server asynchronously. The PIN helper from FundraiserScreenTest lets
 * start-up go straight to the home screen.
 */
package pl.dormevia.chipin;

import androidx.appcompat.widget.AppCompatSpinner;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Collections;

import backend.Backend;
import pl.dormevia.AppDriver;
import pl.dormevia.api.Api;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.util.TokenManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The bottom menu's "My fundraisers": active, turned off and supported tabs, the status filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MyFundraisersTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void tabsListActiveTurnedOffAndSupportedAndATapOpensOne() throws Exception {
        FundraiserScreenTest.signInWithPin(app);
        String token = Hawk.get("TOKEN");
        // Creates a fundraiser and deletes it at once, so the turned-off tab is the only place it
        // may appear.
        String old = Api.endpoints().postChipin(token, "Stara zbiórka na rower", BigDecimal.ONE, new BigDecimal(500)).blockingGet().getData().getId();
        Api.endpoints().deleteChipin(TokenManager.INSTANCE.getAuthHeader(), old).blockingGet();
        app.startApp().waitFor(() -> app.shows("My fundraisers"));
        app.click("My fundraisers");
        app.waitFor(() -> app.shows(FundraiserScreenTest.SHELTER) && app.shows("Wydanie tomiku wierszy"));
        // The supported fundraiser is not one of the signed-in user's own, so the active tab must
        // not list it.
        assertFalse(app.shows("Wózek dla Tomka"));

        app.click("Turned off");
        // Both conditions are waited for, because the tab switch replaces the list's contents
        // later, not at the click.
        app.waitFor(() -> app.shows("Stara zbiórka na rower") && !app.shows(FundraiserScreenTest.SHELTER));

        app.click("Supported");
        app.waitFor(() -> app.shows("Wózek dla Tomka") && !app.shows("Stara zbiórka na rower"));
        app.click("Wózek dla Tomka");
        app.waitFor(() -> app.screen instanceof ChipinActivity && app.shows("Piotr Kowalski"));
    }

    @Test
    public void statusFilterKeepsOnlyFundraisersInThatState() throws Exception {
        FundraiserScreenTest.signInWithPin(app);
        app.startApp().waitFor(() -> app.shows("My fundraisers"));
        app.click("My fundraisers");
        app.waitFor(() -> app.shows(FundraiserScreenTest.SHELTER));
        AppCompatSpinner filter = AppDriver.all(app.root(), AppCompatSpinner.class).get(0);
        filter.setSelection(2); // finished
        app.waitFor(() -> !app.shows(FundraiserScreenTest.SHELTER));
        // the user waits until the finished ones are shown
        Backend.awaitQuiet();
        app.idle();
        filter.setSelection(1); // in progress
        app.waitFor(() -> app.shows(FundraiserScreenTest.SHELTER));
        assertTrue(app.shows("Wydanie tomiku wierszy"));
        // one choice loads the list once: every answer in, each fundraiser is listed once
        Backend.awaitQuiet();
        app.idle();
        assertEquals(1, Collections.frequency(app.texts(), FundraiserScreenTest.SHELTER));
    }
}
