/*
 * Walks the withdrawal flow from the home screen's withdraw tab: amounts typed into the fundraiser
 * rows, the address form, the reminder, the authorization code, and the history's older entries.
 * withdrawTab opens the tab and types into every row input. addressForm fills the form once it
 * offers the express option. typeAuthorizationCode reads the code the backend recorded for a
 * recipient and types it digit by digit. Results are checked through the API, using the remaining
 * withdrawable total and the newest withdrawal's commission.
 * AdditionalAuthorizationManager.INSTANCE is process-wide state, so the code step waits until its
 * success listener clears, and the limit test clears it after using it.
 */
package pl.dormevia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.databinding.WithdrawFormBinding2;
import app.databinding.WithdrawalFormBinding;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.core.util.network.AdditionalAuthorizationManager;
import pl.dormevia.feature.home.HomeActivity;
import pl.dormevia.feature.withdraw.WithdrawRemindActivity;
import pl.dormevia.feature.withdraw.form.WithdrawFormActivity;
import pl.dormevia.feature.withdraw.history.WithdrawHistoryActivity;
import pl.dormevia.util.HawkManager;

/** Withdrawing collected money from the bottom menu's tab, and the withdrawal history. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private static final String SHELTER = "Karma dla schroniska w Krakowie";
    private final AppDriver app = new AppDriver();

    /**
     * The varargs pass format arguments, as with error_max_amount and "100".
     */
    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The authorization code the backend sent, typed digit by digit on the verification screen. */
    private void typeAuthorizationCode(String to) throws Exception {
        // The verification screen is matched by its simple class name alone.
        app.waitFor(() -> app.screen.getClass().getSimpleName().equals("PhoneVerificationActivity"));
        // Every non-digit is stripped from the last message sent to that recipient, leaving only
        // the code.
        String code = app.backend.lastMessageTo(to).replaceAll("\\D", "");
        List<EditText> digits = AppDriver.all(app.screen.getWindow().getDecorView(), EditText.class);
        // The first six EditTexts in the window get one digit each, so the code must have at least
        // six digits, or substring throws.
        for (int i = 0; i < 6; i++) digits.get(i).setText(code.substring(i, i + 1));
        app.waitFor(app.screen::isFinishing);
        // the screen that asked for the code comes back; the answer is handed on 300 ms after, then the request forgotten
        app.back();
        // Each poll moves the main looper on by 400 ms, past the 300 ms hand-off, until the
        // manager's success listener is null.
        app.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return AdditionalAuthorizationManager.INSTANCE.getSuccessListener() == null;
        });
    }

    /** From the start: the withdraw tab, the amount typed in the fundraiser's row. */
    private void withdrawTab(String fundraiser, String amount) throws Exception {
        openWithdrawTab();
        app.waitFor(() -> app.shows(fundraiser));
        // The tab's row inputs are filled only after the fundraiser's name shows.
        typeInRows(amount);
    }

    private void typeInRows(String amount) throws Exception {
        for (RecyclerView list : AppDriver.all(app.root(), RecyclerView.class)) {
            // Every EditText inside every RecyclerView gets the same amount, so a user with
            // several fundraiser rows gets that amount typed into each of them.
            for (EditText input : AppDriver.all(list, EditText.class)) input.setText(amount);
        }
        app.idle();
    }

    /** The bottom menu's withdraw tab, once the home screen has loaded the user. */
    private void openWithdrawTab() throws Exception {
        // startApp returns the driver, so the wait is chained on it. The withdraw item becomes
        // enabled only once the home screen has loaded the user, and the first
        // BottomNavigationView found is the one checked.
        app.startApp().waitFor(() -> AppDriver.all(app.root(), BottomNavigationView.class).get(0).getMenu().findItem(R.id.action_withdraw).isEnabled());
        app.click(text(R.string.withdraw));
    }

    @Test
    public void organizerWithdrawsExpressWithoutATip() throws Exception {
        String token = app.signIn("anna@example.com");
        // The withdrawable total is read first, so it can be compared after the withdrawal.
        double before = Api.endpoints().getMaxWithdrawal(token).blockingGet().getData().getValue();
        withdrawTab(SHELTER, "50");
        app.click(text(R.string.withdraw_button));
        WithdrawFormActivity form = addressForm();
        // what is left once the express cost, known only after the form has shown, is taken off
        assertEquals("45.00 z\u0142", ((WithdrawFormBinding2) form.getBinding()).feeText.getText().toString());
        // Submitting without the agreement checkbox leads to the reminder screen, where the
        // withdraw button is pressed before the code is asked for.
        form.getBinding().submitButton.performClick();
        app.waitFor(() -> app.screen instanceof WithdrawRemindActivity);
        ((WithdrawalFormBinding) ((WithdrawRemindActivity) app.screen).getBinding()).getWithdrawButton().performClick();
        // The code goes to the organizer's phone number, not her e-mail.
        typeAuthorizationCode("600100200");
        app.waitFor(() -> app.shows("Wypłata została zlecona."));
        // The withdrawable total drops by the full 50, even though only 45 is paid out after the
        // express cost.
        assertEquals(before - 50, Api.endpoints().getMaxWithdrawal(token).blockingGet().getData().getValue(), 0.001);
        // the express option was offered and taken: its cost is the newest withdrawal's commission
        assertEquals(5.0, Api.endpoints().getWithdrawalHistory("Bearer " + token, null).blockingGet().getData().getWithdrawals().get(0).getCommision(), 0.001);
    }

    @Test
    public void organizerWithdrawsWithTheTipTheFormOffers() throws Exception {
        // The token is needed later, to read the withdrawal history through the API.
        String token = app.signIn("anna@example.com");
        withdrawTab(SHELTER, "50");
        app.click(text(R.string.withdraw_button));
        WithdrawFormActivity form = addressForm();
        // up to 50 zł the offered tips are amounts, 2 zł by default
        app.waitFor(() -> !form.getViewModel().getDonationLabels().isEmpty());
        ((WithdrawFormBinding2) form.getBinding()).agreementCheckBox.setChecked(true);
        // With the agreement ticked, the submit goes straight to the authorization code; no
        // reminder screen is waited for.
        form.getBinding().submitButton.performClick();
        typeAuthorizationCode("600100200");
        app.waitFor(() -> app.shows("Wypłata została zlecona."));
        // The commission adds the 5 zł express cost to the 2 zł default tip, giving 7.
        assertEquals(5.0 + 2.0, Api.endpoints().getWithdrawalHistory("Bearer " + token, null).blockingGet().getData().getWithdrawals().get(0).getCommision(), 0.001);
    }

    @Test
    public void aTipTypedAboveFiftyIsThatPercentOfTheAmount() throws Exception {
        app.signIn("anna@example.com");
        // An amount of 100 is above 50, so the form offers its tips in percent.
        withdrawTab(SHELTER, "100");
        app.click(text(R.string.withdraw_button));
        WithdrawFormActivity form = addressForm();
        app.waitFor(() -> !form.getViewModel().getDonationLabels().isEmpty());
        WithdrawFormBinding2 fields = (WithdrawFormBinding2) form.getBinding();
        fields.agreementCheckBox.setChecked(true);
        // the last entry lets the user type the tip, in percent above 50 zł
        fields.donationSpinner.setSelection(form.getViewModel().getDonationLabels().size() - 1);
        app.idle();
        // Typing 2.5 means 2.5 percent of 100, which is 2.50 zł.
        fields.amountInput.setText("2.5");
        app.idle();
        assertEquals("2.50 z\u0142", fields.donationText.getText().toString());
    }

    /** The withdrawal form, once it offers the express option, with the address filled and the terms accepted. */
    private WithdrawFormActivity addressForm() throws Exception {
        // The wait lasts until expressSupported is true, because the express cost is known only
        // after that.
        app.waitFor(() -> app.screen instanceof WithdrawFormActivity && ((WithdrawFormActivity) app.screen).getViewModel().expressSupported.get());
        WithdrawFormActivity form = (WithdrawFormActivity) app.screen;
        WithdrawFormBinding2 fields = (WithdrawFormBinding2) form.getBinding();
        // City, street, building and postal code are filled through the binding's getters.
        fields.getCityInput().setText("Kraków");
        fields.getAddressInput().setText("Długa");
        fields.getBuildingInput().setText("12");
        fields.getPostalInput().setText("31-147");
        // The terms checkbox is ticked here, but the agreement checkbox is left to each test.
        fields.termsCheckBox.setChecked(true);
        assertTrue(app.buttonsLabelled());
        return form;
    }

    @Test
    public void historyShowsOlderWithdrawalsAfterAnAuthorizationCode() throws Exception {
        app.signIn("anna@example.com");
        openWithdrawTab();
        // The history item sits in the menu of the screen that is current after opening the tab.
        shadowOf(app.screen).clickMenuItem(R.id.action_history);
        app.waitFor(() -> app.screen instanceof WithdrawHistoryActivity);
        RecyclerView history = ((WithdrawHistoryActivity) app.screen).getBinding().historyList;
        // The link to older entries is the last thing reached, so the list is scrolled until its
        // label shows.
        app.waitFor(() -> scrolledTo(history, text(R.string.withdraw_history_older)));
        app.click(text(R.string.withdraw_history_older));
        // Older entries are shown only after an authorization code, which goes to the same phone
        // number.
        typeAuthorizationCode("600100200");
        // The same RecyclerView object is scrolled again until an older withdrawal's title
        // appears.
        app.waitFor(() -> scrolledTo(history, "Wypłata na karmę"));
    }

    /** Scrolls the list row by row, as a user does, until the text shows. */
    private boolean scrolledTo(RecyclerView list, String text) throws Exception {
        // The loop stops once the text shows or every row index has been scrolled to, and returns
        // whether the text shows so that the wait can try again.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && !app.shows(text); i++) {
            list.scrollToPosition(i);
            app.idle();
        }
        return app.shows(text);
    }

    @Test
    public void anUnverifiedOrganizerIsSentToVerifyFirst() throws Exception {
        app.signIn("piotr@example.com");
        // This user has not been verified, so the withdraw button leads to a message instead of
        // the form.
        withdrawTab("Wózek dla Tomka", "20");
        app.click(text(R.string.withdraw_button));
        app.waitFor(() -> app.shows(text(R.string.profile_not_verified)));
        // The refusal is shown on the home screen itself.
        assertTrue(app.screen instanceof HomeActivity);
    }

    @Test
    public void aTotalAboveTheDailyLimitIsRefused() throws Exception {
        String token = app.signIn("piotr@example.com");
        // The first PATCH answers with a challenge token instead of applying the limit of 100.
        String challenge = Api.endpoints().patchUserLimitsAuthorization(token, null, 100, null).blockingGet()
                .getAdditionalAuthorization().getAdditionalAuthorization().getToken();
        // The challenge token and the digits of the message sent to the user's e-mail are given to
        // the manager, so the repeated PATCH carries them and takes effect.
        AdditionalAuthorizationManager.INSTANCE.setToken(challenge);
        AdditionalAuthorizationManager.INSTANCE.setCode(app.backend.lastMessageTo("piotr@example.com").replaceAll("\\D", ""));
        Api.endpoints().patchUserLimitsAuthorization(token, null, 100, null).blockingGet();
        // Clearing the manager keeps the token and code from going out with later requests made by
        // the UI.
        AdditionalAuthorizationManager.INSTANCE.clear();
        // a lone comma is no amount yet
        withdrawTab("Wózek dla Tomka", ",");
        // 150 is above the daily limit of 100 set above.
        typeInRows("150");
        // The message is formatted with the limit as its argument.
        app.waitFor(() -> app.shows(text(R.string.error_max_amount, "100")));
        // Every Button on screen is checked: none labelled as the withdraw button may be enabled.
        assertFalse(AppDriver.all(app.root(), android.widget.Button.class).stream().anyMatch(b -> b.isEnabled() && b.getText().toString().equals(text(R.string.withdraw_button))));
    }
}
