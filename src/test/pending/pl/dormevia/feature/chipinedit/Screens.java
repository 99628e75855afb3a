package pl.dormevia.feature.chipinedit;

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

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import pl.dormevia.api.Api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host's part of the fundraiser-editing tests: the backend, a signed-in organizer, waiting and finding views. */
final class Screens {
    private Screens() {
    }

    /** Starts the backend and signs Anna in, as the login screen leaves the session; returns her token. */
    static String signIn() {
        Backend.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d7e21b864");
        String token = Api.endpoints().login(Api.appId(), "anna@example.com", "Haslo123!").blockingGet().getData().getAccessToken();
        Hawk.put("TOKEN", token);
        return token;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the check holds (background requests answer in between). */
    static void waitFor(Check check) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!check.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
