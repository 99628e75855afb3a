package pl.dormevia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import backend.Backend;
import pl.dormevia.api.Api;
import pl.dormevia.util.HawkManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's side of the job tests: starts the app from the manifest's launcher with the backend
 * replacement running, follows each activity the app starts, waits for what a user waits for, and
 * finds views by type or text.
 */
public class AppDriver {
    public Activity screen;
    /** The backend replacement the app talks to, freshly seeded for this test. */
    public final Backend backend;
    /** The screens started so far, the shown one on top, for back(). */
    private final Deque<ActivityController<? extends Activity>> started = new ArrayDeque<>();

    /** Starts the backend replacement; a returning user (the first start shows the welcome pages first). */
    public AppDriver() {
        // an earlier test's app may still be asking the backend: its answers run now and what they store is forgotten
        Backend.awaitQuiet();
        shadowOf(Looper.getMainLooper()).idle();
        Hawk.deleteAll();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started for a screen of an earlier test
        }
        backend = Backend.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d7e21b864");
        Hawk.put("IS_FIRST_OPEN", false);
    }

    /** Signs anna@example.com in as the login screen leaves the session; returns her token. */
    public String signIn() {
        String token = Api.endpoints().login(Api.appId(), "anna@example.com", "Haslo123!").blockingGet().getData().getAccessToken();
        Hawk.put("TOKEN", token);
        return token;
    }

    /** Signs this user in as the login screen leaves the session, with a PIN set up before and not asked for; returns the token. */
    public String signIn(String email) {
        String token = Api.endpoints().login(Api.appId(), email, "Haslo123!").blockingGet().getData().getAccessToken();
        Hawk.put("TOKEN", token);
        HawkManager.INSTANCE.saveUserData(Api.endpoints().getUser(token).blockingGet().getData());
        Hawk.put("ENCRYPTED_PIN_SIX" + Hawk.get("EMAIL_ID"), "set up before");
        Hawk.put("AUTHENTICATION_DESIRED", false);
        return token;
    }

    /** From the start: the home list scrolled, as a user scrolls (its end loads more), until the fundraiser's row shows; then its row. */
    public void openFundraiser(String name) throws Exception {
        startApp().waitFor(() -> homeList().getAdapter() != null);
        waitFor(() -> {
            for (int i = 0; i < homeList().getAdapter().getItemCount() && !shows(name); i++) {
                homeList().scrollToPosition(i);
                idle();
            }
            return shows(name);
        });
        click(name);
    }

    private RecyclerView homeList() {
        return all(root(), RecyclerView.class).get(0);
    }

    /** Launches the manifest's launcher and follows the app until the home screen shows. */
    public AppDriver startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        screen = open(Robolectric.buildActivity(Class.forName(context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name)
                .asSubclass(Activity.class)));
        waitFor(() -> screen.getClass().getSimpleName().equals("HomeActivity"));
        return this;
    }

    /** Runs the main looper, starting each activity the app asks for, until the check holds. */
    public void waitFor(Check check) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!check.holds()) {
            assertTrue("timed out on " + screen.getClass().getSimpleName() + " showing " + texts(), System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Runs the main looper once; an activity the app started becomes the screen. */
    public void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            screen = open(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity open(ActivityController<? extends Activity> controller) {
        started.push(controller.setup());
        return controller.get();
    }

    /**
     * Leaves the shown screen as the user does (the back key, unless it has finished itself): the
     * screen under it comes back, receiving the result when it asked for one, and resumes.
     */
    public void back() throws Exception {
        ActivityController<? extends Activity> top = started.pop();
        Activity left = top.get();
        if (!left.isFinishing()) {
            left.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityController<? extends Activity> under = started.peek();
        under.pause().stop();
        top.pause().stop().destroy();
        screen = under.get();
        under.restart();
        try {
            shadowOf(screen).receiveResult(left.getIntent(), shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
        } catch (RuntimeException startedWithoutResult) {
            // it was started with startActivity
        }
        under.resume();
        idle();
    }

    /** The shown screen, or its dialog on top (a dialog an earlier test's screen shows late is not the user's). */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        return dialog != null && dialog.isShowing() && owner == screen ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    /** Whether each button the user sees on the shown screen says what it does (check boxes and switches aside). */
    public boolean buttonsLabelled() {
        for (Button button : all(root(), Button.class)) {
            if (button.isShown() && !(button instanceof CompoundButton) && button.getText().length() == 0) return false;
        }
        return true;
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (TextView view : all(root(), TextView.class)) out.add(view.getText().toString());
        return out;
    }

    public boolean shows(String text) {
        return texts().contains(text);
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    public void click(String text) throws Exception {
        for (TextView view : all(root(), TextView.class)) {
            if (view.getText().toString().equals(text)) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                target.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no view shows " + text + " in " + texts());
    }

    public static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    public interface Check {
        boolean holds() throws Exception;
    }
}
