/*
 * Drives the account screens under Robolectric as a user would, through an AppDriver. Tests open
 * rows from the Account tab, type into fields found by their hints, tap menu items and PIN keys,
 * then check both the screen and the user read back from the server through the API. The @Before
 * hook signs in and keeps the access token that user() reads; one test swaps it for a second
 * account. A screen opened for a result is closed by returnTo, which hands that screen's result
 * back to its caller and makes the caller current again. Every wait goes through await, which
 * advances the main looper in 100 ms steps until its check holds.
 */
package pl.dormevia.account;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.rm.rmswitch.RMSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import backend.Backend;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.core.data.model.user.UserData;
import pl.dormevia.core.util.network.AdditionalAuthorizationManager;
import pl.dormevia.feature.addphonenumber.AddPhoneNumberActivity;
import pl.dormevia.feature.authorizationandlimits.AuthorizationAndLimitsActivity;
import pl.dormevia.feature.home.HomeActivity;
import pl.dormevia.feature.lockscreen.LockScreenActivity;
import pl.dormevia.feature.myprofile.MyProfileActivity;
import pl.dormevia.feature.phoneverification.PhoneVerificationActivity;
import pl.dormevia.feature.preferences.PreferencesActivity;
import pl.dormevia.feature.profile.ProfileActivity;
import pl.dormevia.feature.securitysetup.SecuritySetupActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile and security jobs as a user runs them from the app's start, signed in as
 * anna@example.com against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static final String PIN_KEY = "ENCRYPTED_PIN_SIXanna@example.com";
    /**
     * A new driver for each test instance; backend is its server, read here for the texts and
     * mails it sent.
     */
    private final AppDriver app = new AppDriver();
    private final Backend backend = app.backend;
    /**
     * Access token that user() uses to reread the profile from the server; set by signIn and
     * replaced in the phone test.
     */
    private String token;

    @Before
    public void signIn() {
        token = app.signIn();
    }

    @Test
    public void profileNamesAndPasswordAreSavedWithTheirChecks() throws Exception {
        openAccountRow(R.string.menu_profile);
        assertTrue(app.screen instanceof MyProfileActivity);
        // Waits until the loaded profile has filled the field, so the value typed next is not
        // replaced by the load.
        await(() -> "Nowak".equals(field(R.string.profile_surname).getText().toString()));
        field(R.string.profile_surname).setText("Nowak-Lis");
        save();
        // saved once the app has taken the answer: its progress dialog is gone and the password fields emptied
        await(() -> "Nowak-Lis".equals(user().getSurname()) && !app.shows(string(R.string.saving)));
        // The surname is put back, since the avatar test also waits for the original one.
        field(R.string.profile_surname).setText("Nowak");
        save();
        await(() -> "Nowak".equals(user().getSurname()) && !app.shows(string(R.string.saving)));
        // a new password without the old one is stopped on the screen
        field(R.string.new_pass).setText("Nowe123!a");
        field(R.string.profile_repeat_password).setText("Nowe123!a");
        save();
        await(() -> app.shows(string(R.string.enter_old_password)));
        // The hint dialog is closed so the next save is tapped on the screen beneath it.
        app.click(string(R.string.ok));
        // mismatched passwords are refused by the server, whose message is shown
        field(R.string.profile_old_password).setText("Haslo123!");
        field(R.string.profile_repeat_password).setText("Inne123!a");
        save();
        // The server's own wording is matched exactly, as the screen shows it.
        await(() -> app.shows("Hasła nie są takie same."));
    }

    @Test
    public void avatarIsChangedFromATakenPicture() throws Exception {
        // Camera and storage permissions are granted up front, so choosing the camera source does
        // not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openAccountRow(R.string.menu_profile);
        // Kept so returnTo can deliver the crop screen's result to it.
        Activity profile = app.screen;
        await(() -> "Nowak".equals(field(R.string.profile_surname).getText().toString()));
        described(string(R.string.change_photo)).performClick();
        app.idle();
        described(string(R.string.source_camera)).performClick();
        await(() -> described(string(R.string.crop)).isShown());
        described(string(R.string.crop)).performClick();
        // The crop screen finishes itself once Crop is tapped; its result is handed back on the
        // next line.
        await(() -> app.screen.isFinishing());
        returnTo(profile);
        await(() -> barShows(string(R.string.picture_has_been_changed)));
        // The server now serves the avatar from an uploaded-file path.
        assertTrue(user().getAvatarUrl().contains("/files/"));
    }

    @Test
    public void phoneIsAddedByTheMailedLinkAndTheTextedCode() throws Exception {
        // piotr, who has no number yet (anna keeps hers for the other tests)
        token = Api.endpoints().login(Api.appId(), "piotr@example.com", "Haslo123!").blockingGet().getData().getAccessToken();
        // The app reads its token from Hawk, so it now acts as the second account.
        Hawk.put("TOKEN", token);
        // A stored PIN for this account, so startApp goes straight home.
        Hawk.put("ENCRYPTED_PIN_SIXpiotr@example.com", "pin");
        openAccountRow(R.string.menu_profile);
        Activity profile = app.screen;
        await(() -> app.shows(string(R.string.add_phone_number)));
        app.click(string(R.string.add_phone_number));
        assertTrue(app.screen instanceof AddPhoneNumberActivity);
        // The first EditText on the screen's own window is the number field.
        EditText number = AppDriver.all(app.screen.getWindow().getDecorView(), EditText.class).get(0);
        number.setText("12345");
        // Five digits leave the button disabled; the nine digits typed next enable it.
        assertFalse(button(R.string.add_phone_number).isEnabled());
        number.setText("600200300");
        button(R.string.add_phone_number).performClick();
        await(() -> app.screen.isFinishing());
        returnTo(profile);
        await(() -> app.shows(string(R.string.verification_link_sent)));
        // the link in the mail opens the app, which has the code texted and asks for it
        String link = backend.lastMessageTo("piotr@example.com").replaceAll(".*(https://\\S+).*", "$1");
        openLink(link);
        await(() -> app.screen instanceof PhoneVerificationActivity);
        // code() strips the last text to the number down to its digits, and type writes one digit
        // per field from index 0.
        type(AppDriver.all(app.screen.getWindow().getDecorView(), EditText.class), 0, code("600200300"));
        // home's progress dialog from the link stays under this screen until the change is reported
        await(() -> barShows(string(R.string.phone_number_changed)));
        assertEquals("600200300", user().getPhone());
        // The verification screen closes itself after the change is reported.
        await(() -> app.screen.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneReplaysTheRequest() throws Exception {
        openAccountRow(R.string.authorization_and_limits);
        Spinner daily = dailySpinner();
        // The list must hold more than two items and the view model must have finished loading, so
        // position 2 exists and a late load does not reset it.
        await(() -> daily.getAdapter() != null && daily.getAdapter().getCount() > 2 && limitsLoaded());
        daily.setSelection(2);
        app.idle();
        // Read from the server before saving, to show that a refused code changes nothing.
        Integer before = user().getDailyWithdrawalLimit();
        save();
        await(() -> app.screen instanceof PhoneVerificationActivity);
        String code = lastCode();
        List<EditText> digits = AppDriver.all(app.root(), EditText.class);
        // Any six digits other than the real code will do; a real code of 000000 gets 111111
        // instead.
        type(digits, 0, code.equals("000000") ? "111111" : "000000");
        await(() -> app.shows("Nieprawidłowy kod autoryzacyjny."));
        assertEquals(before, user().getDailyWithdrawalLimit());
        app.click(string(R.string.ok));
        // The same digit fields are reused; the right code makes the app send the held request
        // again.
        type(digits, 0, code);
        await(() -> !Objects.equals(before, user().getDailyWithdrawalLimit()));
        // The manager's code is cleared once the replayed request has gone through.
        await(() -> AdditionalAuthorizationManager.INSTANCE.getCode() == null);
    }

    @Test
    public void authorizationMethodAndLimitsAreSaved() throws Exception {
        openAccountRow(R.string.authorization_and_limits);
        Activity limits = app.screen;
        Spinner daily = dailySpinner();
        await(() -> daily.getAdapter() != null && limitsLoaded());
        // The tab at index 1 is the method the server later reports as email_code.
        AppDriver.all(app.root(), TabLayout.class).get(0).getTabAt(1).select();
        daily.setSelection(3);
        app.idle();
        save();
        await(() -> app.screen instanceof PhoneVerificationActivity);
        // With text messages still the method, this code is the one just texted.
        type(AppDriver.all(app.root(), EditText.class), 0, lastCode());
        await(() -> "email_code".equals(user().getAdditionalAuthorizationMethod()));
        await(() -> AdditionalAuthorizationManager.INSTANCE.getCode() == null);
        // Spinner position 3 matches index 2 of rawDailyItems, so the spinner's items sit one
        // place after the raw values.
        assertEquals(limits.getResources().getIntArray(R.array.rawDailyItems)[2], (int) user().getDailyWithdrawalLimit());
        // back to text messages, confirmed by the code now mailed
        app.screen = limits;
        AppDriver.all(app.root(), TabLayout.class).get(0).getTabAt(0).select();
        save();
        await(() -> app.screen instanceof PhoneVerificationActivity);
        // The method is now email, so lastCode reads the code from the mail.
        type(AppDriver.all(app.root(), EditText.class), 0, lastCode());
        await(() -> "sms_code".equals(user().getAdditionalAuthorizationMethod()));
        await(() -> AdditionalAuthorizationManager.INSTANCE.getCode() == null);
    }

    @Test
    public void firstPinIsSetAfterLoginRefusingWeakOnes() throws Exception {
        // No PIN is stored for this test, so the app opens the lock screen to set one.
        app.startApp();
        await(() -> app.screen instanceof LockScreenActivity);
        // Each refused PIN shows its own message and leaves the keypad open, so the next PIN is
        // typed on the same screen.
        pin("111234");
        await(() -> app.shows(string(R.string.pin_weak)));
        pin("123456");
        await(() -> app.shows(string(R.string.pin_weak_sequence)));
        pin("135792");
        await(() -> app.screen.isFinishing());
        // The lock screen finishes with RESULT_OK once a PIN is accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(app.screen).getResultCode());
        assertTrue(Hawk.get(PIN_KEY) != null);
    }

    @Test
    public void theAppBackFromTheBackgroundAsksForThePin() throws Exception {
        setPinThroughTheApp("135792");
        awayAndBack();
        // Differs from the set PIN only in its last digit; the lock screen must stay open.
        pin("135790");
        await(() -> app.shows(string(R.string.wrong_pin)));
        assertFalse(app.screen.isFinishing());
        pin("135792");
        await(() -> app.screen.isFinishing());
    }

    @Test
    public void aRegisteredFingerprintUnlocksTheApp() throws Exception {
        setPinThroughTheApp("135792");
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // Hardware and an enrolled fingerprint are set before leaving, so the lock screen shown on
        // return can listen to the sensor.
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        awayAndBack();
        // The shadow reports a successful scan to the app's listener.
        sensor.authenticationSucceeds();
        await(() -> app.screen.isFinishing());
    }

    @Test
    public void forgottenPinIsRecoveredWithThePassword() throws Exception {
        setPinThroughTheApp("135792");
        awayAndBack();
        for (TextView key : AppDriver.all(app.root(), TextView.class)) {
            // The label's grandparent is the clickable key, so the click goes there; every shown
            // match is clicked.
            if (key.isShown() && key.getText().toString().equals(string(R.string.keypad_forgot_pin))) ((View) key.getParent().getParent()).performClick();
        }
        await(() -> app.shows(string(R.string.enter_password_to_reset_pin)));
        EditText password = field(R.string.enter_password);
        // A wrong password shows its message and keeps the field, so the retry reuses it.
        password.setText("Zle123!a");
        app.click(string(R.string.ok));
        await(() -> app.shows(string(R.string.wrong_password)));
        password.setText("Haslo123!");
        app.click(string(R.string.ok));
        await(() -> app.shows(string(R.string.setup_new_pin)));
        pin("246813");
        await(() -> app.screen.isFinishing());
    }

    @Test
    public void pinIsRemovedAndSetAgainFromTheSettings() throws Exception {
        setPinThroughTheApp("135792");
        openAccountRow(R.string.settings);
        Activity settings = app.screen;
        // The row reads one of two texts depending on fingerprint support, so either is accepted.
        await(() -> app.shows(string(R.string.setup_pin)) || app.shows(string(R.string.setup_pin_and_finger)));
        // with a PIN the row removes it, after the password
        app.click(pinRowText());
        assertTrue(app.screen instanceof LockScreenActivity);
        field(R.string.enter_password).setText("Haslo123!");
        app.click(string(R.string.ok));
        await(() -> app.screen.isFinishing());
        returnTo(settings);
        await(() -> app.shows(string(R.string.pin_has_been_deleted)));
        // Deleting the PIN removes its Hawk entry altogether.
        assertNull(Hawk.get(PIN_KEY));
        // without one it sets a new one, after the password
        app.click(pinRowText());
        field(R.string.enter_password).setText("Haslo123!");
        app.click(string(R.string.ok));
        await(() -> app.shows(string(R.string.setup_new_pin)));
        pin("246813");
        await(() -> app.screen.isFinishing());
        returnTo(settings);
        await(() -> app.shows(string(R.string.pin_has_been_set)));
    }

    @Test
    public void securityIntroLeadsToPinSetupAndFingerprintChoice() throws Exception {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // Hardware is present but no fingerprint is enrolled, and no PIN is stored, so the app
        // opens the security intro.
        sensor.setIsHardwareDetected(true);
        app.startApp();
        await(() -> app.screen instanceof SecuritySetupActivity);
        Activity intro = app.screen;
        app.click(string(R.string.skip));
        field(R.string.enter_password).setText("Haslo123!");
        app.click(string(R.string.ok));
        await(() -> app.shows(string(R.string.setup_new_pin)));
        pin("246813");
        await(() -> app.screen.isFinishing());
        returnTo(intro);
        await(() -> app.screen instanceof HomeActivity);
        // The default of true makes a missing key fail, so only a stored false passes.
        assertFalse(Hawk.get("SHOULD_AUTHORIZE_FINGERPRINT", true));
        assertTrue(Hawk.get(PIN_KEY) != null);
    }

    @Test
    public void settingsSwitchesAreStored() throws Exception {
        openAccountRow(R.string.settings);
        assertTrue(app.screen instanceof PreferencesActivity);
        ((RMSwitch) app.screen.findViewById(R.id.rm_switch_analytics)).performClick();
        ((RMSwitch) app.screen.findViewById(R.id.rm_switch_notifications)).performClick();
        // Defaults of true make these pass only when the switches stored false.
        assertFalse(Hawk.get("IS_ANALYTICS_ALLOWED", true));
        assertFalse(Hawk.get("PUSH_NOTIFICATIONS_ENABLED", true));
        // the settlements shortcut is pinned to the launcher, opening home on settlements
        app.click(string(R.string.preferences_shortcut));
        // The pin request made by the app is the first pinned shortcut.
        ShortcutInfo shortcut = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertTrue(shortcut.getIntent().getBooleanExtra(HomeActivity.LAUNCH_SETTLEMENTS_EXTRA, false));
    }

    @Test
    public void accountMenuSwitchesProductAndWritesToSupport() throws Exception {
        Hawk.put(PIN_KEY, "pin");
        // Removed so the value read below can only come from the taps in this test.
        Hawk.delete("CURRENT_PRODUCT");
        app.startApp();
        app.click(string(R.string.account));
        app.click(string(R.string.settlements));
        // A second of looper time lets delayed work from the tap run before Hawk is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("SETTLEMENTS", Hawk.get("CURRENT_PRODUCT"));
        app.click(string(R.string.account));
        // This entry is found by its content description, not its text.
        described(string(R.string.menu_dormevia)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("DORMEVIA", Hawk.get("CURRENT_PRODUCT"));
        // a mail app takes the message to support
        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mail = new IntentFilter(Intent.ACTION_SEND);
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        mail.addDataType("message/rfc822");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mailApp);
        // A fake mail app that takes ACTION_SEND of message/rfc822, so the app has a target to
        // send to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        app.click(string(R.string.account));
        View contact = app.screen.findViewById(R.id.tv_contact_us);
        ((View) contact.getParent()).performClick();
        // The started activity wraps the mail in EXTRA_INTENT, and its first EXTRA_EMAIL address
        // must be the support address.
        Intent message = shadowOf(app.screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(string(R.string.support_contact_email), message.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void publicProfileOpensFromALink() throws Exception {
        Hawk.put(PIN_KEY, "pin");
        // With a PIN stored, the link opens the public profile without a lock screen.
        openLink("https://fundraising.example/profil/piotr-kowalski-1002");
        await(() -> app.screen instanceof ProfileActivity && app.shows("Piotr Kowalski"));
    }

    // helpers

    private void openAccountRow(int text) throws Exception {
        // A PIN already present, such as one set through the app, is left as it is.
        if (Hawk.get(PIN_KEY) == null) Hawk.put(PIN_KEY, "pin");
        // Starts the app only when home is not current, so a test already on home reuses it.
        if (!(app.screen instanceof HomeActivity)) app.startApp();
        app.click(string(R.string.account));
        app.click(string(text));
    }

    /** Sets the PIN on the app's first start after login, and comes back home. */
    private void setPinThroughTheApp(String pin) throws Exception {
        app.startApp();
        // Found among resumed screens right after start, before the lock screen can pause it.
        Activity home = home();
        await(() -> app.screen instanceof LockScreenActivity);
        pin(pin);
        await(() -> app.screen.isFinishing());
        // Hands the lock screen's result back to home, which asked for it.
        returnTo(home);
        // home asked twice (on create and on resume); on a device the second reorders the first
        if (app.screen instanceof LockScreenActivity) app.screen = home;
    }

    /** The user leaves the app from the Account tab for three minutes, then comes back to it. */
    private void awayAndBack() throws Exception {
        app.click(string(R.string.account));
        // Home, which the lock screen will open over on return.
        Activity home = app.screen;
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // every screen stops; those already finished are gone
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED}) {
            for (Activity shown : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))) {
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(shown);
                instrumentation.callActivityOnStop(shown);
                if (shown.isFinishing()) instrumentation.callActivityOnDestroy(shown);
            }
        }
        // Backdates TIME_REQUESTED_VIDEO by 180 000 ms, three minutes, as if the app had been away
        // that long.
        Hawk.put("TIME_REQUESTED_VIDEO", System.currentTimeMillis() - 180_000);
        // Home goes through restart, start and resume in that order, as on returning to the app.
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        instrumentation.callActivityOnResume(home);
        await(() -> app.screen instanceof LockScreenActivity);
    }

    /** Waits as a user does: the app's clock runs on while the check does not hold. */
    private void await(AppDriver.Check check) throws Exception {
        try {
            // Each check runs after another 100 ms of main-looper time, so the app's timers and
            // posted work advance between checks.
            app.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return check.holds();
            });
        } catch (AssertionError e) {
            // The timeout is rethrown with the current screen's class and visible texts, keeping
            // waitFor's error as the cause.
            throw new AssertionError("timed out on " + app.screen.getClass().getSimpleName() + " showing " + app.texts(), e);
        }
    }

    /** The home screen under the ones the app opened on top of it. */
    private Activity home() {
        // The first resumed HomeActivity is taken; with none, the test fails.
        for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (shown instanceof HomeActivity) return shown;
        }
        throw new AssertionError("no home screen");
    }

    private void openLink(String link) throws Exception {
        // The intent is limited to the app's own package, so only its activities can resolve it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name;
        // The resolved screen is created, started and resumed with the link as its intent, and
        // becomes current.
        app.screen = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), view).setup().get();
        app.idle();
    }

    private void returnTo(Activity caller) throws Exception {
        // Only a finishing screen may be returned from.
        assertTrue(app.screen.isFinishing());
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // The caller's pending request is consumed and answered with the finished screen's result
        // code and intent.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(app.screen).getResultCode(), shadowOf(app.screen).getResultIntent());
        app.screen = caller;
        app.idle();
    }

    /** A flash bar lies on the screen's own window, whatever dialog another screen left open. */
    private boolean barShows(String text) {
        // Searches only the current screen's window, so a dialog left by another screen does not
        // hide the bar.
        return AppDriver.all(app.screen.getWindow().getDecorView(), TextView.class).stream().anyMatch(view -> text.equals(view.getText().toString()));
    }

    private void pin(String digits) throws Exception {
        // Each digit is tapped as a keypad key labelled with it.
        for (char digit : digits.toCharArray()) app.click(String.valueOf(digit));
    }

    private void type(List<EditText> fields, int from, String code) throws Exception {
        // One character per field starting at from; code "482913" from 0 fills fields 0 to 5, so
        // the list needs from plus the code's length entries.
        for (int i = 0; i < code.length(); i++) fields.get(from + i).setText(code.substring(i, i + 1));
        app.idle();
    }

    private String code(String phone) {
        // Every non-digit is dropped from the last text to that number.
        return backend.lastMessageTo(phone).replaceAll("\\D", "");
    }

    /** The code in the last text or mail the backend sent. */
    private String lastCode() {
        // Takes the last message sent by any channel, drops everything through its last ": ", then
        // removes non-digits; "code: 482 913" gives "482913".
        return backend.outbox.get(backend.outbox.size() - 1).replaceAll(".*: ", "").replaceAll("\\D", "");
    }

    private String pinRowText() {
        // Whichever label the settings row shows now.
        return app.shows(string(R.string.setup_pin)) ? string(R.string.setup_pin) : string(R.string.setup_pin_and_finger);
    }

    private void save() throws Exception {
        // The menu is rebuilt and the looper run first, so the save item exists when it is
        // clicked.
        app.screen.invalidateOptionsMenu();
        app.idle();
        shadowOf(app.screen).clickMenuItem(R.id.action_save);
        // Lets the work started by the click run.
        app.idle();
    }

    private boolean limitsLoaded() {
        // Valid only while the limits screen is current.
        return ((AuthorizationAndLimitsActivity) app.screen).getViewModel().getLoaded();
    }

    private Spinner dailySpinner() {
        return ((AuthorizationAndLimitsActivity) app.screen).getBinding().dailySpinner;
    }

    private UserData user() {
        // Each call fetches the user anew from the server with the current token, blocking until
        // it answers.
        return Api.endpoints().getUser(token).blockingGet().getData();
    }

    /** A field of the screen itself (a dialog another screen left open does not hide it). */
    private EditText field(int hint) {
        for (EditText field : AppDriver.all(app.screen.getWindow().getDecorView(), EditText.class)) {
            // Matches a hint equal to the string; a field without a hint is compared as the text
            // "null".
            if (string(hint).contentEquals(String.valueOf(field.getHint()))) return field;
        }
        throw new AssertionError("no field " + string(hint));
    }

    private View button(int text) {
        for (View view : AppDriver.all(app.root(), android.widget.Button.class)) {
            // The first Button under app.root() whose text equals the string.
            if (string(text).contentEquals(((android.widget.Button) view).getText())) return view;
        }
        throw new AssertionError("no button " + string(text));
    }

    private View described(String description) {
        for (View view : AppDriver.all(app.root(), View.class)) {
            // The first view in traversal order whose content description equals the text.
            if (description.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        }
        throw new AssertionError("nothing described as " + description);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
