/*
 * Drives the video call and device test screens against ZEGOSDKManager under Robolectric. The
 * tests check room, user and publishing state, the preview layout and the failure dialogs. Each
 * test builds its activity, idles the main looper so SDK callbacks run, then reads the SDK
 * singleton and the activity's binding and view model. resetSdk runs after each test, and also
 * inside the failure loop, to restore the network flag, leave the room, disconnect and clear the
 * call screen flag, so the next case starts unconnected.
 */
package app.taltavan.ui.call

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.taltavan.App
import app.taltavan.AppTestBase
import app.taltavan.common.agora.VideoCallEvent
import app.taltavan.common.agora.VideoCallEventType.*
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.StreamerDetails
import app.taltavan.data.model.VideoDetailModel
import app.taltavan.ui.misc.DeviceTestingActivity
import com.faceunity.nama.ui.FaceUnityView
import com.google.gson.Gson
import com.zegocloud.zegosdk.ZEGOSDKManager
import com.zegocloud.zegosdk.rtc.components.ZEGOVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CallTest : AppTestBase() {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The SDK is one shared instance across all tests, which is why resetSdk must clear its room,
     * user and handler.
     */
    private val sdk = ZEGOSDKManager.getInstance()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun resetSdk() {
        ZEGOSDKManager.networkAvailable = true
        sdk.leaveRTCRoom(); sdk.disconnectUser(); sdk.setRTCEventHandler(null)
        App.videoCallScreen = false
    }

    /** Starts the call screen with the extras HomeActivity's banner puts. */
    private fun startCall(room: String) = VideoDetailModel(7, 11, 22, room, "tok", "VIDEO", null, 10, StreamerDetails("Asha")).let { d ->
        val i = Intent(app, ZegoVideoCallActivity::class.java).putExtra("KEY_CALLING_CHANNEL", room)
            .putExtra("KEY_CALLING_VIDEO_ID", d.id).putExtra("KEY_AGORA_ACCESS_TOKEN", "tok")
            .putExtra("KEY_CALLER", "Ravi").putExtra(" FCM_DATA", Gson().toJson(d))
        // Returns the model together with the controller, so a test can compare what the screen
        // emits with what it was given; setup runs create, start and resume.
        d to Robolectric.buildActivity(ZegoVideoCallActivity::class.java, i).setup()
    }

    /**
     * Returns the local and remote preview user ids as a pair. Before any switch, the local view
     * shows 22 and the remote view shows 11, as the first call test expects.
     */
    private fun ids(a: ZegoVideoCallActivity) = a.binding.localPreviewLayout.userID to a.binding.remotePreviewLayout.userID

    @Test
    fun callJoinsShowsSwitchesAndEnds() {
        val events = mutableListOf<VideoCallEvent>()
        // Unconfined with UNDISPATCHED subscribes before the activity is built, so events emitted
        // during setup are collected in order.
        val job = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            VideoCallEvent.events.collect { events += it }
        }
        val (details, c) = startCall("call_18")
        val a = c.get()
        idle()
        assertEquals("call_18", sdk.currentRoomID)
        assertEquals("11", sdk.currentUserID)
        assertTrue(App.isVideoCallScreen())
        assertEquals("Asha", a.binding.name.text.toString())
        assertEquals("22" to "11", ids(a))
        assertEquals(listOf(CALL_STARTED, CALL_INFO), events.map { it.event })
        val info = events[1]
        assertEquals("Ravi", info.caller)
        // The screen sets startTime itself. It must parse as an instant within the last minute,
        // and the rest of the model must equal what startCall passed.
        val start = java.time.Instant.parse(info.videoDetailModel!!.startTime)
        assertTrue(System.currentTimeMillis() - start.toEpochMilli() in 0..60_000)
        assertEquals(details.copy(startTime = info.videoDetailModel!!.startTime), info.videoDetailModel)

        a.binding.remotePreviewLayout.visibility = View.GONE // hidden, to see the join show it
        sdk.addRemoteUser("call_18", "22")
        idle()
        assertEquals(listOf("11", "22"), sdk.getRoomUsers("call_18"))
        assertEquals(View.VISIBLE, a.binding.remotePreviewLayout.visibility)

        // A tap on the local preview sets previewSwitched to true and swaps the two ids.
        a.binding.localLayoutParent.performClick()
        idle()
        assertEquals(true, a.viewModel.previewSwitched.value)
        assertEquals("11" to "22", ids(a))

        // The room and the connection are gone right after the tap, before the lifecycle runs
        // down; the screen flag is checked false only after destroy.
        a.binding.btnEndcall.performClick()
        assertTrue(a.isFinishing)
        assertNull(sdk.currentRoomID)
        assertFalse(sdk.isUserConnected)
        c.pause().stop().destroy()
        assertFalse(App.isVideoCallScreen())
        assertEquals(listOf(CALL_STARTED, CALL_INFO, CALL_ENDED), events.map { it.event })
        job.cancel()
    }

    @Test
    fun failedJoinShowsDialogAndOkFinishes() {
        // With the network flag off, the join fails with NETWORK_ERROR, and the dialog's message
        // ends with that code.
        ZEGOSDKManager.networkAvailable = false
        val a = startCall("call_18f").second.get()
        idle()
        val d = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(d.window!!.decorView).toString(), texts(d.window!!.decorView).let { t ->
            t.contains("Video call failed") && t.any { it.endsWith("NETWORK_ERROR") } })
        // Pressing the positive button alone must finish the screen.
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(a.isFinishing)
    }

    /**
     * PreviewSwitchCollector's rules, emitted through viewModel.previewSwitched. Inputs: switched,
     * streamer, paused, remote camera on, blocked. Expected: local id (u = user 11, s = streamer 22),
     * then local height (0, M = match parent), local, blur, remote, stop visibility (V, G); - = untouched.
     */
    @Test
    fun previewSwitchRules() {
        val a = startCall("call_rules").second.get()
        idle()
        val b = a.binding
        // Example row "10000": switched, user role, not paused, remote camera off, not blocked. It
        // expects user 11 local, a match-parent local height, local V, blur G, remote G and stop
        // V.
        val table = listOf(
            "01111" to "u0-VGV", // streamer blocked + paused
            "01011" to "u0-VVG", // streamer blocked
            "00101" to "s0-V-V", // camera off + paused (a user's block counts only when switched)
            "01110" to "uM-GGV", // paused
            "00000" to "s0-VVG", // camera off
            "00011" to "s-----", // nothing to do
            "10100" to "u0-V-V", // switched: camera off + paused
            "11110" to "s0-VVG", // paused
            "10000" to "uMVGGV", // camera off
            "11101" to "s0GVGV", // paused + blocked
            "10011" to "uMVGGV", // blocked
            "11010" to "s-----", // nothing to do
        )
        for ((input, want) in table) {
            val f = input.map { it == '1' }
            // The streamer flag is set through the stored USER_ROLE.
            SharedPref.setString(app, "USER_ROLE", if (f[1]) "STREAMER" else "USER")
            b.btnPauseVideo.isActivated = f[2]
            a.viewModel.remoteCameraEnabled = f[3]
            a.viewModel.userPreviewBlocked = f[4]
            // Height 5 and INVISIBLE act as markers; a '-' in the table means the rules left these
            // values as they were set here.
            b.localPreviewLayout.layoutParams = b.localPreviewLayout.layoutParams.apply { height = 5 }
            listOf(b.localPreviewLayout, b.blurLocalPreviewLayout, b.remotePreviewLayout, b.videoStopLayout)
                .forEach { it.visibility = View.INVISIBLE }
            // Resetting to null between rows makes each row's value differ from the value before
            // it.
            a.viewModel.previewSwitched.value = null
            idle()
            a.viewModel.previewSwitched.value = f[0]
            idle()
            val vis = { v: View -> when (v.visibility) { View.VISIBLE -> 'V'; View.GONE -> 'G'; else -> '-' } }
            val got = "" + (if (b.localPreviewLayout.userID == "11") 'u' else 's') +
                when (b.localPreviewLayout.layoutParams.height) { 0 -> '0'; -1 -> 'M'; else -> '-' } +
                vis(b.localPreviewLayout) + vis(b.blurLocalPreviewLayout) + vis(b.remotePreviewLayout) + vis(b.videoStopLayout)
            assertEquals(input, want, got)
            assertEquals(input, if (want[0] == 'u') "22" else "11", b.remotePreviewLayout.userID)
            // For a streamer, the beauty texture must be the local preview's when switched and the
            // remote preview's otherwise.
            if (f[1]) assertSame(input, (if (f[0]) b.localPreviewLayout else b.remotePreviewLayout).textureView, sdk.beautyTextureView)
        }
        // The SDK's camera event lays the previews out too (not switched, camera off).
        a.viewModel.previewSwitched.value = false
        b.btnPauseVideo.isActivated = false
        idle()
        // Calling the activity's SDK handler directly acts as the streamer turning the camera off.
        a.eventHandler.onRemoteCameraStateUpdate("22", false)
        idle()
        assertFalse(a.viewModel.remoteCameraEnabled)
        assertEquals(View.VISIBLE, b.blurLocalPreviewLayout.visibility)
    }

    /**
     * Stores the account id and grants camera and microphone, so the device test screen connects
     * as streamer_ followed by that id.
     */
    private fun deviceTest(account: String) = run {
        SharedPref.setString(app, "ACCOUNT_ID", account)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(DeviceTestingActivity::class.java).setup()
    }

    private fun view(a: DeviceTestingActivity, name: String) =
        a.findViewById<View>(a.resources.getIdentifier(name, "id", a.packageName))

    @Test
    fun deviceTestConnectsJoinsPreviewsAndLeaves() {
        val c = deviceTest("42")
        idle()
        val a = c.get()
        assertEquals("streamer_42", sdk.currentUserID)
        assertNotNull(sdk.currentRoomID)
        assertTrue(sdk.isPublishing)
        assertEquals("streamer_42", (view(a, "preview_layout") as ZEGOVideoView).userID)
        assertEquals(View.VISIBLE, (view(a, "faceUnityView") as FaceUnityView).visibility)
        view(a, "close").performClick()
        assertTrue(a.isFinishing)
        c.pause().stop().destroy()
        assertFalse(sdk.isUserConnected)
        assertFalse(sdk.isPublishing)
        assertNull(sdk.currentRoomID)
    }

    /** Each failure (connect result, connect fail, join result, join fail) shows the dialog with its code. */
    @Test
    fun deviceTestFailuresShowDialog() {
        // Each case prepares the SDK before the screen starts: the network flag is off, the
        // account id has a space, the SDK is connected as another user, it has joined another
        // room, or a main-looper post turns the network off after connectUser is called.
        val cases = listOf<Pair<String, () -> Unit>>(
            "NETWORK_ERROR" to { ZEGOSDKManager.networkAvailable = false },
            "PARAM_INVALID" to { },
            "6000111" to { sdk.connectUser("someone_else", "x", {}, { _, _ -> }) },
            "1002003" to { sdk.connectUser("streamer_42", "x", {}, { _, _ -> }); sdk.joinRTCRoom("other_19", "t", { _, _ -> }, { _, _ -> }) },
            // runs after connectUser, before its answer: connected, then the join fails
            "1000002" to { Handler(Looper.getMainLooper()).post { ZEGOSDKManager.networkAvailable = false } },
        )
        for ((code, before) in cases) {
            before()
            // Only the PARAM_INVALID case uses the id with a space; every other case uses 42.
            val c = deviceTest(if (code == "PARAM_INVALID") "4 2" else "42")
            idle()
            val t = texts(ShadowDialog.getLatestDialog().window!!.decorView)
            assertTrue("$code $t", t.contains("Video call failed") && t.any { it.endsWith(code) })
            // A failed start must not leave the preview bound to the streamer's id.
            assertNotEquals(code, "streamer_42", (view(c.get(), "preview_layout") as ZEGOVideoView).userID)
            c.pause().stop().destroy()
            // Called inside the loop too, because @After runs only once per test, so each case
            // starts from a disconnected SDK.
            resetSdk()
        }
    }
}
