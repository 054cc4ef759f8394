/*
 * Wraps Play's AppUpdateManager for immediate updates tied to one activity. Creating the object
 * queries update info once and starts the flow when an update is available and the immediate type
 * is allowed. The activity must forward onResume, which restarts an update already in progress,
 * and onActivityResult, which only logs a result other than RESULT_OK for this request code. An
 * error while starting the flow is logged, not rethrown.
 */
package app.taltavan.common.utils

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

/**
 * Play's immediate in-app update: started when the store offers an update, resumed when the user
 * comes back while it runs.
 */
class InAppUpdate(private val activity: Activity) {

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)

    init {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) startUpdate(info)
        }
    }

    private fun startUpdate(info: com.google.android.play.core.appupdate.AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) startUpdate(info)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, so the activity's own requests pass through
        // untouched.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Timber.e("In-app update ended with result $resultCode")
        }
    }

    fun onDestroy() {}

    companion object {
        const val UPDATE_REQUEST_CODE = 7001
    }
}
