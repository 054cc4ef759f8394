/*
 * Runs one call screen. It reads the call details into the view model once, sets up the controls,
 * and collects the preview switch state to lay out the previews. It then connects to ZEGO and
 * joins the room. A successful join starts the timer and emits CALL_STARTED and CALL_INFO. Ending
 * emits CALL_ENDED at most once per view model, then leaves the room and disconnects. The view
 * model keeps the details across configuration changes, and onDestroy ends the call only when no
 * configuration change is under way.
 */
package app.taltavan.ui.call

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.taltavan.App
import app.taltavan.R
import app.taltavan.common.agora.VideoCallEvent
import app.taltavan.common.agora.VideoCallEventType
import app.taltavan.common.utils.Constants
import app.taltavan.common.utils.DateHelper
import app.taltavan.common.utils.extensions.showOrGone
import app.taltavan.common.utils.helper_functions.CrashLogHelper
import app.taltavan.common.utils.helper_functions.DialogHelper
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.VideoDetailModel
import app.taltavan.databinding.ActivityZegoVideoCallBinding
import com.google.gson.Gson
import com.zegocloud.zegosdk.ZEGOSDKManager
import com.zegocloud.zegosdk.rtc.components.ZEGOVideoView
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zim.enums.ZIMErrorCode
import java.time.Instant
import kotlinx.coroutines.launch

/**
 * The call screen: joins the call's room through ZEGOSDKManager, shows the local and remote
 * previews (laid out by PreviewSwitchCollector) and tells the home screen's banner about the call
 * through VideoCallEvent.events.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ZegoVideoCallActivity : Hilt_ZegoVideoCallActivity() {

    /**
     * Null until onCreate inflates it, still null when onCreate finishes early, and cleared in
     * onDestroy. SDK callbacks check it before touching views.
     */
    var _binding: ActivityZegoVideoCallBinding? = null
    val binding: ActivityZegoVideoCallBinding
        get() = _binding!!

    val viewModel: ZegoCallViewModel by viewModels()

    var mLocalPreviewLayout: ZEGOVideoView? = null
    var mRemotePreviewLayout: ZEGOVideoView? = null

    /**
     * Reads the stored role on each access. joinCall uses it to choose between the streamer id and
     * the user id.
     */
    val isStreamer: Boolean
        get() = SharedPref.getString(this, "USER_ROLE") == Constants.ROLE.STREAMER.name

    // Set once this screen has joined its room
    private var joined = false

    /**
     * The SDK's room events: the other party joining or turning its camera on or off lays the
     * previews out again.
     */
    internal val eventHandler = object : ZEGOSDKManager.RTCEventHandler {
        override fun onRoomUserUpdate(roomID: String, added: Boolean, userIDs: List<String>) {
            // Removal events, and events arriving after the screen is torn down, change nothing.
            if (!added || _binding == null) return
            binding.remotePreviewLayout.showOrGone(true)
            relayout()
        }

        override fun onRemoteCameraStateUpdate(userID: String, open: Boolean) {
            // Kept in the view model, so the remote camera state survives a configuration change.
            viewModel.remoteCameraEnabled = open
            relayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first onCreate for this view model parses the extras; a recreated screen reuses
        // the stored details. If there are no details, finish() is called and onCreate returns
        // before any binding exists.
        if (viewModel.videoDetails == null) {
            viewModel.videoDetails = intent.getStringExtra(Constants.FCM_DATA)
                ?.let { Gson().fromJson(it, VideoDetailModel::class.java) }
            viewModel.caller = intent.getStringExtra(Constants.KEY_CALLER)
        }
        // WalletActivity may start this screen again without extras: there is no call to join here.
        val details = viewModel.videoDetails ?: return finish()
        _binding = ActivityZegoVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mLocalPreviewLayout = binding.localPreviewLayout
        mRemotePreviewLayout = binding.remotePreviewLayout
        App.videoCallScreen = true

        binding.name.text = details.streamerDetails?.name
        // An explicit call type extra overrides the one in the details. Anything other than
        // AUDIO_CALL, including null, is shown as a video call.
        val audio = (intent.getStringExtra(Constants.KEY_CALL_TYPE) ?: details.callType) == Constants.AUDIO_CALL
        binding.callTv.setText(if (audio) R.string.call_type_audio else R.string.call_type_video)
        listOf(
            binding.levelParent, binding.balanceParent, binding.giftMessageLayout, binding.videoInput.root,
            binding.btnSpeaker, binding.beautyBtn, binding.castBtn, binding.hideUserBtn,
            binding.btnMessageHost, binding.btnGiftHost, binding.btnGiftUser
        ).forEach { it.showOrGone(false) }
        binding.btnMute.setImageResource(android.R.drawable.ic_lock_silent_mode_off)
        binding.btnPauseVideo.setImageResource(android.R.drawable.ic_media_pause)
        binding.btnSwitchCamera.setImageResource(android.R.drawable.ic_menu_camera)
        binding.btnEndcall.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)

        onClicks()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle restarts collection each time the screen reaches STARTED. A
                // StateFlow hands the current value to each new collector, so the previews are
                // laid out again after every start.
                viewModel.previewSwitched.collect(PreviewSwitchCollector(this@ZegoVideoCallActivity))
            }
        }
        joinCall(details)
    }

    private fun onClicks() {
        val sdk = ZEGOSDKManager.getInstance()
        binding.localLayoutParent.setOnClickListener {
            // Null counts as not switched. So null or false becomes true, and true becomes false.
            viewModel.previewSwitched.value = viewModel.previewSwitched.value != true
        }
        binding.btnPauseVideo.setOnClickListener {
            // Activated means paused, so the camera is enabled with the inverse of that state.
            it.isActivated = !it.isActivated
            sdk.enableCamera(!it.isActivated)
            relayout()
        }
        binding.btnMute.setOnClickListener {
            it.isActivated = !it.isActivated
            // Activated means muted.
            sdk.muteMicrophone(it.isActivated)
        }
        binding.btnSwitchCamera.setOnClickListener { sdk.switchCamera() }
        binding.btnEndcall.setOnClickListener {
            // onDestroy calls endCall again. The callEnded flag limits CALL_ENDED to one emission,
            // while the leave and disconnect calls run a second time.
            endCall()
            finish()
        }
    }

    /**
     * Connects as this side of the call (the streamer's or the user's id) and joins the call's room.
     */
    private fun joinCall(details: VideoDetailModel) {
        val sdk = ZEGOSDKManager.getInstance()
        // Intent extras take precedence over the channel and token stored in the details.
        val room = intent.getStringExtra(Constants.KEY_CALLING_CHANNEL) ?: details.agoraChannelName
        val token = intent.getStringExtra(Constants.KEY_AGORA_ACCESS_TOKEN) ?: details.agoraUserToken
        // The same id is used to build the display name, for example "name_42" for id 42.
        val ownId = (if (isStreamer) details.streamerId else details.userId).toString()
        sdk.enableCamera(true)
        // The handler is set before connecting, so room events during the join already reach the
        // screen.
        sdk.setRTCEventHandler(eventHandler)
        // Joining takes two steps: connect the user, and only on SUCCESS join the room, where a
        // code of 0 means joined. Every other outcome, and each second callback, goes to
        // showFailure.
        sdk.connectUser(ownId, "name_$ownId", { errorInfo ->
            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                sdk.joinRTCRoom(room, token, { error, _ ->
                    if (error == 0) onJoined() else showFailure(error)
                }, { _, error -> showFailure(error) })
            } else {
                showFailure(errorInfo.code)
            }
        }, { _, error -> showFailure(error) })
    }

    /**
     * Starts the timer from the call's start time (the join time when it has none) and tells the
     * home screen's banner.
     */
    private fun onJoined() {
        // SDK callbacks can arrive after the screen has finished or been destroyed.
        if (_binding == null || isFinishing) return
        joined = true
        val details = viewModel.videoDetails!!.let {
            // Instant.toString gives ISO-8601 UTC text, matching the form given to the timer
            // converter below.
            if (it.startTime == null) it.copy(startTime = Instant.now().toString()) else it
        }
        // Stored so that CALL_INFO and any later use see the same start time.
        viewModel.videoDetails = details
        binding.timerLeft.setStartTime(DateHelper.convertIsoStringToMills(details.startTime!!))
        // tryEmit does not suspend, and its result is not checked.
        VideoCallEvent.events.tryEmit(VideoCallEvent(VideoCallEventType.CALL_STARTED))
        VideoCallEvent.events.tryEmit(VideoCallEvent(VideoCallEventType.CALL_INFO, details, viewModel.caller))
    }

    /**
     * Takes Any because failures arrive either as a ZIM error code or as a numeric SDK code.
     */
    private fun showFailure(code: Any) {
        if (_binding == null || isFinishing) return
        CrashLogHelper.logError("Zego call error $code")
        // Pressing OK finishes the screen, and onDestroy then ends the call.
        DialogHelper.showReasonDialog(
            this,
            title = getString(R.string.video_call_failed),
            message = getString(R.string.video_failed_message) + " $code",
            onOk = { finish() })
    }

    /**
     * Lays the previews out again for the current switch state.
     */
    private fun relayout() {
        // Launched because emit suspends while the SDK callbacks do not. A fresh collector is
        // given the current switch value.
        lifecycleScope.launch {
            PreviewSwitchCollector(this@ZegoVideoCallActivity).emit(viewModel.previewSwitched.value)
        }
    }

    private fun endCall() {
        // CALL_ENDED is emitted only after a successful join, and only once per view model.
        if (joined && !viewModel.callEnded) {
            viewModel.callEnded = true
            VideoCallEvent.events.tryEmit(VideoCallEvent(VideoCallEventType.CALL_ENDED))
        }
        val sdk = ZEGOSDKManager.getInstance()
        sdk.leaveRTCRoom()
        sdk.stopPublishLocalAudioVideo()
        sdk.disconnectUser()
        // Clearing the handler last stops further room events from reaching this activity.
        sdk.setRTCEventHandler(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // No binding: a relaunch without the call's extras, which held no call.
        if (_binding != null && !isChangingConfigurations) {
            // During a configuration change the call continues, and the recreated screen reuses
            // the view model's details.
            endCall()
            App.videoCallScreen = false
        }
        _binding = null
    }
}
