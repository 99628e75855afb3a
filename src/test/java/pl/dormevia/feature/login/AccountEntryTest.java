/*
 * Walks through the account flows from a fresh app start, against the backend held by AppDriver.
 * Text is entered by finding each field by its shown hint, and buttons are tapped by label.
 * Results are checked in Hawk storage, in the backend's mail and push tokens, and through the API.
 * Accounts made for a test get a nanoTime-based email. Mailed links and passwords are cut out of
 * the last message sent to that address. closes() waits for a screen to finish and then goes back,
 * so the screen beneath resumes with its result.
 */
package pl.dormevia.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util2.PayuPaymentManager;
import backend.Backend;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.ApiTest;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.feature.changepassword.ChangePasswordActivity;
import pl.dormevia.feature.home.HomeActivity;
import pl.dormevia.feature.register.RegisterActivity;
import pl.dormevia.feature.setnewpassword.SetNewPasswordActivity;
import pl.dormevia.feature.terms.TermsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering and leaving the account as a user does, from the app's start: log in from the Account
 * tab, accept updated terms, register and confirm by the mailed link, reset a forgotten password,
 * change or postpone a due password, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryTest {
    private final AppDriver app = new AppDriver();
    /**
     * The driver's backend, read here for the mail it sent and the push tokens it recorded.
     */
    private final Backend backend = app.backend;
    /** The mailed password of {@link #duePasswordSignedIn()}. */
    private String duePassword;

    @Test
    public void logsInFromTheAccountTabAndRegistersThePushToken() throws Exception {
        // A push token stored before login must be the one the backend records for the user once
        // login succeeds.
        Hawk.put("FCM_TOKEN", "push-token-1");
        // a returning user of this device, whose PIN is set
        Hawk.put("ENCRYPTED_PIN_SIXpiotr@example.com", "pin");
        Activity home = openLogin();
        type("piotr@example.com", "Haslo123!");
        app.click(string(R.string.log_in));
        // The login screen finishes by itself after a successful login, and going back returns to
        // home.
        closes();
        assertEquals("push-token-1", backend.crowdfunding.pushToken("piotr@example.com"));
        app.waitFor(() -> ((HomeActivity) home).getHasToken());
        app.click(string(R.string.account));
        app.waitFor(() -> app.shows("Piotr Kowalski") && app.shows(string(R.string.menu_logout)));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        openLogin();
        LoginActivity login = (LoginActivity) app.screen;
        type("not-an-address", "Haslo123!");
        app.click(string(R.string.log_in));
        // A malformed address is caught on the device and shown as the email layout's error.
        assertEquals(string(R.string.validation_email_invalid), layoutOf(login.getBinding().emailInput).getError().toString());
        // A password of spaces counts as empty. The email error from the last try is cleared once
        // the address is valid.
        type("piotr@example.com", "   ");
        app.click(string(R.string.log_in));
        assertNull(layoutOf(login.getBinding().emailInput).getError());
        assertEquals(string(R.string.validation_field_empty), layoutOf(login.getBinding().passwordInput).getError().toString());
        type("piotr@example.com", "wrong-password");
        app.click(string(R.string.log_in));
        // A wrong password gets the server's refusal as a message. The login screen stays open,
        // and no token is stored.
        app.waitFor(() -> app.shows("Nieprawidłowy e-mail lub hasło."));
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("TOKEN"));
    }

    @Test
    public void updatedTermsMustBeAcceptedToLogIn() throws Exception {
        // Marks the account's terms as updated through the API, so the next login is sent to the
        // terms screen.
        Api.endpoints().patchUserTerms(ApiTest.login("ewa@example.com", "Haslo123!"), true).blockingGet();
        Hawk.put("ENCRYPTED_PIN_SIXewa@example.com", "pin");
        app.startApp();
        // a tab that needs an account asks to log in first
        app.click(string(R.string.my_chipins));
        app.waitFor(() -> app.shows(string(R.string.login_to_access)));
        app.click(string(R.string.log_in));
        app.waitFor(() -> app.screen instanceof LoginActivity);
        Activity login = app.screen;
        type("ewa@example.com", "Haslo123!");
        app.click(string(R.string.log_in));
        app.waitFor(() -> app.screen instanceof TermsActivity);
        // declining: back from the terms leaves the user on the login screen, logged out
        app.back();
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("TOKEN"));
        assertNull(Hawk.get("EMAIL_ID"));

        app.click(string(R.string.log_in));
        // Logging in again reopens the terms, and the wait lasts until their text has loaded.
        app.waitFor(() -> app.screen instanceof TermsActivity && app.texts().stream().anyMatch(t -> t.startsWith("Regulamin serwisu zbiórek.")));
        View accept = withText(string(R.string.accept_terms_button));
        // Accept stays disabled until the disclaimer is tapped.
        assertFalse(accept.isEnabled());
        app.click(string(R.string.login_terms_disclaimer));
        accept.performClick();
        // Accepting finishes the terms screen and then the login screen in turn, which leaves home
        // on top.
        closes();
        closes();
        // After acceptance the server no longer flags the terms as updated.
        assertFalse(Api.endpoints().getUser(Hawk.get("TOKEN")).blockingGet().getData().getTermsUpdate());
    }

    @Test
    public void registersConfirmsByTheMailedLinkAndLogsIn() throws Exception {
        openLogin();
        app.click(string(R.string.no_account_register));
        app.waitFor(() -> app.screen instanceof RegisterActivity);
        // nanoTime makes the address new on each run, so registration never meets an existing
        // account.
        String email = "nowy" + System.nanoTime() + "@example.com";
        fill(R.string.forename_hint, "Jan");
        fill(R.string.surname_hint, "Nowy");
        fill(R.string.email_hint, email);
        fill(R.string.password_hint, "Tajne123!");
        fill(R.string.password_repeat_hint, "Tajne124!");
        View register = withText(string(R.string.register_button));
        // Register stays disabled until the disclaimer is tapped, even with every field filled.
        assertFalse(register.isEnabled());
        app.click(string(R.string.register_terms_disclaimer));
        assertTrue(register.isEnabled());
        register.performClick();
        // The repeated password differs by one character, and the mismatch message comes up.
        app.waitFor(() -> app.shows("Hasła nie są takie same."));
        app.click(string(R.string.ok));
        fill(R.string.password_repeat_hint, "Tajne123!");
        register.performClick();
        app.waitFor(() -> app.shows("Konto zostało utworzone. Potwierdź je linkiem wysłanym na " + email + "."));
        app.click(string(R.string.ok));
        closes();

        // the mailed link opens the app, which confirms the account and asks the user to log in
        String mail = backend.lastMessageTo(email);
        openLink(mail.substring(mail.indexOf("https://")));
        app.waitFor(() -> app.screen instanceof LoginActivity && app.shows("Konto zostało potwierdzone. Możesz się zalogować."));
        app.click(string(R.string.ok));
        type(email, "Tajne123!");
        app.click(string(R.string.log_in));
        // After the first login of the confirmed account, the login screen finishes with
        // RESULT_OK.
        app.waitFor(app.screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(app.screen).getResultCode());
        assertEquals(email, Api.endpoints().getUser(Hawk.get("TOKEN")).blockingGet().getData().getEmail());
    }

    @Test
    public void resetsAForgottenPasswordByEmail() throws Exception {
        String email = newAccount();
        openLogin();
        app.click(string(R.string.forgot_password));
        app.waitFor(() -> app.screen instanceof ChangePasswordActivity);
        assertFalse(withText(string(R.string.reset_password_button)).isEnabled());
        fill(R.string.email_hint, email);
        app.click(string(R.string.reset_password_button));
        app.waitFor(() -> app.shows(string(R.string.reset_password_success)));
        // By the time the success message shows, the dialog helper no longer holds a dialog.
        assertNull(DialogHelper.getInstance().getDialog());
        app.click(string(R.string.ok));
        closes();
        String mail = backend.lastMessageTo(email);
        // The new password follows the first colon and space in the mail. Logging in with it
        // checks that the reset took effect.
        ApiTest.login(email, mail.substring(mail.indexOf(": ") + 2));
    }

    @Test
    public void aDuePasswordIsChangedOnStart() throws Exception {
        String email = duePasswordSignedIn();
        // A due password sends the start straight to the set-new-password screen.
        app.startApp().waitFor(() -> app.screen instanceof SetNewPasswordActivity);
        fill(R.string.current_password_hint, "Zgadnij123");
        fill(R.string.new_pass, "Nowe12345!");
        fill(R.string.password_repeat_hint, "");
        // An empty repeat keeps the change button disabled.
        assertFalse(withText(string(R.string.change_password_button)).isEnabled());
        fill(R.string.password_repeat_hint, "Nowe12345!");
        app.click(string(R.string.change_password_button));
        // A wrong current password is refused by the server with this message.
        app.waitFor(() -> app.shows("Obecne hasło jest nieprawidłowe."));
        fill(R.string.current_password_hint, duePassword);
        app.click(string(R.string.change_password_button));
        app.waitFor(() -> app.shows(string(R.string.password_changed_congratulations)));
        // The screen finishes on its own once the congratulations message's delay has passed.
        waitOut(app.screen);
        assertEquals(Activity.RESULT_OK, shadowOf(app.screen).getResultCode());
        ApiTest.login(email, "Nowe12345!");
    }

    @Test
    public void aDuePasswordChangeCanBePostponed() throws Exception {
        duePasswordSignedIn();
        app.startApp().waitFor(() -> app.screen instanceof SetNewPasswordActivity);
        app.click(string(R.string.remind_me_later));
        waitOut(app.screen);
        assertEquals(Activity.RESULT_OK, shadowOf(app.screen).getResultCode());
        long next = Hawk.get("NEXT_PASSWORD_UPDATE");
        // Postponing stores a next-update time more than 29 days ahead. 29 × 24 × 3600 × 1000 =
        // 2,505,600,000 ms, which is beyond the int range, hence the long literal 29L.
        assertTrue(next > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
    }

    @Test
    public void logsOutFromTheAccountMenu() throws Exception {
        app.signIn();
        Hawk.put("ENCRYPTED_PIN_SIXanna@example.com", "pin");
        app.startApp().waitFor(() -> ((HomeActivity) app.screen).getHasToken());
        Activity home = app.screen;
        // Snapshots of the push token and the payment manager, both of which logout replaces.
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        PayuPaymentManager payments = PayuPaymentManager.Companion.getInstance(home);
        app.click(string(R.string.account));
        app.waitFor(() -> app.shows(string(R.string.menu_logout)));
        app.click(string(R.string.menu_logout));
        // Logging out brings a new home activity to the top.
        app.waitFor(() -> app.screen != home);
        assertTrue(app.screen instanceof HomeActivity);
        assertNull(Hawk.get("TOKEN"));
        assertNull(Hawk.get("EMAIL_ID"));
        assertNull(Hawk.get("ENCRYPTED_PIN_SIXanna@example.com"));
        assertNotEquals(pushToken, FirebaseInstanceId.getInstance().getToken());
        assertNotSame(payments, PayuPaymentManager.Companion.getInstance(home));
        // logged out, the Account tab asks for a login again
        app.click(string(R.string.account));
        app.waitFor(() -> app.screen instanceof LoginActivity);
    }

    /** Starts the app and taps the Account tab, which asks a logged-out user to log in; returns home. */
    private Activity openLogin() throws Exception {
        // Returns the home activity, so tests can check its state after login closes.
        Activity home = app.startApp().screen;
        app.click(string(R.string.account));
        app.waitFor(() -> app.screen instanceof LoginActivity);
        return home;
    }

    /** Opens a link from outside the app, as the system hands it to the activity that takes it. */
    private void openLink(String url) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Takes the first activity that resolves the VIEW intent and builds it with that intent,
        // as the system would. app.screen is replaced so later waits check that activity.
        String activity = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name;
        app.screen = Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity.class), view).setup().get();
        app.idle();
    }

    /** The screen closes itself; the one under it comes back with its result. */
    private void closes() throws Exception {
        waitOut(app.screen);
        app.back();
    }

    /** Waits for the screen to close, letting its own delays (a flash message's duration) pass. */
    private void waitOut(Activity screen) throws Exception {
        app.waitFor(() -> {
            // Moves the main looper clock on 100 ms per check, so the screen's own delayed finish
            // can run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.isFinishing();
        });
    }

    private void type(String email, String password) throws Exception {
        fill(R.string.email_hint, email);
        fill(R.string.password_hint, password);
    }

    /** Types into the field whose hint is the given text. */
    private void fill(int hint, String text) throws Exception {
        // The first field whose shown hint matches is filled. If none matches, the test fails.
        for (EditText field : AppDriver.all(app.root(), EditText.class)) {
            // inside a TextInputLayout, the layout shows the field's hint
            CharSequence shown = field.getHint() != null || !(field.getParent().getParent() instanceof TextInputLayout)
                    ? field.getHint() : ((TextInputLayout) field.getParent().getParent()).getHint();
            // A field's own hint is used when it has one. Otherwise the hint comes from the
            // TextInputLayout two parents up.
            if (shown != null && shown.toString().equals(string(hint))) {
                field.setText(text);
                app.idle();
                return;
            }
        }
        throw new AssertionError("no field " + string(hint));
    }

    private View withText(String text) {
        // Returns the first TextView whose text matches exactly, and throws AssertionError if
        // there is none.
        return AppDriver.all(app.root(), android.widget.TextView.class).stream()
                .filter(view -> view.getText().toString().equals(text)).findFirst().orElseThrow(AssertionError::new);
    }

    private static TextInputLayout layoutOf(View field) {
        View view = field;
        while (!(view instanceof TextInputLayout)) view = (View) view.getParent();
        return (TextInputLayout) view;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A confirmed account made through the API, with the password Tajne123!. */
    private String newAccount() {
        String email = "konto" + System.nanoTime() + "@example.com";
        Api.endpoints().postUser("Ola", "Nowak", email, "1", "Tajne123!", "Tajne123!", 0).blockingGet();
        String link = backend.lastMessageTo(email);
        pl.dormevia.api.model.confirmaccount.ConfirmAccountBody body = new pl.dormevia.api.model.confirmaccount.ConfirmAccountBody();
        body.setClient("YOUR_CLIENT_ID");
        // The confirmation code is everything after /ca/ in the mailed link. Sending it through
        // the API confirms the account without opening the app.
        body.setCode(link.substring(link.indexOf("/ca/") + 4));
        Api.endpoints().confirmAccount(body).blockingGet();
        return email;
    }

    /** A new account whose password was reset (a reset password is due for a change), signed in on this device. */
    private String duePasswordSignedIn() {
        String email = newAccount();
        // A reset mails a new password after a colon and space. Storing the token and the PIN key
        // makes the app start signed in without asking for a PIN.
        Api.endpoints().resetPassword(email).blockingGet();
        String mail = backend.lastMessageTo(email);
        String password = mail.substring(mail.indexOf(": ") + 2);
        Hawk.put("TOKEN", ApiTest.login(email, password));
        Hawk.put("ENCRYPTED_PIN_SIX" + email, "pin");
        duePassword = password;
        return email;
    }
}
