/*
 * Drives the home screen under Robolectric against the stub API server. It checks launch routing,
 * the bottom navigation in each flag variant, the drawer, the in-app and ongoing-call banners, the
 * update banner, the bottom sheets, the signup bonus, metadata side effects and request headers.
 * Each test sets state through system properties, SharedPref values or a restarted server with
 * edited data, then calls home(). home() tears down the previous screen and waits until metadata
 * has set App.sortBy again. Started intents are drained from the shadow application into launched,
 * so started(...) sees every start since the last clear, not just the newest one.
 */
package app.taltavan.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.*
import android.widget.*
import androidx.core.view.children
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.taltavan.*
import app.taltavan.common.agora.*
import app.taltavan.common.agora.VideoCallEventType.*
import app.taltavan.common.di.NetworkModule
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.*
import app.taltavan.ui.SplashActivity
import app.taltavan.ui.bottomsheet.*
import app.taltavan.ui.call.ZegoVideoCallActivity
import app.taltavan.ui.onboarding.SignupBonusNotificationActivity
import com.google.gson.JsonParser
import com.sun.net.httpserver.*
import java.io.File
import java.net.*
import java.time.*
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()
    private var last: ActivityController<HomeActivity>? = null
    private val launched = mutableListOf<Intent>()

    /**
     * Walks the controller through pause, stop and destroy so the screen's observers and timers
     * end with the test. The ?. chain does nothing when no screen was built.
     */
    @After
    fun close() { last?.pause()?.stop()?.destroy(); last = null }

    /**
     * Chooses the setter by runtime type: Boolean and Int get typed setters, and anything else is
     * stored as its string form. A JSON literal, for example, goes through setString.
     */
    private fun pref(k: String, v: Any) = when (v) {
        is Boolean -> SharedPref.setBoolean(app, k, v)
        is Int -> SharedPref.setInt(app, k, v)
        else -> SharedPref.setString(app, k, "$v")
    }

    /**
     * Advances the paused main looper's clock by ms and runs everything due in that window. The
     * 100 ms default lets work posted after a click or an emit finish.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Closes the previous home screen, starts a new one and waits for its metadata. */
    private fun home(): HomeActivity {
        close()
        // Resetting App.sortBy to null makes the wait meaningful: it ends only when the new
        // screen's metadata call sets it again, not on a value left by an earlier screen.
        App.sortBy = null
        last = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleUntil { App.sortBy != null }
        // One more idle lets UI work posted after the metadata arrives run before callers inspect
        // views.
        idle()
        return last!!.get()
    }

    /**
     * Draining removes intents from the shadow queue, so launched is the only record of earlier
     * starts, and repeated calls keep adding to it.
     */
    private fun started() = launched.apply { generateSequence { shadowOf(app).nextStartedActivity }.toCollection(this) }

    /**
     * Returns the latest matching start or null. For example, after the splash checks, launched
     * holds both a HomeActivity and a SplashActivity start, and each query picks its own.
     */
    private fun started(c: Class<*>) = started().lastOrNull { it.component?.className == c.name }

    /** The stand-in's user field as JSON text. */
    private fun user(k: String) = JsonParser.parseString(URL(api.baseUrl() + "user/details").readText()).asJsonObject["user"].asJsonObject[k].toString()

    /** Restarts the stand-in on its port with edited data. */
    private fun serve(vararg edits: Pair<String, String>) {
        var data = ApiServer::class.java.getResource("/stubs/api/data.json")!!.readText()
        // This is a plain text replace, so each edit must match the JSON text exactly, spacing
        // included. An edit that matches nothing leaves the data unchanged.
        edits.forEach { data = data.replace(it.first, it.second) }
        val f = File.createTempFile("data", ".json").apply { writeText(data); deleteOnExit() }
        // The port is read before stop so the restarted server binds the same port and the app's
        // base URL still reaches it.
        val port = api.port()
        api.stop()
        api = ApiServer.start(port, f.toPath())
    }

    @Test
    fun startOpensHomeAndVitokStaysOnSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A normal splash forwards to HomeActivity and finishes itself.
        assertTrue(started(HomeActivity::class.java) != null && splash.isFinishing)
        // With app.vitok set, the home screen starts SplashActivity, and a later splash neither
        // forwards nor finishes.
        System.setProperty("app.vitok", "true")
        home()
        assertNotNull(started(SplashActivity::class.java))
        // Clearing launched means the null check below sees only starts made by the second splash.
        launched.clear()
        val vitok = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(started(HomeActivity::class.java) == null && !vitok.isFinishing)
    }

    @Test
    fun tabsAndPagesAgreeInEveryVariant() {
        // Each spec has the form tabName:FragmentPrefix; the variant table below combines them.
        val (l, c, f, a) = listOf("live:LiveStreamers", "chat:ChatList", "favorite:FavouriteV2", "account:UserAccount")
        // newUI, live streaming, three-pic UI -> the tab and the fragment of each page
        for ((v, pages) in mapOf("000" to "home:Home $c $a", "010" to "home:Home $l $c $a",
            "100" to "home:StreamerList $c $f $a", "110" to "home:StreamerList $l $c $f $a",
            "101" to "home:NewHome $c $f $a", "111" to "home:NewHome $l $c $f $a")) {
            // Each digit of the key drives one flag. For example, "110" sets newUI and live
            // streaming on and three-pic UI off, and expects home, live, chat, favorite and
            // account with StreamerList first.
            System.setProperty("app.newUI", "${v[0] == '1'}")
            pref("LIVE_STREAMING", v[1] == '1')
            pref("THREE_PIC_UI", v[2] == '1')
            val act = home()
            val nav = act.binding.bottomNavigation
            val pager = act.binding.viewPager
            val expect = pages.split(" ").map { it.split(":") }
            // Only visible items are counted, so tabs hidden by a flag drop out and the indices
            // line up with pager positions.
            val items = nav.menu.children.filter { it.isVisible }.map { it.itemId }.toList()
            // The variant key is the assertion message, so a failure names the flag combination.
            assertEquals(v, expect.map { "fragment_" + it[0] }, items.map { act.resources.getResourceEntryName(it) })
            items.forEachIndexed { p, id ->
                nav.findViewById<View>(id).performClick()
                idle()
                assertEquals(v, p, pager.currentItem)
                // FragmentStateAdapter tags fragments "f" plus the item id; this lookup relies on
                // the id equalling the position.
                assertEquals(v, expect[p][1] + "Fragment", act.supportFragmentManager.findFragmentByTag("f$p")!!.javaClass.simpleName)
            }
            // Runs in the opposite direction to the click loop: setting the pager must move the
            // bottom bar's selection.
            for (p in items.indices.reversed()) {
                pager.currentItem = p
                assertEquals(v, items[p], nav.selectedItemId)
            }
            // From the last page, back returns to page 0 instead of leaving.
            pager.currentItem = items.size - 1
            act.onBackPressed()
            assertEquals(v, 0, pager.currentItem)
            // A second back on page 0 asks for confirmation in a dialog.
            act.onBackPressed()
            val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
            assertEquals("Are you sure you want to close app?", "${message.text}")
        }
    }

    @Test
    fun drawerHeaderAndLogout() {
        // The stored login JSON fills the drawer header; "asha rao" yields the initials AR.
        pref("LOGIN_RESPONSE", """{"id":1,"name":"asha rao","mobile":"9876543210"}""")
        var act = home()
        val header = { id: Int -> act.binding.newHomeNavView.getHeaderView(0).findViewById<TextView>(id) }
        assertEquals(listOf("AR", "asha rao", "9876543210"), listOf(R.id.user_initial, R.id.user_name, R.id.user_number).map { "${header(it).text}" })
        pref("LOGIN_RESPONSE", """{"id":1}""")
        act = home()
        // Without a name in the stored login, the name view is INVISIBLE rather than empty.
        assertEquals(INVISIBLE, header(R.id.user_name).visibility)
        // After the screen starts, the stored login response is replaced with one carrying the
        // server's name.
        idleUntil { SharedPref.getString(app, "LOGIN_RESPONSE")!!.contains("\"name\":\"Ravi Kumar\"") }
        // Logout clears the stored login, finishes the screen and starts the splash.
        act.binding.newHomeNavView.menu.performIdentifierAction(R.id.nav_logout, 0)
        idleUntil { act.isFinishing }
        assertTrue(SharedPref.getString(app, "LOGIN_RESPONSE") == null && started(SplashActivity::class.java) != null)
    }

    @Test
    fun inAppCardShowsHidesAndOpensChat() {
        // The card is checked with live streaming off and on; only the off pass checks the texts
        // and the auto-hide.
        for (live in listOf(false, true)) {
            pref("LIVE_STREAMING", live)
            val act = home()
            val card = act.findViewById<View>(R.id.notif_cv)
            val send = { type: String? ->
                LocalBroadcastManager.getInstance(act).sendBroadcastSync(Intent("IN_APP_NOTIFICATION")
                    .putExtra("img", "").putExtra("name", "Meera").putExtra("message", "hi").putExtra("message_type", type))
            }
            if (!live) {
                // The message type picks the second text: GIFT_SENT and IMAGE get fixed labels,
                // while TEXT shows the message itself.
                for ((type, text) in listOf("GIFT_SENT" to "Gift Received!", "IMAGE" to "Photo", "TEXT" to "hi")) {
                    send(type)
                    assertEquals(listOf("Meera", text), texts(card))
                }
                // The card is still visible at 2.9 s and gone by 3.4 s, which brackets its hide
                // delay.
                idle(2900)
                assertEquals(VISIBLE, card.visibility)
                idle(500)
                assertEquals(GONE, card.visibility)
                // A broadcast without message_type does not bring the card back.
                send(null)
                assertEquals(GONE, card.visibility)
            }
            send("TEXT")
            card.performClick()
            // Tapping the card opens the chat page, whose index moves from 1 to 2 when the live
            // tab is present.
            assertEquals(if (live) 2 else 1, act.binding.viewPager.currentItem)
            assertEquals(GONE, card.visibility)
            send("TEXT") // on the chat page
            assertEquals(GONE, card.visibility)
        }
    }

    @Test
    fun ongoingCallBanner() {
        val b = home().binding
        // Each event's call started 65 s ago, so the banner reads 01:05. A null name sends the
        // event without a detail model.
        val emit = { type: VideoCallEventType, name: String? ->
            val start = Instant.ofEpochMilli(System.currentTimeMillis() - 65_000).toString()
            VideoCallEvent.events.tryEmit(VideoCallEvent(type, name?.let {
                VideoDetailModel(7, 1001, 501, "ch7", "tok", "AUDIO", start, 10, StreamerDetails(it)) }, "user_1001"))
            idle()
        }
        emit(CALL_STARTED, null)
        assertEquals(VISIBLE, b.ongoingCallParent.visibility)
        b.ongoingCallParent.performClick()
        // A CALL_STARTED without details shows the banner, but tapping it starts no call screen.
        assertNull(started(ZegoVideoCallActivity::class.java))
        emit(CALL_INFO, "Priya")
        // A second CALL_INFO with another name does not replace the first, so the banner still
        // shows Priya.
        emit(CALL_INFO, "Other")
        assertEquals(listOf("Priya", "01:05"), texts(b.ongoingCallParent))
        Thread.sleep(1500) // the timer counts real time
        idle(1000)
        // After 1.5 s of real time, 65 s plus 1 gives 01:06.
        assertEquals("01:06", "${b.timerLeft.text}")
        b.ongoingCallParent.performClick()
        val i = started(ZegoVideoCallActivity::class.java)!!
        // The tap passes the first detail model on as extras: channel, video id 7 as a Long,
        // token, caller, call type and a notification flag.
        assertEquals(listOf("ch7", 7L, "tok", "user_1001", "AUDIO", true), listOf("KEY_CALLING_CHANNEL", "KEY_CALLING_VIDEO_ID",
            "KEY_AGORA_ACCESS_TOKEN", "KEY_CALLER", "KEY_CALL_TYPE", "FROM_NOTIFICATION_CLICK").map { i.extras!!.get(it) })
        assertTrue(i.getStringExtra(" FCM_DATA")!!.contains("\"agoraChannelName\":\"ch7\""))
        emit(CALL_ENDED, null)
        assertEquals(GONE, b.ongoingCallParent.visibility)
    }

    @Test
    fun updateBannerForNewerOptionalVersion() {
        lateinit var act: HomeActivity
        // The cases are the same version 1, a forced version 2 and an optional version 2; only the
        // optional one shows the banner.
        for ((ver, forced, shown) in listOf(Triple(1, false, GONE), Triple(2, true, GONE), Triple(2, false, VISIBLE))) {
            serve("\"appVer\": 1" to "\"appVer\": $ver", "\"appForceUpdate\": false" to "\"appForceUpdate\": $forced")
            act = home()
            assertEquals("$ver $forced", shown, act.binding.updateParent.visibility)
        }
        // The loop leaves act on the optional-update screen, so the button opens the store page.
        act.binding.updateBtn.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=app.tm", started().last { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test
    fun languageSheetSavesLanguages() {
        val fm = home().supportFragmentManager
        assertTrue(fm.fragments.none { it is VerifyNumberSheet }) // no recharge yet
        // single() fails if the language sheet is missing or shown twice.
        val sheet = fm.fragments.filterIsInstance<InterestAndLanguage>().single().requireView()
        val boxes = sheet.findViewById<LinearLayout>(R.id.language_container)
        // The checkboxes arrive asynchronously from the API; four are expected.
        idleUntil { boxes.childCount == 4 }
        boxes.children.filter { (it as CheckBox).text in setOf("Hindi", "Tamil") }.forEach { it.performClick() }
        sheet.findViewById<View>(R.id.language_save).performClick()
        idleUntil { SharedPref.getStrings(app, "USER_LANGUAGES") == setOf("Hindi", "Tamil") }
        // The server echoes the chosen ids 1 and 3 with their names.
        assertEquals("""[{"id":1,"name":"Hindi"},{"id":3,"name":"Tamil"}]""", user("languages"))
    }

    @Test
    fun verifySheetOnEveryFifthStartSendsNumber() {
        // The edits mark the user as recharged and give them a language; these are the conditions
        // under which this test expects the verify sheet.
        serve("\"firstRechargeDone\": false" to "\"firstRechargeDone\": true", "\"languages\": []" to "\"languages\": [{\"id\": 1, \"name\": \"Hindi\"}]")
        // Each call builds a new home screen, so each call counts as one app start.
        val sheet = { home().supportFragmentManager.fragments.filterIsInstance<VerifyNumberSheet>().firstOrNull() }
        pref("VERIFICATION_HIDE_POPUP", true)
        val shown = mutableListOf(sheet() != null)
        pref("VERIFICATION_HIDE_POPUP", false)
        repeat(5) { shown += sheet() != null }
        val view = sheet()!!.requireView()
        // With the hide flag set, nothing shows. Once it is cleared, the sheet shows on the first
        // counted start, not on the next four, and again on the start made for view.
        assertEquals(listOf(false, true, false, false, false, false), shown)
        val input = view.findViewById<EditText>(R.id.mobile_input)
        // The 5-digit number is rejected with an error; the 10-digit one is sent and lands in the
        // server's user record.
        for (number in listOf("12345", "9876543210")) {
            input.setText(number)
            view.findViewById<View>(R.id.verify_button).performClick()
        }
        assertEquals("Enter a valid 10-digit mobile number", "${input.error}")
        idleUntil { user("mobile") == "\"9876543210\"" }
        // A stored open count of 5 means the next start shows no sheet.
        pref("VERIFICATION_APP_OPEN_COUNT", 5)
        assertNull(sheet())
    }

    @Test
    fun signupBonusAnnouncedUntilSheetCloses() {
        val cls = SignupBonusNotificationActivity::class.java
        home()
        // The bonus screen is started from home once metadata arrives, with the amount 25 taken
        // from the server data.
        idleUntil { started(cls) != null }
        val intent = started(cls)!!
        assertEquals(25L, intent.getLongExtra("bonusAmt", 0))
        // There are two passes: a tap on the progress circle finishes the screen at once;
        // otherwise it is still open at 2.3 s and finished by 2.6 s.
        for (tap in listOf(true, false)) {
            val bonus = Robolectric.buildActivity(cls, intent).setup().get()
            val v = bonus.supportFragmentManager.findFragmentByTag("CouponAppliedSheet")!!.requireView()
            assertEquals("Congratulations ₹25 bonus added in talktime.", "${v.findViewById<TextView>(R.id.main_text).text}")
            if (tap) v.findViewById<View>(R.id.progress_circular).performClick() else idle(2300)
            assertEquals(tap, bonus.isFinishing)
            idle(300)
            assertTrue(bonus.isFinishing)
        }
    }

    @Test
    fun referrerSentOnceAndMetadataKept() {
        // The stored referrer is expected to reach the server with the profile.
        pref("REFERRER", "utm_source=ad")
        val act = home()
        assertEquals(listOf("rating", "price"), App.sortBy)
        // The metadata call stores the chat ids as Longs in SharedPref.
        assertEquals(listOf(9001L, 9002L), listOf("NOTIFICATION_CHAT_ID", "SUPPORT_CHAT_ID").map { SharedPref.getLong(app, it) })
        idleUntil { user("marketingReferrer") == "\"utm_source=ad\"" }
        serve() // the server forgets it; the app must not send it again
        App.sortBy = null
        act.getMetaData(true)
        idleUntil { App.sortBy != null }
        // The real-time sleep gives any request from the second fetch time to reach the server
        // before the field is checked.
        Thread.sleep(300)
        idle()
        assertEquals("null", user("marketingReferrer"))
    }

    @Test
    fun apiRequestsCarryAppHeaders() {
        var h = Headers()
        // A bare JDK HttpServer on a free port records the headers of the last request; the
        // app.api.url property points the API service at it.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { h = it.requestHeaders; it.sendResponseHeaders(200, 2); it.responseBody.use { o -> o.write("{}".toByteArray()) } }
        server.start()
        System.setProperty("app.api.url", "http://127.0.0.1:${server.address.port}/")
        // runBlocking is needed because signOut is a suspend call.
        runBlocking { NetworkModule.providesApiService(app).signOut() }
        server.stop(0)
        // Both version headers carry 1, and the package id is app.tm.
        assertEquals(listOf("1", "1", "app.tm"), listOf("ADMIN-APP-VERSION", "app-version", "PackageId").map { h.getFirst(it) })
        assertTrue(h.getFirst("User-Device-Details").endsWith("app 1") && h.containsKey("User-Device-Id"))
    }
}
