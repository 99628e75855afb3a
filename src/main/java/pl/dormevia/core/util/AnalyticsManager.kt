/*
 * Sends app analytics events to Firebase Analytics and the Facebook app events logger. Both are
 * created once from the Application. The single shared instance comes from instance(), and the
 * Application passed on the first call is the one used; later arguments are ignored.
 */
package pl.dormevia.core.util

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import pl.dormevia.core.base.data.DataManager
import pl.dormevia.core.data.model.AnalyticsEvent

class AnalyticsManager(dormeviaApplication: Application) {
  @SuppressLint("MissingPermission")
  private val firebaseAnalytics: FirebaseAnalytics
  private val facebookAppEventsLogger: AppEventsLogger

  fun logEvent(
    dataManager: DataManager,
    event: AnalyticsEvent,
    bundle: Bundle? = null
  ) {
    // This is the consent gate: when analytics is not allowed, the event goes to neither service.
    if (dataManager.isAnalyticsAllowed) {
      firebaseAnalytics.logEvent(event.eventName, bundle)
      facebookAppEventsLogger.logEvent(event.eventName, bundle)
    }
  }

  companion object {
    private var INSTANCE: AnalyticsManager? = null
    fun instance(application: Application): AnalyticsManager {
      if (INSTANCE == null) {
        INSTANCE = AnalyticsManager(application)
      }
      return INSTANCE as AnalyticsManager
    }
  }

  init {
    firebaseAnalytics = FirebaseAnalytics.getInstance(dormeviaApplication)
    facebookAppEventsLogger = AppEventsLogger.newLogger(dormeviaApplication)
  }
}
