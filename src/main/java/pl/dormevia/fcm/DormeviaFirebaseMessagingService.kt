/*
 * Receives push messages and shows them as notifications, and reports new registration tokens to
 * the backend. onMessageReceived checks the stored push setting and maps the data type to a
 * NotificationType, dropping unknown types. A CUSTOM message with an image_url has its bitmap
 * downloaded on an io thread, and NotificationImageObserver then calls showNotification on the
 * main thread, with or without the image. showNotification picks a channel per type, builds a
 * back-stack PendingIntent to the matching activity, and posts under an id from a counter shared
 * in NotificationHelper.
 */
package pl.dormevia.fcm

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import app.util2.NotificationHelper
import app.response.ResponseErrorConsumer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.fcm.model.NotificationType
import pl.dormevia.feature.chipin.ChipinActivity
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.util.TokenManager

class DormeviaFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Builds and posts one notification. data supplies chip_id for the payment types and open_url
     * for CUSTOM; a non-null bitmap adds a large icon and a big picture style.
     */
    private fun showNotification(
        data: Map<String, String>,
        msgTitle: String?,
        message: String?,
        type: NotificationType,
        bitmap: Bitmap?
    ) {
        val chipinId = data["chip_id"]
        val openUrlString = data["open_url"]
        // Channels exist only from Android O on; older versions use the default one
        val notificationBuilder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (type) {
                NotificationType.NEW_PAYMENT_USER -> {
                    NotificationHelper.createChannel(
                        "pl.dormevia.fcm.NEW_PAYMENT_USER_CHANNEL", "NEW_PAYMENT_USER_CHANNEL", baseContext
                    )
                    NotificationCompat.Builder(baseContext, "pl.dormevia.fcm.NEW_PAYMENT_USER_CHANNEL")
                }
                NotificationType.NEW_PAYMENT_PAYER -> {
                    NotificationHelper.createChannel(
                        "pl.dormevia.fcm.NEW_PAYMENT_PAYER_CHANNEL", "NEW_PAYMENT_PAYER_CHANNEL", baseContext
                    )
                    NotificationCompat.Builder(baseContext, "pl.dormevia.fcm.NEW_PAYMENT_PAYER_CHANNEL")
                }
                NotificationType.CUSTOM -> {
                    NotificationHelper.createChannel(
                        "pl.dormevia.fcm.CUSTOM_CHANNEL", "CUSTOM_CHANNEL", baseContext
                    )
                    NotificationCompat.Builder(baseContext, "pl.dormevia.fcm.CUSTOM_CHANNEL")
                }
                else -> NotificationCompat.Builder(baseContext, "miscellaneous")
            }
        } else {
            NotificationCompat.Builder(baseContext, "miscellaneous")
        }
        var resultIntent: Intent? = null

        when (type) {
            NotificationType.NEW_PAYMENT_USER, NotificationType.NEW_PAYMENT_PAYER -> {
                // Both payment types open ChipinActivity for the chip_id in the data; CLEAR_TOP
                // reuses an instance already on the stack and finishes the activities above it.
                resultIntent = Intent(baseContext, ChipinActivity::class.java)
                    .putExtra("ChipinActivity:CHIPIN_ID_EXTRA", chipinId)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            NotificationType.CUSTOM -> {
                // A missing open_url leaves the intent with no data.
                resultIntent = Intent(baseContext, HomeActivity::class.java)
                    .setData(openUrlString?.let { Uri.parse(it) })
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        // The stack builder adds the target activity's declared parents, so pressing back from the
        // opened screen goes through them.
        val stackBuilder = TaskStackBuilder.create(baseContext)
        stackBuilder.addNextIntentWithParentStack(resultIntent)
        // The notification id is also the request code, so each notification has its own
        // PendingIntent with its own extras. FLAG_ONE_SHOT allows one send.
        val notificationId = NotificationHelper.notificationId.incrementAndGet()
        val resultPendingIntent: PendingIntent? = stackBuilder.getPendingIntent(
            notificationId, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        notificationBuilder.apply {
            setContentIntent(resultPendingIntent)
            setAutoCancel(true)
            // The first value is the delay before vibrating, so this gives a one-second wait, a
            // one-second vibration, another one-second pause and a second vibration.
            setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(msgTitle)
            setContentText(message)
            if (bitmap != null) {
                setLargeIcon(bitmap)
                // Big picture style showing the downloaded image
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(bitmap)
                bigPictureStyle.setBigContentTitle(msgTitle)
                bigPictureStyle.setSummaryText(message)
                // A null large icon hides the icon in the expanded view, so the picture is not
                // shown twice.
                bigPictureStyle.bigLargeIcon(null)
                setStyle(bigPictureStyle)
            }
        }

        // Shared notification manager is created on first use
        if (NotificationHelper.notificationManager == null) {
            NotificationHelper.notificationManager = NotificationManagerCompat.from(baseContext)
        }
        NotificationHelper.notificationManager!!.notify(
            notificationId,
            notificationBuilder.build()
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A missing setting counts as enabled, so pushes are shown until the user turns them off.
        if (Hawk.get("PUSH_NOTIFICATIONS_ENABLED", true)!!) {
            // A type field that is absent or matches no enum value gives null, and the message is
            // then ignored.
            val notificationType =
                NotificationType.values().find { it.value == remoteMessage.data["type"] }

            if (notificationType != null) {
                // Data payload fields take precedence; the notification block is used only when
                // the title or content key is absent.
                val msgTitle = remoteMessage.data["title"]
                    ?: remoteMessage.notification?.title
                val msgMessage = remoteMessage.data["content"]
                    ?: remoteMessage.notification?.body
                val imageUrl = remoteMessage.data["image_url"]
                // Only CUSTOM messages fetch an image; for other types image_url is ignored.
                if (notificationType == NotificationType.CUSTOM && imageUrl != null) {
                    // The subscription is not stored; the observer disposes itself after posting.
                    Single.fromCallable(
                        ImageDownloadTask(imageUrl, remoteMessage, notificationType, this, remoteMessage)
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                            NotificationImageObserver(
                                msgTitle, msgMessage, remoteMessage, notificationType, this, remoteMessage
                            )
                        )
                } else {
                    showNotification(remoteMessage.data, msgTitle, msgMessage, notificationType, null)
                }
            }
        }
    }

    /**
     * Saves the new token under FCM_TOKEN and sends it together with the current user token; the
     * response is handled by ResponseErrorConsumer on the main thread.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d("FCM token %s", token)
        Hawk.put("FCM_TOKEN", token)

        val userToken = TokenManager.INSTANCE.getToken()
        Api.endpoints().sendFcmId(userToken, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseErrorConsumer)
    }

    class ImageDownloadTask constructor(
        private val imageUrl: String,
        message: RemoteMessage,
        type: NotificationType,
        private val service: DormeviaFirebaseMessagingService,
        remoteMessage: RemoteMessage
    ) : Callable<Bitmap> {
        /**
         * Opens a connection to imageUrl and decodes the body. Any exception, or a stream that
         * BitmapFactory cannot decode, leaves the result null, and the connection is disconnected
         * in both cases.
         */
        override fun call(): Bitmap? {
            var bitmap: Bitmap? = null
            var connection: HttpURLConnection? = null
            try {
                val url = URL(imageUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                // use closes the stream even when decoding throws.
                connection.inputStream.use { input ->
                    bitmap = BitmapFactory.decodeStream(input)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }

            return bitmap
        }
    }

    /**
     * Receives the download result and always posts the notification: with the bitmap on success,
     * and without it on error.
     */
    class NotificationImageObserver constructor(
        private val msgTitle: String?,
        private val msgMessage: String?,
        private val remoteMessage: RemoteMessage,
        private val type: NotificationType,
        private val service: DormeviaFirebaseMessagingService,
        message: RemoteMessage
    ) : DisposableSingleObserver<Bitmap>() {

        /**
         * Also reached when the download returns null, since an RxJava 2 Single treats a null
         * callable result as an error. The notification is then shown without the image.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            service.showNotification(
                remoteMessage.data,
                msgTitle,
                msgMessage,
                type,
                null
            )
            dispose()
        }

        /**
         * The bitmap is used both as the large icon and as the big picture.
         */
        override fun onSuccess(bitmap: Bitmap) {
            service.showNotification(
                remoteMessage.data,
                msgTitle,
                msgMessage,
                type,
                bitmap
            )
            dispose()
        }
    }

    companion object {
        private const val defaultId = 0
    }
}
