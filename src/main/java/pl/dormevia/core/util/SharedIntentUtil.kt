package pl.dormevia.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a text over to another app: Messenger's share screen or the SMS composer.
 */
object SharedIntentUtil {

    private const val MESSENGER_PACKAGE = "com.facebook.orca"

    fun startMessengerIntent(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(MESSENGER_PACKAGE)
        // Without Messenger installed the system chooser offers the other apps that share text.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            context.startActivity(Intent.createChooser(intent.setPackage(null), null))
        }
    }

    fun startSmsIntent(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
            .putExtra("sms_body", text)
        context.startActivity(intent)
    }
}
