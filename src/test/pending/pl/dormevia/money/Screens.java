package pl.dormevia.money;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import pl.dormevia.api.Api;
import pl.dormevia.util.HawkManager;

/** What the money tests share: the backend, a signed-in user, and running the app's screens. */
final class Screens {
    Activity screen;
    final List<ActivityController<?>> started = new ArrayList<>();

    Screens() {
        Backend.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d7e21b864");
    }

    /** Signs in as the login screen does: the token and the user's data kept in Hawk. */
    String signIn(String email) {
        String token = Api.endpoints().login(Api.appId(), email, "Haslo123!").blockingGet().getData().getAccessToken();
        Hawk.put("TOKEN", token);
        HawkManager.INSTANCE.saveUserData(Api.endpoints().getUser(token).blockingGet().getData());
        return token;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        screen = controller.get();
        return controller.get();
    }

    /** Runs the main looper until the check holds, starting each activity the app asks for. */
    void waitFor(Check check) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!check.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                start(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
            }
            Thread.sleep(30);
        }
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) out.add(view.getText().toString());
        return out;
    }

    static <T> List<T> all(View root, Class<T> type) {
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
