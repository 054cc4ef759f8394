/*
 * Asks for camera and microphone access, then signs into the Zego service under an identity built
 * from the stored account id, joins an RTC room and shows the local camera preview. Control runs
 * through nested callbacks: the permission result starts connectUser, whose success starts
 * joinRTCRoom, whose success reveals the preview. Each failure branch shows a reason dialog with
 * the error code. The lifecycle overrides pass pause and resume to the SDK manager, and onDestroy
 * tears down the session.
 */
package app.taltavan.ui.misc

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.taltavan.R
import app.taltavan.common.utils.helper_functions.CrashLogHelper
import app.taltavan.common.utils.helper_functions.DialogHelper
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.databinding.ActivityDeviceTestingBinding
import app.taltavan.ui.login.LoginActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.zegocloud.zegosdk.ZEGOSDKManager
import im.zego.zim.enums.ZIMErrorCode
import java.util.UUID
import timber.log.Timber

class DeviceTestingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeviceTestingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceTestingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This one stored value feeds both the Zego user id and the user name built below.
        val accountId = SharedPref.getString(this, "ACCOUNT_ID")
        requestPermissionIfNeeded(
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        ) { _, _, _ ->

            ZEGOSDKManager.getInstance().enableCamera(true)
            // For example, account id 42 gives user id streamer_42 and user name streamer_name_42.
            val userId = "streamer_$accountId"
            val userName = "streamer_name_$accountId"
            ZEGOSDKManager.getInstance().connectUser(
                userId, userName,  { errorInfo ->
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        // Both arguments are new random UUID strings on every launch, so the room
                        // joined here is never reused between runs.
                        ZEGOSDKManager.getInstance().joinRTCRoom(
                            UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                            { error, _ ->
                                if (error == 0) {
                                    // The beauty view is made visible only after a successful join
                                    // (error code 0), before the preview is bound to the user id.
                                    binding.faceUnityView.visibility = View.VISIBLE
                                    binding.previewLayout.setUserID(userId, false)
                                    // Beauty processing starts only when LoginActivity.isVitok()
                                    // is true. It is given the beauty view and the preview's
                                    // texture view, so the preview must already be bound on the
                                    // line above.
                                    if (LoginActivity.isVitok()) {
                                        ZEGOSDKManager.getInstance().initBeautyService(
                                            binding.faceUnityView,
                                            binding.previewLayout.textureView
                                        )
                                    }
                                } else {
                                    // A nonzero join code is shown in the dialog and then logged
                                    // through CrashLogHelper.
                                    DialogHelper.showReasonDialog(
                                        this,
                                        title = getString(R.string.video_call_failed),
                                        message =  getString(R.string.video_failed_message)+error,
                                        onOk = {})
                                    CrashLogHelper.logError("Zego connection join error $error")
                                }
                            },
                            { _, error ->
                                DialogHelper.showReasonDialog(
                                    this,
                                    title =  getString(R.string.video_call_failed),
                                    message = getString(R.string.video_failed_message)+" " +error,
                                    onOk = {})
                            }
                        )
                    } else {
                        // A connectUser result other than ZIMErrorCode.SUCCESS stops the flow
                        // here, so no room is joined. The code is logged and shown to the user.
                        CrashLogHelper.logError("Zego join error ${errorInfo.code}")
                        DialogHelper.showReasonDialog(
                            this,
                            title = getString(R.string.video_call_failed),
                            message = getString(R.string.video_failed_message)+" ${errorInfo.code}",
                            onOk = {})
                        // The same failure is also written to the Timber log, after the dialog is
                        // shown.
                        Timber.e("Zego join error ${errorInfo.code}")
                    }
                },
                { _, error ->
                    DialogHelper.showReasonDialog(
                        this,
                        title = getString(R.string.video_call_failed),
                        message = getString(R.string.video_failed_message)+" $error",
                        onOk = {})
                }
            )
        }
        // Closing only finishes the activity. The SDK cleanup happens in onDestroy.
        binding.close.setOnClickListener { finish() }
    }

    /**
     * Reports the outcome through requestCallback either right away or after PermissionX has run
     * its dialogs. A null callback means the result is dropped.
     */
    private fun requestPermissionIfNeeded(
        permissions: List<String>,
        requestCallback: RequestCallback?
    ) {
        // Check if all permissions are already granted
        if (permissions.all {
                // all() is true for an empty list, so an empty request also takes the shortcut
                // below.
                ContextCompat.checkSelfPermission(this, it) ==
                    PackageManager.PERMISSION_GRANTED
            }) {
            // When everything is already granted, no dialog appears. The callback gets true, the
            // full list as granted and an empty denied list.
            requestCallback?.onResult(true, permissions, mutableListOf())
            return
        }

        // If permissions are not granted, request them using PermissionX
        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { scope: ExplainScope, deniedList ->
                val explain = when {
                    // With a single requested permission, the text depends on which one was
                    // denied. Any other permission gets an empty message.
                    permissions.size == 1 -> {
                        when {
                            deniedList.contains(Manifest.permission.CAMERA) -> getString(
                                R.string.permission_explain_camera
                            )
                            deniedList.contains(Manifest.permission.RECORD_AUDIO) -> getString(
                                R.string.permission_explain_mic
                            )
                            else -> ""
                        }
                    }
                    // With several requested, any denied count other than one gets the combined
                    // text. For example, if camera and mic are both denied, the size is 2 and the
                    // combined string is used. If only the mic is denied, the size is 1 and the
                    // check falls through to the mic-specific text below.
                    deniedList.size != 1 -> {
                        getString(R.string.permission_explain_camera_mic)
                    }
                    deniedList.contains(Manifest.permission.CAMERA) -> getString(
                        R.string.permission_explain_camera
                    )
                    deniedList.contains(Manifest.permission.RECORD_AUDIO) -> getString(
                        R.string.permission_explain_mic
                    )
                    else -> ""
                }
                // The reason dialog lists the denied permissions, and its confirm button uses the
                // OK string.
                scope.showRequestReasonDialog(deniedList, explain, getString(R.string.ok))
            }
            .onForwardToSettings { scope: ForwardScope, deniedList ->
                val forward = when {
                    permissions.size == 1 -> {
                        when {
                            deniedList.contains(Manifest.permission.CAMERA) -> getString(R.string.settings_camera)
                            deniedList.contains(Manifest.permission.RECORD_AUDIO) -> getString(R.string.settings_mic)
                            else -> ""
                        }
                    }
                    // This mirrors the explain logic above but picks the settings strings, so a
                    // lone denial gets a permission-specific prompt.
                    deniedList.size != 1 -> {
                        getString(R.string.settings_camera_mic)
                    }
                    deniedList.contains(Manifest.permission.CAMERA) -> getString(R.string.settings_camera)
                    deniedList.contains(Manifest.permission.RECORD_AUDIO) -> getString(R.string.settings_mic)
                    else -> ""
                }
                // The forward dialog's button sends the user to the app settings page, labelled
                // with the settings string.
                scope.showForwardToSettingsDialog(deniedList, forward, getString(R.string.settings))
            }
            .request { allGranted, grantedList, deniedList ->
                requestCallback?.onResult(allGranted, grantedList, deniedList)
            }
    }

    /**
     * Teardown runs unconditionally, even if the connect or join never succeeded. The order is
     * disconnect, stop publishing, leave the room, then clear the RTC event handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        ZEGOSDKManager.getInstance().disconnectUser()
        ZEGOSDKManager.getInstance().stopPublishLocalAudioVideo()
        ZEGOSDKManager.getInstance().leaveRTCRoom()
        ZEGOSDKManager.getInstance().setRTCEventHandler(null)
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded so the SDK manager can track the activity's foreground
        // state.
        ZEGOSDKManager.getInstance().onPause()
    }

    override fun onResume() {
        super.onResume()
        ZEGOSDKManager.getInstance().onResume()
    }
}
