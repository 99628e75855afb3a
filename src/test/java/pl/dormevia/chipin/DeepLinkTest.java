package pl.dormevia.chipin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.dormevia.AppDriver;
import pl.dormevia.api.Api;
import pl.dormevia.feature.chipin.ChipinActivity;

import static org.junit.Assert.assertEquals;

/**
 * Links into the app, opened from outside (a browser, a mail): the manifest hands them to the home
 * screen, which asks the server what they are: a fundraiser, a profile, or else the web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DeepLinkTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void fundraiserLinkOpensTheFundraiser() throws Exception {
        String url = Api.endpoints().searchChipin("Wózek dla Tomka", 10, 0, null).blockingGet().getData().getChipins().get(0).getUrl();
        open("https://fundraiser.example/" + url);
        app.waitFor(() -> app.screen instanceof ChipinActivity && app.shows("Piotr Kowalski"));
        assertEquals("Wózek dla Tomka", ((ChipinActivity) app.screen).getViewModel().chipinData.get().getSubject());
    }

    @Test
    public void profileLinkOpensTheProfileAndAnUnknownOneTheWebView() throws Exception {
        open("https://fundraiser.example/profil/anna-nowak-1001");
        app.waitFor(() -> app.screen.getClass().getSimpleName().equals("ProfileActivity"));
        assertEquals("anna-nowak-1001", app.screen.getIntent().getStringExtra("ProfileActivity:PROFILE_ID_EXTRA"));

        open("https://fundraiser.example/regulamin");
        app.waitFor(() -> app.screen.getClass().getSimpleName().equals("WebviewActivity"));
        assertEquals("https://fundraiser.example/regulamin", app.screen.getIntent().getStringExtra("WebviewActivity:WEBVIEW_URL_EXTRA"));
    }

    /** The link as the system delivers it: to the activity whose filter the manifest gives it. */
    private void open(String link) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        String target = context.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        app.screen = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), view).setup().get();
        app.idle();
    }
}
