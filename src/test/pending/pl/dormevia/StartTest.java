package pl.dormevia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import pl.dormevia.api.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user sees it, from the manifest's launcher: splash, then the home tab filled from
 * the backend replacement by category and paged; offline, the splash stays with its message.
 * (Waits for the start path to compile: its screens reach into the account, fundraiser and
 * settlements areas.)
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Activity screen;

    @Before
    public void setUp() {
        Backend.start();
        // a returning user: the first start shows the welcome pages first (VerificationAreaTest)
        com.orhanobut.hawk.Hawk.put("IS_FIRST_OPEN", false);
    }

    @Test
    public void homeListsTheFundraisersByCategory() throws Exception {
        startAndWaitFor(() -> texts(screen.getWindow().getDecorView()).contains("Wózek dla Tomka"));
        List<String> texts = texts(screen.getWindow().getDecorView());
        assertEquals("HomeActivity", screen.getClass().getSimpleName());
        // promoted ones first ("selected"), then each category with its header, as the backend holds them
        assertTrue(texts.contains("Karma dla schroniska w Krakowie"));
        assertTrue(texts.contains("Wydanie tomiku wierszy"));
        assertTrue(texts.indexOf(RuntimeEnvironment.getApplication().getString(R.string.chipins_needs)) < texts.indexOf("Wózek dla Tomka"));
    }

    @Test
    public void footerLoadsTheNextPageOfItsCategory() throws Exception {
        String token = Api.endpoints().login(Api.appId(), "anna@example.com", "Haslo123!").blockingGet().getData().getAccessToken();
        for (int i = 1; i <= 10; i++) {
            Api.endpoints().postChipin(token, "Zbiórka numer " + i, BigDecimal.ONE, new BigDecimal(100)).blockingGet();
        }
        // "needs" now holds 12: the first page shows 10, its footer asks for the rest
        startAndWaitFor(() -> moreButton() != null);
        assertTrue(!texts(screen.getWindow().getDecorView()).contains("Wózek dla Tomka"));
        moreButton().performClick();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Wózek dla Tomka"));
    }

    @Test
    public void offlineStartStaysOnTheSplashWithItsMessage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen = Robolectric.buildActivity(launcher()).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_splash_network_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private void startAndWaitFor(Check check) throws Exception {
        screen = Robolectric.buildActivity(launcher()).setup().get();
        waitFor(check);
    }

    /** Runs the main looper, starting each activity the app asks for, until the check holds. */
    private void waitFor(Check check) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!check.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(50);
        }
    }

    private Button moreButton() {
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        if (list == null) return null;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        for (Button button : all(list, Button.class)) {
            if (button.isShown()) return button;
        }
        return null;
    }

    private static Class<? extends Activity> launcher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        return Class.forName(context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name).asSubclass(Activity.class);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) out.add(view.getText().toString());
        return out;
    }

    private static <T> T find(View root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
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
        boolean holds();
    }
}
