/*
 * Exercises two actions reached from the fundraiser screen and one screen started directly. The
 * widget test reads the embed code for the default choices, then again after three choices, and
 * compares the clipboard with the code shown. The tracking-address test builds its activity with
 * the fundraiser id as an extra and follows the guide label's link. The promote test signs in as
 * organizer, scrolls the action strip and opens two promotions' details in turn.
 */
package pl.dormevia.chipin;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import pl.dormevia.AppDriver;
import pl.dormevia.feature.promote.PromoteActivity;
import pl.dormevia.feature.trackingaddress.TrackingAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.dormevia.chipin.FundraiserScreenTest.SHELTER;

/** Two actions of the fundraiser's strip: the website widget's embed code, and promoting it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class WidgetAndPromoteTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void widgetBuildsTheEmbedCodeAndCopiesIt() throws Exception {
        String id = FundraiserScreenTest.chipId(SHELTER);
        FundraiserScreenTest.openFromHome(app, SHELTER);
        app.click("Widget");
        app.waitFor(() -> app.screen.getClass().getSimpleName().equals("CreateWidgetActivity"));
        // The expected code for the default choices, built with the fundraiser id read from the
        // API so it matches whatever id the server gave.
        String small = "<iframe width=\"300\" height=\"419\" src=\"https://fundraiser.example/" + id + "/widget/13\" frameborder=\"0\" scrolling=\"no\"></iframe>";
        assertTrue(app.shows(small));
        app.click("Layout 2");
        app.click("Button 2");
        app.click("Responsive");
        app.click("Copy code");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(code.startsWith("<div style=\"position: relative;padding-bottom: 92%;"));
        assertTrue(code.contains("src=\"https://fundraiser.example/" + id + "/widget/24\""));
        // The copied code must also be the exact text on screen, so the shown and copied versions
        // cannot differ.
        assertTrue(app.shows(code));
    }

    @Test
    public void trackingAddressScreenOpensWithItsLabelThatLeadsToTheGuide() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackingAddressActivity.class)
                .putExtra("TrackingAddressActivity:CHIPIN_ID_EXTRA", FundraiserScreenTest.chipId(SHELTER));
        // The activity is built straight from an intent carrying the fundraiser id, without going
        // through the fundraiser screen.
        app.screen = Robolectric.buildActivity(TrackingAddressActivity.class, intent).setup().get();
        assertTrue(app.buttonsLabelled());
        String label = "Give your fundraiser an address that you can follow. Read the guide.";
        // findFirst().get() fails the test with an exception when no text view shows exactly this
        // label.
        TextView shown = AppDriver.all(app.root(), TextView.class).stream().filter(view -> view.getText().toString().equals(label)).findFirst().get();
        shown.performClick();
        assertEquals("https://fundraiser.example/help/tracking-address", shadowOf(app.screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void organizerOpensThePromotionsAndTheirDetails() throws Exception {
        FundraiserScreenTest.signInWithPin(app);
        FundraiserScreenTest.openFromHome(app, SHELTER);
        // Promote shows only for the organizer, hence the sign-in with PIN; false here means the
        // strip has no such action.
        assertTrue(FundraiserScreenTest.scrollActionsTo(app, "Promote"));
        app.click("Promote");
        app.waitFor(() -> app.screen.getClass().getSimpleName().equals("PromoteActivity") && app.shows("Home page"));
        assertTrue(app.shows("Public fundraiser"));
        assertTrue(app.shows("Other fundraisers"));
        app.click("Show your fundraiser on the home page.");
        app.waitFor(() -> app.shows("Your fundraiser is shown on the home page of the service."));
        ((PromoteActivity) app.screen).getPromoDialogDepository().getPromoDetailsDialogBinding().firstImage.performClick();
        // After the details dialog's first image is tapped, a second of main-looper time lets its
        // posted work run before the next promotion is opened; the screen must still be
        // PromoteActivity at the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("Show your fundraiser beside other fundraisers.");
        app.waitFor(() -> app.shows("Your fundraiser is shown on the pages of other fundraisers."));
        assertEquals("PromoteActivity", app.screen.getClass().getSimpleName());
    }
}
