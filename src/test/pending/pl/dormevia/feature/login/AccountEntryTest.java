package pl.dormevia.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.LoginActivityBinding;
import backend.Backend;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.ApiTest;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.feature.changepassword.ChangePasswordActivity;
import pl.dormevia.feature.register.RegisterActivity;
import pl.dormevia.feature.setnewpassword.SetNewPasswordActivity;
import pl.dormevia.feature.terms.TermsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in, as a user does it on the login screen, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiTest.setDeviceId();
    }

    @Test
    public void logsInAndRegistersThePushToken() {
        Hawk.put("FCM_TOKEN", "push-token-1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "piotr@example.com", "Haslo123!");
        login.getBinding().loginButton.performClick();
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = Hawk.get("TOKEN");
        assertEquals("piotr@example.com", Api.endpoints().getUser(token).blockingGet().getData().getEmail());
        assertEquals("push-token-1", backend.crowdfunding.pushToken("piotr@example.com"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "piotr@example.com", "wrong-password");
        login.getBinding().loginButton.performClick();
        waitUntil(() -> dialogTexts().contains("Nieprawidłowy e-mail lub hasło."));
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("TOKEN"));
    }

    @Test
    public void fieldChecksStopTheRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityBinding binding = login.getBinding();
        type(login, "piotr@example.com", "");
        assertFalse(binding.loginButton.isEnabled());
        type(login, "not-an-address", "Haslo123!");
        binding.loginButton.performClick();
        assertEquals(login.getString(R.string.validation_email_invalid), layoutOf(binding.emailInput).getError().toString());
        type(login, "piotr@example.com", "   ");
        binding.loginButton.performClick();
        assertNull(layoutOf(binding.emailInput).getError());
        assertEquals(login.getString(R.string.validation_field_empty), layoutOf(binding.passwordInput).getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }


    @Test
    public void acceptingUpdatedTermsFinishesTheLogin() {
        Api.endpoints().patchUserTerms(ApiTest.login("ewa@example.com", "Haslo123!"), true).blockingGet();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "ewa@example.com", "Haslo123!");
        login.getBinding().loginButton.performClick();
        Intent termsIntent = waitForStart(login);
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, termsIntent).setup().get();
        assertTrue(texts(root(terms)).stream().anyMatch(text -> text.startsWith("Regulamin serwisu zbiórek.")));
        assertFalse(terms.getBinding().acceptButton.isEnabled());
        terms.getBinding().agreeCheckBox.performClick();
        terms.getBinding().acceptButton.performClick();
        waitUntil(terms::isFinishing);
        shadowOf(login).receiveResult(termsIntent, shadowOf(terms).getResultCode(), null);
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(Api.endpoints().getUser(Hawk.get("TOKEN")).blockingGet().getData().getTermsUpdate());
    }

    @Test
    public void decliningUpdatedTermsLeavesTheUserLoggedOut() {
        Api.endpoints().patchUserTerms(ApiTest.login("ewa@example.com", "Haslo123!"), true).blockingGet();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "ewa@example.com", "Haslo123!");
        login.getBinding().loginButton.performClick();
        Intent termsIntent = waitForStart(login);
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, termsIntent).setup().get();
        terms.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(terms).getResultCode());
        shadowOf(login).receiveResult(termsIntent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("TOKEN"));
        assertNull(Hawk.get("EMAIL_ID"));
    }

    @Test
    public void registersConfirmsByTheMailedLinkAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login, R.string.no_account_register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, waitForStart(login)).setup().get();
        String email = "nowy" + System.nanoTime() + "@example.com";
        fill(register, R.string.forename_hint, "Jan");
        fill(register, R.string.surname_hint, "Nowy");
        fill(register, R.string.email_hint, email);
        fill(register, R.string.password_hint, "Tajne123!");
        fill(register, R.string.password_repeat_hint, "Tajne123!");
        View button = withText(root(register), register.getString(R.string.register_button));
        assertFalse(button.isEnabled());
        register.getBinding().newsletterCheckBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
        button.performClick();
        waitUntil(() -> dialogTexts().contains("Konto zostało utworzone. Potwierdź je linkiem wysłanym na " + email + "."));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), register.getString(R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(register.isFinishing());
        String link = backend.lastMessageTo(email);
        assertTrue(link, link.contains("/ca/"));
        Api.endpoints().confirmAccount(confirmBody(link.substring(link.indexOf("/ca/") + 4))).blockingGet();
        assertEquals(email, Api.endpoints().getUser(ApiTest.login(email, "Tajne123!")).blockingGet().getData().getEmail());
    }


    @Test
    public void resetsAForgottenPasswordByEmail() {
        String email = newAccount();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login, R.string.forgot_password);
        ChangePasswordActivity reset = Robolectric.buildActivity(ChangePasswordActivity.class, waitForStart(login)).setup().get();
        fill(reset, R.string.email_hint, email);
        clickText(reset, R.string.reset_password_button);
        waitUntil(() -> dialogTexts().contains(reset.getString(R.string.reset_password_success)));
        assertNull(DialogHelper.getInstance().getDialog());
        String mail = backend.lastMessageTo(email);
        ApiTest.login(email, mail.substring(mail.indexOf(": ") + 2));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reset.getString(R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void forcedPasswordChangeSetsTheNewPassword() {
        String email = newAccount();
        Hawk.put("TOKEN", ApiTest.login(email, "Tajne123!"));
        SetNewPasswordActivity screen = Robolectric.buildActivity(SetNewPasswordActivity.class).setup().get();
        fill(screen, R.string.current_password_hint, "Zgadnij123");
        fill(screen, R.string.new_pass, "Nowe12345!");
        fill(screen, R.string.password_repeat_hint, "Nowe12345!");
        clickText(screen, R.string.change_password_button);
        waitUntil(() -> texts(root(screen)).contains("Obecne hasło jest nieprawidłowe."));
        fill(screen, R.string.current_password_hint, "Tajne123!");
        clickText(screen, R.string.change_password_button);
        waitUntil(() -> texts(root(screen)).contains(screen.getString(R.string.password_changed_congratulations)));
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ApiTest.login(email, "Nowe12345!");
    }

    @Test
    public void passwordChangeCanBePostponed() {
        String email = newAccount();
        Hawk.put("TOKEN", ApiTest.login(email, "Tajne123!"));
        SetNewPasswordActivity screen = Robolectric.buildActivity(SetNewPasswordActivity.class).setup().get();
        clickText(screen, R.string.remind_me_later);
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        long next = Hawk.get("NEXT_PASSWORD_UPDATE");
        assertTrue(next > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
    }

    /** A confirmed account made through the API, with the password Tajne123!. */
    static String newAccount() {
        String email = "konto" + System.nanoTime() + "@example.com";
        Api.endpoints().postUser("Ola", "Nowak", email, "1", "Tajne123!", "Tajne123!", 0).blockingGet();
        String link = Backend.start().lastMessageTo(email);
        Api.endpoints().confirmAccount(confirmBody(link.substring(link.indexOf("/ca/") + 4))).blockingGet();
        return email;
    }

    static void type(LoginActivity login, String email, String password) {
        login.getBinding().emailInput.setText(email);
        login.getBinding().passwordInput.setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextInputLayout layoutOf(View field) {
        View view = field;
        while (!(view instanceof TextInputLayout)) view = (View) view.getParent();
        return (TextInputLayout) view;
    }

    static void waitUntil(BooleanSupplier check) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!check.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // the app's own delays (a flash message's duration) pass as well
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }


    static pl.dormevia.api.model.confirmaccount.ConfirmAccountBody confirmBody(String code) {
        pl.dormevia.api.model.confirmaccount.ConfirmAccountBody body = new pl.dormevia.api.model.confirmaccount.ConfirmAccountBody();
        body.setClient("YOUR_CLIENT_ID");
        body.setCode(code);
        return body;
    }

    /** What the dialog on screen shows; empty without one. */
    static List<String> dialogTexts() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The next screen the activity opened, after running what it waits for. */
    static Intent waitForStart(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void clickText(Activity activity, int text) {
        View view = withText(root(activity), activity.getString(text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the field whose hint is the given text. */
    static void fill(Activity activity, int hint, String text) {
        for (android.widget.EditText field : all(root(activity), android.widget.EditText.class)) {
            if (field.getHint() != null && field.getHint().toString().equals(activity.getString(hint))) {
                field.setText(text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no field " + activity.getString(hint));
    }

    static View withText(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.getText().toString().equals(text)) return view;
        }
        throw new AssertionError("nothing shows " + text);
    }

    static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
