/*
 * Exercises the photos tab, the media slider and the upload screen under Robolectric against the
 * stub API server, reading server state back through its media endpoint. photos() hosts
 * PhotosFragment inside a HomeActivity whose UserViewModel is pointed at a streamer, then waits
 * until the adapter and the laid-out rows both match the expected count. slid() and shadow results
 * capture the intents that clicks start, so checks see what each screen passes on: start position,
 * media list, unlock count and recharge state. Tests that delete or upload then poll served()
 * until the server reflects the change.
 */
package app.taltavan.ui.media

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.taltavan.AppTestBase
import app.taltavan.R
import app.taltavan.common.utils.custom.mediaslider.MediaSliderActivity
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.MediaFile
import app.taltavan.data.model.Metadata
import app.taltavan.ui.dialog.RechargeDialog
import app.taltavan.ui.home.ImageVideoUploadActivity
import app.taltavan.ui.home.profileTabFragments.PhotosFragment
import app.taltavan.ui.home.HomeActivity
import app.taltavan.ui.user.UserViewModel
import com.google.gson.Gson
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MediaTest : AppTestBase() {
    private val ctx get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** Ids the stand-in now serves for the query (streamerId -1 = the signed-in account). */
    private fun served(streamer: Long) = Regex("\"id\":(\\d+)")
        .findAll(URL(api.baseUrl() + "media?streamerId=$streamer&limit=30").readText()).map { it.groupValues[1].toLong() }.toList()

    /** The host's part: a Hilt activity holding the tab, the shared view model set to [streamer]. */
    private fun photos(streamer: Long, count: Int): Pair<HomeActivity, PhotosFragment> {
        // A full HomeActivity supplies the activity-scoped UserViewModel; its streamer id is set
        // before the fragment is added.
        val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ViewModelProvider(host)[UserViewModel::class.java].streamerId = streamer
        val f = PhotosFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        // Waiting on childCount as well as itemCount makes sure rows are laid out, so row(i) finds
        // a view holder.
        idleUntil { f.binding.photoRv.adapter?.itemCount == count && f.binding.photoRv.childCount == count }
        return host to f
    }

    /** The next slider the host started (the home screen starts others of its own). */
    private fun slid(host: Activity) = generateSequence { shadowOf(host).nextStartedActivityForResult?.intent }
        .firstOrNull { it.component?.className == MediaSliderActivity::class.java.name }

    /**
     * This works only for positions that are currently bound; otherwise !! throws.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    private fun click(f: PhotosFragment, i: Int) = f.binding.photoRv.row(i).findViewById<View>(R.id.parentLayout).performClick()

    private fun answerYes(question: String) {
        // The message must match the question exactly before the positive button is pressed.
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(question, d.findViewById<TextView>(android.R.id.message)!!.text.toString())
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun photosGridLockRuleAndRecharge() {
        // With two unlocked pics, rows 0 and 1 open the slider and row 2 shows a lock.
        SharedPref.setInt(ctx, "UNLOCKED_PICS_COUNT", 2)
        val (host, f) = photos(501, 5)
        // images only, one page of 30 holds all 5
        assertTrue(f.viewModel.mediaList.all { it.mediaType == "IMAGE" } && f.viewModel.isLastPage)
        // Each open passes the tapped position, all 5 items, an unlock count of 2 and
        // firstRechargeDone false.
        for (i in 0..1) {
            click(f, i)
            val next = slid(host)!!
            assertEquals(i, next.getIntExtra("startPosition", -1))
            assertEquals(5, (next.getSerializableExtra("mediaUrlList") as List<*>).size)
            assertEquals(2, next.getIntExtra("unlockedPicsCount", -1))
            assertTrue(!next.getBooleanExtra("firstRechargeDone", true))
        }
        val lock = { i: Int -> f.binding.photoRv.row(i).findViewById<View>(R.id.lock_icon).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(lock(1), lock(2)))
        // Tapping locked row 2 starts no slider and shows the recharge dialog instead.
        click(f, 2)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(slid(host))
        val dialog = f.childFragmentManager.findFragmentByTag("RechargeDialog") as RechargeDialog
        assertTrue(texts(dialog.requireView()).contains("Recharge now to unlock all photos & videos"))
        dialog.dismissNow()

        // A metadata update with firstRechargeDone true unlocks every row, and row 2 then opens
        // the slider with the flag set.
        f.updateFirstRecharge(Gson().fromJson("""{"user":{"id":1001,"firstRechargeDone":true}}""", Metadata::class.java))
        idleUntil { lock(2) == View.GONE }
        click(f, 2)
        assertTrue(slid(host)!!.getBooleanExtra("firstRechargeDone", false))

        // The stored flag unlocks a fresh tab as well: row 4 opens at position 4.
        SharedPref.setBoolean(ctx, "FIRST_RECHARGE_DONE", true)
        val (host2, f2) = photos(501, 5)
        click(f2, 4)
        assertEquals(4, slid(host2)!!.getIntExtra("startPosition", -1))
    }

    @Test
    fun vitokLongPressDeletesOwnMedia() {
        System.setProperty("app.vitok", "true")
        // In the vitok build with streamerId -1, the account's own media shows no lock.
        val (_, f) = photos(-1, 2)
        assertEquals(View.GONE, f.binding.photoRv.row(1).findViewById<View>(R.id.lock_icon).visibility)
        f.binding.photoRv.row(0).findViewById<View>(R.id.parentLayout).performLongClick()
        answerYes("Are you sure you want to delete this image ?")
        // After confirmation, one item remains both on the server and in the list.
        idleUntil { served(-1) == listOf(1L) && f.viewModel.mediaList.size == 1 }
    }

    /**
     * Each extra is routed by type to pick a putExtra overload; any value that is not Int, Long or
     * Boolean is cast to ArrayList.
     */
    private fun slider(vararg extras: Pair<String, Any>): MediaSliderActivity {
        val i = Intent(ctx, MediaSliderActivity::class.java)
        extras.forEach { (k, v) ->
            when (v) { is Int -> i.putExtra(k, v); is Long -> i.putExtra(k, v); is Boolean -> i.putExtra(k, v); else -> i.putExtra(k, v as ArrayList<*>) }
        }
        return Robolectric.buildActivity(MediaSliderActivity::class.java, i).setup().get()
    }

    private val MediaSliderActivity.count get() = adapter!!.itemCount
    /**
     * Returns -1 while no item is fully visible.
     */
    private val MediaSliderActivity.inView get() = (rv!!.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

    @Test
    fun sliderTrimsToUnlockedCountAndPages() {
        val list = ArrayList((1..5L).map { MediaFile(it, "http://127.0.0.1/m/$it.jpg", "IMAGE") })
        var s = slider("mediaUrlList" to list, "unlockedPicsCount" to 2, "startPosition" to 1)
        idleUntil { s.inView == 1 }
        // Without a recharge, 5 items with an unlock count of 2 are trimmed to the first two, ids
        // 1 and 2.
        assertEquals(listOf(1L, 2L), s.viewModel.mediaList.map { it.id })
        // An unlock count above the list size keeps the list as it is: 1 item.
        s = slider("mediaUrlList" to ArrayList(list.take(1)), "unlockedPicsCount" to 3)
        assertEquals(1, s.count)
        // With firstRechargeDone, all 5 stay, and the slider opens at position 3.
        s = slider("mediaUrlList" to list, "unlockedPicsCount" to 2, "firstRechargeDone" to true, "startPosition" to 3)
        idleUntil { s.count == 5 && s.inView == 3 }

        // nothing passed: fetched 5 a page, scrolled to startPosition once it arrives
        s = slider("streamerId" to 501L, "startPosition" to 2)
        idleUntil { s.count == 5 && s.inView == 2 }
        // The first fetched page of 5 is not the last.
        assertTrue(!s.viewModel.isLastPage)
        s.rv!!.scrollBy(s.rv!!.width * 2, 0) // the last page in view asks for more (its answer may come at once)
        // The server holds 7 items for 501, so the second fetch adds 2 and marks the last page.
        idleUntil { s.inView == 4 && s.count == 7 && s.viewModel.isLastPage }
        s.rv!!.scrollBy(s.rv!!.width * 2, 0) // after the last page it asks no more
        assertTrue(!s.viewModel.isLoading)
        // Items arrive newest first, ids 107 down to 101.
        assertEquals(listOf(107L, 106L, 105L, 104L, 103L, 102L, 101L), s.viewModel.mediaList.map { it.id })
    }

    @Test
    fun sliderDeletesItemInViewUploadsAndPlays() {
        // The controller is kept so the lifecycle can be driven later in the test.
        val c = Robolectric.buildActivity(MediaSliderActivity::class.java, Intent(ctx, MediaSliderActivity::class.java)
            .putExtra("streamerId", 501L).putExtra("showDelete", true).putExtra("addButton", true)).setup()
        val s = c.get()
        idleUntil { s.count == 5 }
        s.rv!!.scrollToPosition(1) // 106, a video
        idleUntil { s.inView == 1 }
        c.pause().resume()
        shadowOf(s).clickMenuItem(R.id.option_delete_media)
        answerYes("Are you sure you want to delete this media ?")
        // The item in view, 106, leaves both the server and the list.
        idleUntil { !served(501).contains(106L) && s.count == 4 }
        // The server keeps its other 6 items, while the slider had loaded only 5.
        assertEquals(6, served(501).size)
        assertTrue((0 until 4).none { s.adapter!!.getItem(it).id == 106L })

        var up: Intent? = null
        // Both buttons start ImageVideoUploadActivity for a result with the matching type; only
        // the second intent stays in up.
        for ((btn, type) in listOf(R.id.image_btn to "IMAGE", R.id.video_btn to "VIDEO")) {
            s.findViewById<View>(btn).performClick()
            up = shadowOf(s).nextStartedActivityForResult.intent
            assertEquals(ImageVideoUploadActivity::class.java.name, up.component!!.className)
            assertEquals(type, up.getStringExtra("type"))
        }
        // An OK result from the upload reloads the list back to 5 items.
        shadowOf(s).receiveResult(up, Activity.RESULT_OK, null)
        idleUntil { s.count == 5 }
        c.pause().stop().destroy()

        // empty list: nothing is in view
        val e = slider("streamerId" to 999L, "showDelete" to true)
        idleUntil { e.viewModel.isLastPage }
        shadowOf(e).clickMenuItem(R.id.option_delete_media)
        assertEquals("No item is visible", ShadowToast.getTextOfLatestToast())
    }

    private fun upload(uri: Uri?): ImageVideoUploadActivity {
        val a = Robolectric.buildActivity(ImageVideoUploadActivity::class.java,
            Intent(ctx, ImageVideoUploadActivity::class.java).putExtra("type", "IMAGE")).setup().get()
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals("image/*", pick.type)
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, uri?.let { Intent().setData(it) })
        idleUntil { a.isFinishing }
        return a
    }

    @Test
    fun uploadSendsPickedFile() {
        val file = File.createTempFile("pick", ".jpg").apply { writeText("jpeg bytes"); deleteOnExit() }
        val a = upload(Uri.fromFile(file))
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The new upload is the id that is neither 1 nor 2; the server serves back its bytes.
        val id = served(-1).first { it !in listOf(1L, 2L) }
        assertEquals("jpeg bytes", URL(api.baseUrl() + "media/$id/file").readText())

        // Without a picked uri, the upload is canceled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(upload(null)).resultCode)
        // With the server stopped, the upload fails: the result is canceled and a toast is shown.
        api.stop()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(upload(Uri.fromFile(file))).resultCode)
        assertTrue(ShadowToast.getTextOfLatestToast() != null)
    }
}
