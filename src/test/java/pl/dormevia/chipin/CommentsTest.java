/*
 * Drives a fundraiser's comments through AppDriver, reusing FundraiserScreenTest to sign in with a
 * PIN and open the SHELTER fundraiser from home. The tall screen of 400 by 4000 dp lays out the
 * whole list at once, so reaching its end needs no scrolling. Text goes into the first EditText
 * under the driver's root and results are checked by visible text, while comment counts are read
 * from the server through the API.
 */
package pl.dormevia.chipin;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.api.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.dormevia.chipin.FundraiserScreenTest.SHELTER;

/**
 * Comments under a fundraiser: write one, reply, delete (comment box, reply dialog, long press);
 * later pages as the list reaches its end; what the server refuses; a visitor has no box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CommentsTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void commentReplyAndDelete() throws Exception {
        FundraiserScreenTest.signInWithPin(app);
        FundraiserScreenTest.openFromHome(app, SHELTER);
        type("Świetna inicjatywa!");
        app.click("Send");
        app.waitFor(() -> app.shows("Świetna inicjatywa!"));

        // Taps an existing comment to open the reply dialog.
        app.click("Trzymam kciuki za schronisko!"); // tapping a comment opens the reply dialog
        type("Też trzymam!");
        app.click("Send");
        app.waitFor(() -> app.shows("Też trzymam!"));

        // The long press opens the delete confirmation, answered with Yes.
        longPress("Świetna inicjatywa!");
        app.click("Yes");
        // the list comes again without the deleted comment
        app.waitFor(() -> !app.shows("Świetna inicjatywa!") && app.shows("Też trzymam!"));
        longPress("Też trzymam!");
        app.click("Yes");
        app.waitFor(() -> !app.shows("Też trzymam!"));
        // The comment already on the fundraiser remains.
        assertTrue(app.shows("Dziękujemy za wsparcie!"));
    }

    @Test
    public void laterPagesLoadWhenTheListReachesItsEnd() throws Exception {
        String token = Api.endpoints().login(Api.appId(), "piotr@example.com", "Haslo123!").blockingGet().getData().getAccessToken();
        String id = FundraiserScreenTest.chipId(SHELTER);
        // Twelve comments are posted through the API as another account before the screen opens.
        for (int i = 1; i <= 12; i++) Api.endpoints().postComment(id, "Wpis numer " + i, token).blockingGet();
        FundraiserScreenTest.openFromHome(app, SHELTER);
        // the first page holds the 10 newest; on this tall screen its end shows at once, so the
        // second page (the 3 oldest) follows
        app.waitFor(() -> app.shows("Trzymam kciuki za schronisko!"));
        assertTrue(app.shows("Wpis numer 12"));
        // Both the newest and the oldest posted comment are on screen.
        assertTrue(app.shows("Wpis numer 1"));
    }

    @Test
    public void emptyCommentIsRefusedWithTheServersMessage() throws Exception {
        FundraiserScreenTest.signInWithPin(app);
        FundraiserScreenTest.openFromHome(app, SHELTER);
        // Count read from the server, to show the refused comment added nothing.
        int before = comments();
        app.click("Send");
        app.waitFor(() -> app.shows("Wpisz treść komentarza."));
        assertEquals(before, comments());
    }

    @Test
    public void visitorHasNoCommentBoxAndIsAskedToLogInToReport() throws Exception {
        FundraiserScreenTest.openFromHome(app, SHELTER);
        // The comment box exists in the layout but is hidden from a visitor.
        assertFalse(AppDriver.all(app.root(), EditText.class).get(0).isShown());
        shadowOf(app.screen).clickMenuItem(R.id.action_report);
        app.idle();
        assertTrue(app.shows("Please log in"));
        app.click("Log in");
        // Compared by simple class name.
        app.waitFor(() -> app.screen.getClass().getSimpleName().equals("LoginActivity"));
    }

    private static int comments() {
        // Read without a token, as a visitor.
        return Api.endpoints().getChipinWithToken(FundraiserScreenTest.chipId(SHELTER), null).blockingGet().getData().getCountComments();
    }

    private void type(String text) {
        AppDriver.all(app.root(), EditText.class).get(0).setText(text);
    }

    private void longPress(String text) throws Exception {
        for (android.widget.TextView view : AppDriver.all(app.root(), android.widget.TextView.class)) {
            if (view.getText().toString().equals(text)) {
                View target = view;
                while (!target.isLongClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                target.performLongClick();
                app.idle();
                return;
            }
        }
        // No TextView under the root showed exactly that text.
        throw new AssertionError("no view shows " + text);
    }
}
