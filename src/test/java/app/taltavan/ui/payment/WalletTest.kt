/*
 * Drives the wallet screens under Robolectric against the local ApiServer held in api: the plan
 * grid and its selection, the payment screen, the paged transaction log, the recharge dialog and
 * the account tab. Server state is changed directly through http and pay, which post a recharge
 * with a non-empty token, so the server adds the plan's talktime to the balance and appends a log
 * entry. Each screen is checked only after idleUntil has waited for its asynchronous loads. The
 * static flags PaymentsClient.testPaid and UserAccountFragment.refresh outlive a test, so reset
 * clears them after each one.
 */
package app.taltavan.ui.payment

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.taltavan.AppTestBase
import app.taltavan.R
import app.taltavan.adapters.RechargeAdapter
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.Balance
import app.taltavan.data.model.VideoDetailModel
import app.taltavan.ui.dialog.RechargeDialog
import app.taltavan.ui.home.HomeActivity
import app.taltavan.ui.home.UserAccountFragment
import app.taltavan.ui.home.WalletTxnLogActivity
import com.google.android.gms.wallet.PaymentsClient
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer

/** Jobs 10-13 and 20: wallet, payment, wallet log, recharge dialog, account tab. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : AppTestBase() {
    @After
    fun reset() {
        PaymentsClient.testPaid = false
        UserAccountFragment.refresh = false
    }

    /**
     * Sends one request to the running server and returns the response body. For a status of 400
     * or more, HttpURLConnection throws when the input stream is read, so a rejected call fails
     * the test.
     */
    private fun http(method: String, path: String, body: String? = null): String {
        val c = URL(api.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // The body is written before the input stream is read, so the request is sent with it.
        if (body != null) c.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** A paid recharge of plan [id] straight through the stand-in's API: credits and logs it. */
    private fun pay(id: Int = 11) = http("POST", "wallet/recharge",
        """{"topUpId":$id,"paymentData":"{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"t\"}}}"}""")

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are laid
     * out before the test touches them.
     */
    private inline fun <reified A : Activity> start(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * The holder is null until the row is laid out, so call this only after the grid's children
     * have been waited for.
     */
    private fun cell(rv: RecyclerView, i: Int) =
        (rv.findViewHolderForAdapterPosition(i) as RechargeAdapter.CardViewHolder).binding

    /**
     * Gives the ids of the selected plans in list order. An empty list means nothing is selected.
     */
    private fun selected(a: WalletActivity) = a.adapter!!.topUpList.filter { it.isSelected }.map { it.id }

    /**
     * Robolectric removes each intent it returns here. A second call gives the next intent, or
     * null when none was started.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun walletPlansCellsSelectionContinueAndRechargeResult() {
        val a = start<WalletActivity>()
        val b = a.depositBinding
        // All three conditions are needed: the plans must be loaded, the balance shown and the six
        // cells laid out, so that cell() finds every holder.
        idleUntil { a.adapter!!.itemCount == 6 && b.balance.text == "₹0.00" && b.rv.childCount == 6 }
        assertEquals(3, (b.rv.layoutManager as GridLayoutManager).spanCount)
        // The favourite plan is selected on load without a tap.
        assertEquals(listOf(13L), selected(a))
        // Cells: "Best" on the favourite only, free calls label kept in place when none, struck-through talktime.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(cell(b.rv, 0).extra.visibility, cell(b.rv, 2).extra.visibility))
        assertEquals(View.INVISIBLE, cell(b.rv, 0).cardCount.visibility)
        assertEquals(View.VISIBLE, cell(b.rv, 1).cardCount.visibility)
        assertEquals("1 free calls", cell(b.rv, 1).cardCount.text.toString())
        val struck = cell(b.rv, 1).finalAmount.text as Spanned
        assertEquals("₹105", struck.toString())
        // The whole price carries exactly one strikethrough span.
        assertEquals(1, struck.getSpans(0, struck.length, StrikethroughSpan::class.java).size)

        b.continueBtn.performClick()
        val next = started(a)
        assertEquals(PaymentDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(13L, next.getLongExtra("topUpId", 0))
        // The plan goes along as JSON, so its amount appears as the double 199.0.
        assertTrue(next.getStringExtra("plan")!!.contains("\"amount\":199.0"))
        // A tap selects (no direct click in the wallet) and moves the selection.
        cell(b.rv, 0).root.performClick()
        idleUntil { selected(a) == listOf(11L) }
        assertNull(started(a))

        // Plan 12 is credited on the server first, so the reload triggered by the result already
        // sees the new balance.
        pay(12)
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, Intent())
        assertEquals("Recharge successfully done", ShadowToast.getTextOfLatestToast())
        assertTrue(UserAccountFragment.refresh && SharedPref.getBoolean(a, "FIRST_RECHARGE_DONE"))
        // 0 plus plan 12's talktime of 105 gives ₹105.00. The reload also puts the selection back
        // on favourite 13.
        idleUntil { b.balance.text == "₹105.00" && selected(a) == listOf(13L) }

        // SwipeRefreshLayout has no public way to fire its listener, so the private field is read
        // by reflection and called as a pull-to-refresh would. 105 plus plan 11's 49 gives 154.
        pay(11)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(b.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { b.balance.text == "₹154.00" }
    }

    @Test
    fun noFavouriteSelectsNothingAndContinueAsksForAPlan() {
        val data = File.createTempFile("data", ".json")
        // The replace only matches the exact text with one space after the colon, so it depends on
        // how data.json is formatted.
        data.writeText(javaClass.getResource("/stubs/api/data.json")!!.readText().replace("\"favorite\": true", "\"favorite\": false"))
        api.stop()
        // A fresh server on a free port with the edited data; the system property points the app
        // at its URL.
        api = ApiServer.start(0, data.toPath())
        System.setProperty("app.api.url", api.baseUrl())
        val a = start<WalletActivity>()
        idleUntil { a.adapter!!.itemCount == 6 }
        assertEquals(emptyList<Long>(), selected(a))
        a.depositBinding.continueBtn.performClick()
        assertEquals("please select a valid plan", ShadowToast.getTextOfLatestToast())
        // The failed check starts nothing.
        assertNull(started(a))
    }

    @Test
    fun paymentUnpaidStaysPaidCreditsWalletAndReturnsOk() {
        val w = start<WalletActivity>()
        idleUntil { w.adapter!!.itemCount == 6 }
        w.depositBinding.continueBtn.performClick()
        // The intent from the wallet's continue click, carrying plan 13, is what starts the
        // payment screen.
        val p = start<PaymentDetailsActivity>(started(w))
        assertTrue(texts(p.window.decorView).containsAll(listOf("₹199.00", "₹215", "2 free calls", "Pay ₹199.00")))
        p.findViewById<View>(R.id.recharge_parent).performClick()
        // The payment client answers asynchronously, so the test waits for the toast.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Payment did not go through. Please try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(p.isFinishing)
        // An unpaid attempt never reaches the server, so no log entry exists.
        assertEquals("[]", http("GET", "wallet/logs"))

        // With testPaid set, the payment client returns payment data with a token, and the
        // recharge goes through.
        PaymentsClient.testPaid = true
        p.findViewById<View>(R.id.recharge_parent).performClick()
        idleUntil { p.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(p).resultCode)
        // Plan 13's talktime of 215 is added to a balance of 0.
        assertTrue(http("GET", "wallet/balance").contains("\"balance\":215.0"))
        assertTrue(http("GET", "wallet/logs").contains("\"amount\":215"))
    }

    @Test
    fun walletLogPagesByFromIdDeletesAfterAskingAndDeposits() {
        // Twenty-five recharges of plan 11 give log ids 1 to 25 and a balance of 25 × 49 = 1225.
        repeat(25) { pay() }
        val a = start<WalletTxnLogActivity>()
        val b = a.binding
        // The server returns the newest entries first, 20 by default, so the first page holds ids
        // 25 down to 6.
        idleUntil { b.rv.adapter!!.itemCount == 20 && b.balance.text == "₹1,225.00" }
        assertFalse(a.viewModel.isLastPage)
        // Scrolling past the end asks for the next page. The server then returns only ids below
        // the last one shown, which gives 5 down to 1.
        b.rv.scrollBy(0, 100_000)
        idleUntil { b.rv.adapter!!.itemCount == 25 }
        assertEquals((25L downTo 1L).toList(), a.viewModel.wallLogList.map { it.id })
        // The second page held fewer than 20 entries, and the view model has marked the log as
        // complete.
        assertTrue(a.viewModel.isLastPage)

        assertTrue(b.toolbar.menu.findItem(R.id.option_delete).isVisible)
        shadowOf(a).clickMenuItem(R.id.option_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { b.noDataFound.visibility == View.VISIBLE && b.rv.adapter!!.itemCount == 0 }
        assertEquals("[]", http("GET", "wallet/logs"))

        b.depositBtn.performClick()
        assertEquals(WalletActivity::class.java.name, started(a).component!!.className)
    }

    @Test
    fun walletLogForAStreamerOnVitokShowsBeansWithoutDeleteOrDeposit() {
        System.setProperty("app.vitok", "true")
        // The app setting and the user role together select the streamer view of the log.
        SharedPref.setString(RuntimeEnvironment.getApplication(), "USER_ROLE", "STREAMER")
        val a = start<WalletTxnLogActivity>()
        val b = a.binding
        // The balance shows a plain beans count instead of a rupee amount.
        idleUntil { b.noDataFound.visibility == View.VISIBLE && b.balance.text == "0" }
        assertEquals(View.VISIBLE, b.beanIcon.visibility)
        assertEquals(View.GONE, b.depositBtn.visibility)
        assertFalse(b.toolbar.menu.findItem(R.id.option_delete).isVisible)
    }

    @Test
    fun rechargeDialogMessageBalancePlanTapAndClose() {
        val w = start<WalletActivity>()
        val fm = w.supportFragmentManager
        var done = 0
        // Shows a new dialog under tag "x" and waits until its plan grid has six laid-out cells.
        // The lambda counts each call of the dialog's callback in done.
        fun show(balance: Balance?, text: String?, rate: Int?): View {
            val call = VideoDetailModel(1, 1001, 501, null, null, null, null, 10, null)
            RechargeDialog(call, balance, null, text, rate) { done++ }.show(fm, "x")
            idleUntil { fm.findFragmentByTag("x")?.view?.findViewById<RecyclerView>(R.id.rv)?.childCount == 6 }
            return fm.findFragmentByTag("x")!!.requireView()
        }
        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

        var v = show(null, null, null)
        // A null rate gives ₹10/min, and a null balance shows as ₹0.
        assertEquals("Recharge now to talk at ₹10/min" to "₹0", text(v, R.id.message) to text(v, R.id.userBalance))
        v.findViewById<View>(R.id.close).performClick()
        idleUntil { fm.findFragmentByTag("x") == null }
        // Closing calls the callback exactly once.
        assertEquals(1, done)

        v = show(Balance(120.0, 0), null, 30)
        // The dialog shows whole rupees, unlike the wallet's two decimals.
        assertEquals("Recharge now to talk at ₹30/min" to "₹120", text(v, R.id.message) to text(v, R.id.userBalance))
        // Direct click: a tap on a plan opens payment at once and closes the dialog.
        cell(v.findViewById(R.id.rv), 1).root.performClick()
        // Cell 1 is plan 12, so the payment screen opens for it straight from the tap.
        assertEquals(12L, started(w).getLongExtra("topUpId", 0))
        idleUntil { fm.findFragmentByTag("x") == null }
        assertEquals(2, done)

        v = show(null, "Top up to see more", 30)
        // A given text replaces the rate message.
        assertEquals("Top up to see more", text(v, R.id.message))
    }

    @Test
    fun accountTabShowsTheAccountAndReloadsWhenRefreshWasSet() {
        val c = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Switching the bottom navigation item brings up the account fragment.
        c.get().binding.bottomNavigation.selectedItemId = R.id.fragment_account
        fun account() = c.get().supportFragmentManager.fragments.filterIsInstance<UserAccountFragment>()
            .firstOrNull()?.view?.let { texts(it) } ?: emptyList()
        // Waits until the fragment's texts show the name, the id and a zero balance.
        idleUntil { account().containsAll(listOf("Ravi Kumar", "ID: 1001", "₹0.00")) }
        pay()
        UserAccountFragment.refresh = true
        // Pausing and resuming lets the fragment see the refresh flag. It then reloads to 0 + 49 =
        // ₹49.00 and clears the flag.
        c.pause().resume()
        idleUntil { account().contains("₹49.00") }
        assertFalse(UserAccountFragment.refresh)
    }
}
