/*
 * Tracks activity starts and stops to decide when to show the PIN lock screen. When the started
 * count drops to zero, onActivityStopped stores a timestamp. On a return to the foreground,
 * onActivityStarted checks stored settings and that timestamp and may mark the lock as pending. It
 * then launches the lock screen 100 ms later, unless the lock screen has started meanwhile.
 * Destroying the lock screen clears both flags.
 */
package app.util2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import app.databinding.ActivityHomeBinding
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.orhanobut.hawk.Hawk
import java.lang.ref.WeakReference
import pl.dormevia.R
import pl.dormevia.feature.chipin.ChipinActivity
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.feature.donation.DonationActivity
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.feature.lockscreen.LockScreenActivity
import pl.dormevia.feature.splash.SplashActivity
import pl.dormevia.feature.takepicture.TakePictureActivity

internal class AppLockLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

  private var startedCount = 0
  /**
   * Safe to read before assignment only because the first check in onActivityStarted
   * short-circuits on startedCount == 0, and the count rises only after this is set.
   */
  private lateinit var lastActivity: WeakReference<Activity>
  private var lockScreenPending = false
  private var returnedToHome = false
  /**
   * Set when the user logs out.
   */
  var loggedOut = false

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    if (activity is LockScreenActivity) {
      lockScreenPending = true
    }
  }

  override fun onActivityPaused(activity: Activity) {

  }

  override fun onActivityResumed(activity: Activity) {

  }

  override fun onActivityStarted(activity: Activity?) {
    // Decide whether the PIN lock screen has to be shown when the app comes back to the foreground
    if (startedCount == 0 ||
      startedCount == 1 && lastActivity.get() is SplashActivity ||
      lastActivity.get() is ChipinActivity && activity is DonationActivity) {
      // Locking needs authentication enabled (default true), a PIN stored under the stored email
      // id, and a token; the lock, splash and chipin screens never trigger it.
      if (Hawk.get("AUTHENTICATION_DESIRED", true) &&
        Hawk.get<String?>("ENCRYPTED_PIN_SIX" + Hawk.get<String?>("EMAIL_ID", null), null) != null &&
        Hawk.get<String?>("TOKEN", null) != null &&
        activity !is LockScreenActivity &&
        activity !is SplashActivity &&
        activity !is ChipinActivity) {
        val isCameraActivity = Hawk.get("TEMPORARILY_LEAVING_APP", false)
        // While the stored leave flag is set, returning to the picture-taking or crop screen does
        // not lock.
        if (!isCameraActivity || !(activity is TakePictureActivity || activity is CropImageActivity)) {
          // Locks only if more than 150 whole seconds have passed since the stop timestamp; a
          // missing timestamp reads as 0, so the check passes.
          if (System.currentTimeMillis() / 1000 - Hawk.get("TIME_REQUESTED_VIDEO", 0L) / 1000 > 150) {
            if (activity !is ChipinEditActivity || System.currentTimeMillis() / 1000 - Hawk.get("TIME_REQUESTED_VIDEO", 0L) / 1000 > 150) {
              // On the home screen, the lock is marked pending only when a tab other than home is
              // selected; the home tab only sets returnedToHome.
              if (activity is HomeActivity) {
                if ((activity.binding as ActivityHomeBinding).bottomNavigation.selectedItemId == R.id.action_home) {
                  returnedToHome = true
                } else {
                  lockScreenPending = true
                }
              } else {
                lockScreenPending = true
              }
              Hawk.put("TEMPORARILY_LEAVING_APP", false)
            }
          }
        }
      }
    }
    if (activity != null) {
      // The 100 ms delay lets later starts update lastActivity; if that is the lock screen by
      // then, the pending flag is dropped instead of launching a second one.
      activity.findViewById<View>(android.R.id.content)?.postDelayed({
        if (::lastActivity.isInitialized && lastActivity.get() is LockScreenActivity) {
          lockScreenPending = false
          return@postDelayed
        }
        if (activity !is LockScreenActivity && lockScreenPending) {
          LockScreenActivity.launch(activity, false)
        }

      }, 100)
    }
    lastActivity = WeakReference<Activity>(activity!!)
    startedCount++
  }

  override fun onActivityStopped(activity: Activity) {
    if (--startedCount == 0 && activity !is LockScreenActivity) {
      Hawk.put("TIME_REQUESTED_VIDEO", System.currentTimeMillis())
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

  }

  override fun onActivityDestroyed(activity: Activity) {
    if (activity is LockScreenActivity) {
      lockScreenPending = false
      returnedToHome = false
    }
  }

}
