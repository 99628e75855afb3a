package pl.dormevia.chipin;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.dormevia.AppDriver;
import pl.dormevia.fcm.DormeviaFirebaseMessagingService;
import pl.dormevia.feature.chipin.ChipinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.dormevia.chipin.FundraiserScreenTest.SHELTER;

/**
 * A push about a payment: shown as a notification whose tap opens that fundraiser; the same push
 * tapped while the app was closed starts the splash with its chip_id, which opens it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class PushNotificationTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void paymentPushNotifiesAndItsTapOpensTheFundraiser() throws Exception {
        String id = FundraiserScreenTest.chipId(SHELTER);
        Robolectric.setupService(DormeviaFirebaseMessagingService.class).onMessageReceived(payment(id));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Nowa wpłata", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Anna wpłaciła 50 zł", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        Intent target = tap[tap.length - 1];
        app.screen = Robolectric.buildActivity(Class.forName(target.getComponent().getClassName()).asSubclass(Activity.class), target).setup().get();
        app.waitFor(() -> app.screen instanceof ChipinActivity && app.shows(SHELTER) && app.shows("Anna Nowak"));
    }

    @Test
    public void closedAppStartsTheSplashWithTheChipIdAndOpensTheFundraiser() throws Exception {
        startClosedAppFrom(payment(FundraiserScreenTest.chipId(SHELTER)));
        app.waitFor(() -> app.screen instanceof ChipinActivity && app.shows("Anna Nowak"));
        assertEquals(SHELTER, ((ChipinActivity) app.screen).getViewModel().chipinData.get().getSubject());
    }

    @Test
    public void aFundraiserTheServerNoLongerHasOpensOnItsWebPage() throws Exception {
        startClosedAppFrom(payment("9999"));
        app.waitFor(() -> app.screen.getClass().getSimpleName().equals("WebviewActivity"));
        assertEquals("https://fundraiser.example/9999", app.screen.getIntent().getStringExtra("WebviewActivity:WEBVIEW_URL_EXTRA"));
    }

    /** What the system does with a tapped push while the app is closed: the launcher, with the data. */
    private void startClosedAppFrom(RemoteMessage push) throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("pl.dormevia");
        for (java.util.Map.Entry<String, String> pair : push.getData().entrySet()) launcher.putExtra(pair.getKey(), pair.getValue());
        app.screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
    }

    @Test
    public void pushesAreDroppedWhenTurnedOffOrOfUnknownType() {
        DormeviaFirebaseMessagingService service = Robolectric.setupService(DormeviaFirebaseMessagingService.class);
        Bundle unknown = new Bundle();
        unknown.putString("type", "newsletter");
        service.onMessageReceived(new RemoteMessage(unknown));
        Hawk.put("PUSH_NOTIFICATIONS_ENABLED", false);
        service.onMessageReceived(payment("1004"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    private static RemoteMessage payment(String chipId) {
        Bundle data = new Bundle();
        data.putString("type", "new_payment_user");
        data.putString("title", "Nowa wpłata");
        data.putString("content", "Anna wpłaciła 50 zł");
        data.putString("chip_id", chipId);
        return new RemoteMessage(data);
    }
}
