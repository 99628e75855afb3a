package pl.dormevia

import android.app.Application
import android.content.Context

class DormeviaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        instance = this
    }

    companion object {
        lateinit var appContext: Context
        lateinit var instance: DormeviaApplication
    }
}
