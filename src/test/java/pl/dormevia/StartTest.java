package pl.dormevia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pl.dormevia.api.Api;
import pl.dormevia.feature.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user sees it, from the manifest's launcher: splash, then the home tab filled from
 * the backend replacement by category and paged; offline, the splash stays with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void homeListsTheFundraisersByCategory() throws Exception {
        List<List<String>> seen = new ArrayList<>();
        app.startApp().waitFor(() -> seen.add(listTexts()) && seen.get(seen.size() - 1).containsAll(List.of("Wózek dla Tomka", "Karma dla schroniska w Krakowie", "Wydanie tomiku wierszy")));
        List<String> texts = seen.get(seen.size() - 1);
        // promoted ones first ("selected"), then each category with its header, as the backend holds them
        assertTrue(texts.toString(), texts.contains("Karma dla schroniska w Krakowie"));
        assertTrue(texts.toString(), texts.contains("Wydanie tomiku wierszy"));
        assertTrue(texts.toString(), texts.indexOf(RuntimeEnvironment.getApplication().getString(R.string.chipins_needs)) < texts.indexOf("Wózek dla Tomka"));
    }

    @Test
    public void footerLoadsTheNextPageOfItsCategory() throws Exception {
        String token = Api.endpoints().login(Api.appId(), "anna@example.com", "Haslo123!").blockingGet().getData().getAccessToken();
        for (int i = 1; i <= 10; i++) {
            Api.endpoints().postChipin(token, "Zbiórka numer " + i, BigDecimal.ONE, new BigDecimal(100)).blockingGet();
        }
        // "needs" now holds 12: the first page shows 10, its footer asks for the rest
        app.startApp().waitFor(() -> tapMore(false));
        assertFalse(listTexts().contains("Wózek dla Tomka"));
        // categories that load meanwhile move the rows: the user taps the footers shown until the page comes
        app.waitFor(() -> {
            tapMore(true);
            return listTexts().contains("Wózek dla Tomka");
        });
    }

    @Test
    public void offlineStartStaysOnTheSplashWithItsMessage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        app.waitFor(() -> ShadowToast.getLatestToast() != null);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_splash_network_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app.screen).getNextStartedActivity());
    }

    /** Scrolls down the home list from its top as a user does (each bottom reached loads the next category); whether a footer's button shows, tapping each when asked. */
    private boolean tapMore(boolean tap) throws Exception {
        RecyclerView list = homeList();
        boolean found = false;
        if (list == null) return false;
        list.scrollToPosition(0);
        app.idle();
        do {
            for (Button button : AppDriver.all(list, Button.class)) {
                if (button.isShown() && button.getText().toString().equals(RuntimeEnvironment.getApplication().getString(R.string.chipins_more))) {
                    found = true;
                    if (tap) button.performClick();
                }
            }
        } while (scrolledDown(list));
        return found;
    }

    /** The texts of the home list's rows, scrolled through from the top. */
    private List<String> listTexts() throws Exception {
        List<String> out = new ArrayList<>();
        RecyclerView list = homeList();
        if (list == null) return out;
        list.scrollToPosition(0);
        app.idle();
        do {
            for (TextView text : AppDriver.all(list, TextView.class)) {
                if (!out.contains(text.getText().toString())) out.add(text.getText().toString());
            }
        } while (scrolledDown(list));
        return out;
    }

    private boolean scrolledDown(RecyclerView list) throws Exception {
        if (!list.canScrollVertically(1)) return false;
        list.scrollBy(0, list.getHeight() / 2);
        app.idle();
        return true;
    }

    private RecyclerView homeList() {
        return AppDriver.all(app.root(), RecyclerView.class).stream().findFirst().orElse(null);
    }
}
