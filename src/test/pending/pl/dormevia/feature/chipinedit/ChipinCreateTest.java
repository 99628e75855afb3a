package pl.dormevia.feature.chipinedit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.ActivityChipinCreateBinding;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.feature.chipincreate.ChipinCreateActivity;
import pl.dormevia.feature.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a fundraiser from the bottom menu, with the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ChipinCreateTest {

    @Test
    public void createsATargetFundraiserFromTheBottomMenu() throws Exception {
        String token = Screens.signIn();
        ChipinCreateActivity screen = openFromBottomMenu();
        ActivityChipinCreateBinding form = screen.getBinding();
        form.targetInput.setText("Rower dla Zosi");
        form.subjectInput.setText("1500");
        form.currencySpinner.setSelection(1);
        Screens.waitFor(() -> form.submitButton.isEnabled());
        form.submitButton.performClick();

        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals("pl.dormevia.feature.chipin.ChipinActivity", shown.getComponent().getClassName());
        assertTrue(shown.getBooleanExtra("ChipinActivity:CHIPIN_CREATED_EXTRA", false));
        assertTrue(screen.isFinishing());
        ChipinData created = Api.endpoints().getChipinWithToken(shown.getStringExtra("ChipinActivity:CHIPIN_ID_EXTRA"), token).blockingGet().getData();
        assertEquals("Rower dla Zosi", created.getSubject());
        // a target fundraiser: one per person, the amount as its goal
        assertEquals(1500, created.getTargetSum().intValue());
    }

    @Test
    public void submitWaitsForSubjectAndAmountAndRejectsWrongAmounts() throws Exception {
        Screens.signIn();
        ChipinCreateActivity screen = openFromBottomMenu();
        ActivityChipinCreateBinding form = screen.getBinding();
        form.subjectInput.setText("100");
        Screens.waitFor(() -> true);
        assertFalse(form.submitButton.isEnabled());

        form.targetInput.setText("Wycieczka klasowa");
        form.subjectInput.setText("12,50");
        Screens.waitFor(() -> form.submitButton.isEnabled());
        form.submitButton.performClick();
        Screens.waitFor(() -> dialogShows(R.string.amount_should_be_a_valid_number));

        // an amount of nothing is refused by the server, and the screen stays
        form.subjectInput.setText("0");
        form.submitButton.performClick();
        Screens.waitFor(() -> dialogShows("Podaj kwotę zbiórki."));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aSignedOutUserIsAskedToLogIn() throws Exception {
        Screens.signIn();
        Hawk.delete("TOKEN");
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.all(home.getWindow().getDecorView(), BottomNavigationView.class).get(0).setSelectedItemId(R.id.action_add_chipin);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(home).peekNextStartedActivity() == null
                || !shadowOf(home).peekNextStartedActivity().getComponent().getClassName().endsWith("ChipinCreateActivity"));
    }

    private static ChipinCreateActivity openFromBottomMenu() throws Exception {
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.all(home.getWindow().getDecorView(), BottomNavigationView.class).get(0).setSelectedItemId(R.id.action_add_chipin);
        Intent next = null;
        while ((next = shadowOf(home).getNextStartedActivity()) != null && !next.getComponent().getClassName().endsWith("ChipinCreateActivity")) {
            // other screens the home screen opens on its own (e.g. a lock screen) are not this job's
        }
        assertNotNull(next);
        return Screens.start(ChipinCreateActivity.class, next);
    }

    private static boolean dialogShows(int text) {
        return dialogShows(RuntimeEnvironment.getApplication().getString(text));
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains(text);
    }
}
