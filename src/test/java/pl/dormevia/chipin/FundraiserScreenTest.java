package pl.dormevia.chipin;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.core.widget.DormeviaRecyclerHorizontalView;
import pl.dormevia.feature.chipin.ChipinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fundraiser opened from its card on the home list: details, media, progress, rewards, the
 * action strip and sharing; what an organizer sees beside a visitor; pull-to-refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class FundraiserScreenTest {
    static final String SHELTER = "Karma dla schroniska w Krakowie";
    private final AppDriver app = new AppDriver();

    @Test
    public void cardOpensTheFundraiserWithMediaProgressRewardsActionsAndShare() throws Exception {
        String id = chipId(SHELTER);
        String bearer = "Bearer " + app.signIn();
        Hawk.delete("TOKEN"); // a visitor looks at Anna's fundraiser
        for (String name : new String[]{"psy.jpg", "koty.jpg"}) {
            Api.endpoints().postChipinMedia(bearer, id, null, RequestBody.create(MediaType.parse("text/plain"), "Chipin media"),
                    MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))).blockingGet();
        }
        ChipinData data = Api.endpoints().getChipinWithToken(id, null).blockingGet().getData();
        openFromHome(app, SHELTER);
        assertTrue(app.shows("Anna Nowak"));
        assertTrue(app.shows(data.getBalanceFormatted()));
        assertTrue(app.shows(data.getTargetFormatted()));
        assertTrue(app.shows(Math.round(100 * data.getBalance() / data.getTargetSum()) + "%"));
        assertTrue(app.shows(data.getCountPaid() + " supporters"));
        assertTrue(app.shows("Pocztówka ze schroniska"));
        assertTrue(app.shows("1/2"));
        assertEquals(2, AppDriver.all(app.root(), PlayerView.class).size()); // one row per medium
        // a visitor's strip: copy link and widget, no edit or promote
        assertTrue(app.shows("Copy link"));
        assertTrue(app.shows("Widget"));
        assertFalse(app.shows("Edit"));
        assertFalse(app.shows("Promote"));

        app.click("Copy link");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://fundraiser.example/" + id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(app.screen).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(app.screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://fundraiser.example/karma-dla-schroniska"));
    }

    @Test
    public void organizerSeesEditAndPromoteAndPullToRefreshReloads() throws Exception {
        signInWithPin(app);
        openFromHome(app, SHELTER);
        assertTrue(app.shows("Edit"));
        assertTrue(app.shows("Verify fundraiser"));
        assertTrue(scrollActionsTo(app, "Promote"));
        // someone pays meanwhile; pulling the list down shows the new balance
        Api.endpoints().postComment(chipId(SHELTER), "Dorzucam się!", Hawk.get("TOKEN")).blockingGet();
        SwipeRefreshLayout refresh = ((ChipinActivity) app.screen).getBinding().refreshLayout;
        pullDown(refresh);
        app.waitFor(() -> app.shows("Dorzucam się!"));
        assertFalse(refresh.isRefreshing());
    }

    /** Scrolls the action strip until the action shows; false when it has no such action. */
    static boolean scrollActionsTo(AppDriver app, String label) throws Exception {
        DormeviaRecyclerHorizontalView strip = AppDriver.all(app.root(), DormeviaRecyclerHorizontalView.class).get(0);
        for (int i = 0; i < strip.getAdapter().getItemCount() && !app.shows(label); i++) {
            strip.scrollToPosition(i);
            app.idle();
        }
        return app.shows(label);
    }

    /** What the layout does when a finger pulls it down far enough: spinner on, its listener told. */
    static void pullDown(SwipeRefreshLayout layout) throws Exception {
        layout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Starts the app and taps the fundraiser's card on the home list. */
    static void openFromHome(AppDriver app, String title) throws Exception {
        app.startApp().waitFor(() -> app.shows(title));
        app.click(title);
        app.waitFor(() -> app.screen instanceof ChipinActivity && app.shows(title) && !app.shows("Loading"));
        app.waitFor(() -> ((ChipinActivity) app.screen).getViewModel().mediaCounter.get() != null);
    }

    /** Anna signed in, with the PIN she set up before (no PIN setup on start). */
    static void signInWithPin(AppDriver app) {
        app.signIn();
        Hawk.put("ENCRYPTED_PIN_SIXanna@example.com", "set before");
    }

    static String chipId(String title) {
        return Api.endpoints().searchChipin(title, 10, 0, null).blockingGet().getData().getChipins().get(0).getId();
    }
}
