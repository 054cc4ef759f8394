/*
 * Small app-wide helpers: the installed version code, a one-line device description, dp-to-pixel
 * conversion and signing out. signOut clears the stored preferences before it starts
 * SplashActivity in a fresh task and finishes the caller.
 */
package app.taltavan.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import androidx.core.content.pm.PackageInfoCompat
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.ui.SplashActivity

object Helper {

    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    fun getUserDeviceDetails(context: Context): String =
        "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE}; app ${getVersionCode(context)}"

    /**
     * toInt truncates: at density 2.625, 10dp is 26.25 px and becomes 26.
     */
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /**
     * Forgets the stored session and restarts the app from its launcher in a new task.
     */
    fun signOut(activity: Activity) {
        SharedPref.clear(activity)
        activity.startActivity(
            Intent(activity, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
