package pl.dormevia.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.rm.rmswitch.RMSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.ApiTest;
import pl.dormevia.feature.authorizationandlimits.AuthorizationAndLimitsActivity;
import pl.dormevia.feature.lockscreen.LockScreenActivity;
import pl.dormevia.feature.myprofile.MyProfileActivity;
import pl.dormevia.feature.preferences.PreferencesActivity;
import pl.dormevia.feature.profile.ProfileActivity;
import pl.dormevia.widget.zrzutkakeypad.DormeviaKeypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile and security screens as a user runs them, signed in as anna@example.com against the
 * backend replacement. (Waits for the start path to compile, like ../StartTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Backend backend;
    private String token;
    private Activity screen;

    @Before
    public void signIn() {
        backend = Backend.start();
        ApiTest.setDeviceId();
        token = ApiTest.login("anna@example.com", "Haslo123!");
        Hawk.put("TOKEN", token);
        Hawk.put("EMAIL_ID", "anna@example.com");
        Hawk.put("PHONE", "600100200");
    }

    @Test
    public void profileNameIsSavedAndMismatchedPasswordsAreRefused() throws Exception {
        open(MyProfileActivity.class, new Intent());
        waitFor(() -> "Anna".equals(field(R.string.profile_forename).getText().toString()));
        field(R.string.profile_forename).setText("Anka");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        waitFor(() -> "Anka".equals(Api.endpoints().getUser(token).blockingGet().getData().getForename()));

        field(R.string.profile_old_password).setText("Haslo123!");
        field(R.string.new_pass).setText("Nowe123!a");
        field(R.string.profile_repeat_password).setText("Inne123!a");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        waitFor(() -> texts().stream().anyMatch(text -> text.contains("Hasła nie są takie same")));
    }

    @Test
    public void pinIsSetRejectedWhenWeakAndUnlocksOnlyWithItself() throws Exception {
        open(LockScreenActivity.class, new Intent().putExtra("PreferencesActivity:OBLIGATORY_INITIAL_SETUP_EXTRA", true));
        type("111234");
        waitFor(() -> texts().contains(string(R.string.pin_weak)));
        type("123456");
        waitFor(() -> texts().contains(string(R.string.pin_weak_sequence)));
        type("135792");
        waitFor(() -> screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        open(LockScreenActivity.class, new Intent());
        type("135790");
        waitFor(() -> texts().contains(string(R.string.wrong_pin)));
        assertFalse(screen.isFinishing());
        type("135792");
        waitFor(() -> screen.isFinishing());
    }

    @Test
    public void settingsSwitchesAreStored() throws Exception {
        open(PreferencesActivity.class, new Intent());
        RMSwitch analytics = screen.findViewById(R.id.rm_switch_analytics);
        analytics.performClick();
        assertFalse(Hawk.get("IS_ANALYTICS_ALLOWED", true));
        ((RMSwitch) screen.findViewById(R.id.rm_switch_notifications)).performClick();
        assertFalse(Hawk.get("PUSH_NOTIFICATIONS_ENABLED", true));
    }

    @Test
    public void limitChangeAsksForTheTextedCodeAndIsReplayedWithIt() throws Exception {
        open(AuthorizationAndLimitsActivity.class, new Intent());
        List<Spinner> spinners = all(screen.getWindow().getDecorView(), Spinner.class);
        waitFor(() -> spinners.get(0).getAdapter() != null && spinners.get(0).getAdapter().getCount() > 2);
        Thread.sleep(300);
        spinners.get(0).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).clickMenuItem(R.id.action_save);
        waitFor(() -> screen.getClass().getSimpleName().equals("PhoneVerificationActivity"));
        String code = backend.lastMessageTo("600100200").replaceAll("\\D", "");
        List<EditText> digits = all(screen.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < 6; i++) digits.get(i).setText(code.substring(i, i + 1));
        waitFor(() -> Api.endpoints().getUser(token).blockingGet().getData().getDailyWithdrawalLimit() != null);
    }

    @Test
    public void publicProfileShowsTheUser() throws Exception {
        String id = Api.endpoints().getUser(token).blockingGet().getData().getId();
        open(ProfileActivity.class, new Intent().putExtra("ProfileActivity:PROFILE_ID_EXTRA", id));
        waitFor(() -> texts().contains("Anna Nowak"));
    }

    private void type(String pin) {
        ViewGroup grid = (ViewGroup) ((ViewGroup) all(screen.getWindow().getDecorView(), DormeviaKeypad.class).get(0).getChildAt(0));
        for (char digit : pin.toCharArray()) {
            int number = digit - '0';
            grid.getChildAt(number == 0 ? 10 : number - 1).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(Class<? extends Activity> type, Intent intent) {
        screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private EditText field(int hint) {
        for (EditText field : all(screen.getWindow().getDecorView(), EditText.class)) {
            if (string(hint).contentEquals(field.getHint() == null ? "" : field.getHint())) return field;
        }
        throw new AssertionError("no field " + string(hint));
    }

    /** Runs the main looper, starting each activity the app asks for, until the check holds. */
    private void waitFor(Check check) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!check.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(50);
        }
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        for (TextView view : all(screen.getWindow().getDecorView(), TextView.class)) out.add(view.getText().toString());
        return out;
    }

    private static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    interface Check {
        boolean holds() throws Exception;
    }
}
