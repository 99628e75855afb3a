package pl.dormevia.settlements;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.settlements.data.source.remote.SettlementsApiService;
import pl.dormevia.settlements.feature.addsettlement.AddSettlementActivity;
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Settlements I, as a user reaches them: signed in, the account tab, the settlements product, its
 * bottom menu (settlements, people), then rows, menus and buttons, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementsTest {
    private final AppDriver app = new AppDriver();
    private String token;

    @Test
    public void listsMySettlementsActiveAndFinishedAndSearchesThem() throws Exception {
        signIn();
        String trip = bill("Wyjazd nad morze " + token.substring(0, 4));
        String flat = bill("Mieszkanie " + token.substring(0, 4));
        api().updateSettlement(flat, token, "Mieszkanie " + token.substring(0, 4), "", "PLN", false).blockingGet();
        openSettlements();
        app.waitFor(() -> app.shows("Mieszkanie " + token.substring(0, 4)));
        List<String> texts = app.texts();
        assertTrue(texts.indexOf(text(R.string.active)) < texts.indexOf("Wyjazd nad morze " + token.substring(0, 4)));
        assertTrue(texts.indexOf(text(R.string.finished)) < texts.indexOf("Mieszkanie " + token.substring(0, 4)));

        SearchView search = AppDriver.all(app.root(), SearchView.class).get(0);
        search.setIconified(false);
        search.setQuery("wyjazd", false);
        app.waitFor(() -> !app.shows("Mieszkanie " + token.substring(0, 4)));
        assertTrue(app.shows("Wyjazd nad morze " + token.substring(0, 4)));
    }

    private String bill(String title) {
        String id = api().createSettlement(token, title, "", "PLN").blockingGet().getData().getId();
        return id;
    }

    // region helpers

    private SettlementsApiService api() {
        return new pl.dormevia.settlements.data.source.remote.SettlementsApi(
                new pl.dormevia.settlements.di.module.SettlementsNetModule().provideRetrofit(
                        new pl.dormevia.core.di.module.CoreNetModule().provideOkHttpClient(),
                        new pl.dormevia.settlements.di.module.SettlementsNetModule().provideMoshi())).endpoints();
    }

    /** Anna, signed in before, with a PIN she does not want asked for. */
    private void signIn() {
        token = app.signIn();
        Hawk.put("EMAIL_ID", "anna@example.com");
        Hawk.put("ENCRYPTED_PIN_SIXanna@example.com", "set");
        Hawk.put("AUTHENTICATION_DESIRED", false);
    }

    /** The app's start, the account tab, the settlements product. */
    private void openSettlements() throws Exception {
        if (token == null) signIn();
        app.startApp();
        app.waitFor(() -> app.shows(text(R.string.account)));
        app.click(text(R.string.account));
        app.waitFor(() -> app.shows(text(R.string.settlements)));
        app.click(text(R.string.settlements));
        app.waitFor(() -> app.shows(text(R.string.people)));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // endregion
}
