/*
 * Returns the first name in the given list whose package is installed on the device, or null when
 * none is.
 */
package pl.dormevia.core.util

import android.content.Context
import android.content.pm.ApplicationInfo

object PackageUtil {

    fun isAppInstalled(context: Context, packageNames: Array<String>): String? {
        for (packageName in packageNames) {
            var appInfo: ApplicationInfo? = null
            // A missing package makes getApplicationInfo throw, and every exception is swallowed,
            // so any failure counts as not installed. Earlier names win, and an empty array
            // returns null.
            try {
                @Suppress("DEPRECATION")
                appInfo = context.packageManager.getApplicationInfo(packageName, 0)
            } catch (ignored: Exception) {
            }

            if (appInfo != null) {
                return packageName
            }
        }
        return null
    }
}
