package app.taltavan

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    companion object {
        /**
         * The server's sort options, kept from the first metadata that has them.
         */
        var sortBy: ArrayList<String>? = null

        /**
         * Set by the call screen while it is showing.
         */
        var videoCallScreen = false

        fun isVideoCallScreen() = videoCallScreen
    }
}
