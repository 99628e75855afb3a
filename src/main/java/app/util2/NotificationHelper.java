/*
 * Builds a notification channel with high importance, lights in green, vibration and private
 * lockscreen visibility, registers it with the system NotificationManager and returns it. The
 * static fields are shared by all users of the class.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {

  /**
   * Starts at 0. As an AtomicInteger, it can hand out values across threads without locking.
   */
  public static final AtomicInteger notificationId = new AtomicInteger(0);
  public static NotificationManagerCompat notificationManager;

  /**
   * NotificationChannel exists only from API 26, so callers must check the SDK level before
   * calling this.
   */
  @TargetApi(Build.VERSION_CODES.O)
  public static NotificationChannel createChannel(String channelId, String channelName, Context context) {

    int importance = NotificationManager.IMPORTANCE_HIGH;
    NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
    mChannel.enableLights(true);

    mChannel.enableVibration(true);

    mChannel.setLightColor(Color.GREEN);
    mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    mNotificationManager.createNotificationChannel(mChannel);
    return mChannel;
  }
}
