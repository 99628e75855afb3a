package pl.dormevia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.binding.BaseFormController
import app.di.factory.SettlementsComponent
import app.memory.TrimmableRegistry
import app.util2.AppLockLifecycleCallbacks
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.github.ajalt.reprint.core.Reprint
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import pl.dormevia.core.di.module.CoreNetModule
import pl.dormevia.settlements.di.module.SettlementsNetModule

open class DormeviaApplication : BaseFormController() {

    /**
     * The settlements screens are injected through this component (dagger-android): it is made
     * and injects the application on the first onCreate, and its dispatcher serves every screen.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        SettlementsComponent(SettlementsNetModule(), CoreNetModule(), this)

    /**
     * Tells whether no activity of the app is started (the app is in the background).
     */
    val lifecycleObserver = ForegroundObserver()

    /**
     * Shows the PIN lock screen when the app comes back after a while; told when the user logs out.
     */
    internal val lifecycleCallbacks = AppLockLifecycleCallbacks()

    override fun onCreate() {
        super.onCreate()
        appContext = this
        instance = this
        Hawk.init(this).build()
        // AnalyticsManager logs to Facebook's app events, which need the SDK started
        FacebookSdk.sdkInitialize(this)
        Logger.addLogAdapter(AndroidLogAdapter())
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryTrimmableRegistry(TrimmableRegistry())
            .build())
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_poppins_regular))
                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                .build()))
            .build())
        registerActivityLifecycleCallbacks(lifecycleObserver)
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        Reprint.initialize(this)
    }

    fun logError(message: String?) {
        Log.e("DormeviaApplication", message ?: "")
    }

    class ForegroundObserver : ActivityLifecycleCallbacks {
        private var startedCount = 0
        val isInBackground: Boolean
            get() = startedCount == 0

        override fun onActivityStarted(activity: Activity) {
            startedCount++
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        lateinit var appContext: Context
        lateinit var instance: DormeviaApplication

        /** The same application, under the name Kotlin callers use. */
        val INSTANCE: DormeviaApplication
            get() = instance
    }
}
