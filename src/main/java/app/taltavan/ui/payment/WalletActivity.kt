/*
 * Shows the wallet screen, with the user's balance and a three-column grid of top-up plans, and
 * reloads both on resume, on swipe and after a completed payment. Tapping a plan, or pressing
 * continue with one selected, sends its id and the plan as JSON to PaymentDetailsActivity through
 * an activity-result launcher. The view model's account events are collected by
 * WalletEventCollector, which writes back into this activity's binding, adapter and balance view.
 * A successful payment marks UserAccountFragment and ChatActivity for refresh and stores the
 * first-recharge flag. It then either returns to the video call or reloads the plans.
 */
package app.taltavan.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import app.taltavan.App
import app.taltavan.R
import app.taltavan.adapters.RechargeAdapter
import app.taltavan.common.utils.extensions.formatByNumberDecimalRupee
import app.taltavan.common.utils.extensions.toast
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.Balance
import app.taltavan.data.model.TopUpModel
import app.taltavan.databinding.ActivityDepositBinding
import app.taltavan.ui.call.ZegoVideoCallActivity
import app.taltavan.ui.chat.ChatActivity
import app.taltavan.ui.home.AccountViewModel
import app.taltavan.ui.home.BaseActivity
import app.taltavan.ui.home.UserAccountFragment
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class WalletActivity : Hilt_WalletActivity<ActivityDepositBinding>() {


    private lateinit var toolbar: Toolbar

    private val viewModel: AccountViewModel by viewModels()

    /**
     * Internal so the event collector can reset and fill it; it stays null until setupRv runs in
     * onCreate.
     */
    internal var adapter: RechargeAdapter? = null

    // Lets the event collector reach the binding held by the base activity
    internal val depositBinding: ActivityDepositBinding
        get() = binding

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityDepositBinding {
        return ActivityDepositBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = ContextCompat.getColor(this, R.color.home_screen_color)
        // Must run before setUpToolbar, which reads the lateinit toolbar assigned here.
        initViews()
        setUpToolbar()
        setupRv()
        swipeRefresh()
        // Collection starts here, but plans and balance are first requested from onResume, which
        // follows onCreate.
        observeEvent()
        onClicks()
    }

    private fun setupRv() {
        val layoutManager = GridLayoutManager(this, 3)
        binding.rv.layoutManager = layoutManager
        adapter = RechargeAdapter(
            listener = object : RechargeAdapter.ItemClickListener {
                override fun onItemClick(item: TopUpModel) {
                    // Uses the same extras as the continue button, so the payment screen gets the
                    // same request whether a plan was tapped or preselected.
                    val intent = Intent(context, PaymentDetailsActivity::class.java).apply {
                        putExtra("topUpId", item.id)
                        putExtra("plan", Gson().toJson(item))
                    }
                    launcher.launch(intent)
                }
            }
        )
        binding.rv.adapter = adapter


    }

    private fun setUpToolbar() {
        try {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
            Timber.e(e, "setUpToolbar: Error ")
        }
    }


    private fun swipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once, and the progress view driven by Loading events
            // shows the load instead.
            binding.swipeRefresh.isRefreshing = false
            refresh()
        }
    }

    private fun refresh() {
        // Clearing first keeps old plans from mixing with the list that the next TopUpSuccess
        // event adds.
        adapter?.clear()
        viewModel.getTopUpPlans()
        viewModel.getUserDetails()
    }

    private fun onClicks() {
        binding.continueBtn.setOnClickListener {
            // Takes the first selected plan. With no adapter or no selection, data is null and
            // only a toast is shown.
            val data = adapter?.topUpList?.firstOrNull { it.isSelected }

            if (data != null) {
                val intent = Intent(this, PaymentDetailsActivity::class.java).apply {
                    putExtra("topUpId", data.id)
                    putExtra("plan", Gson().toJson(data))
                }
                launcher.launch(intent)
            } else {
                toast(getString(R.string.please_select_a_valid_plan))
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * activity-result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            UserAccountFragment.refresh = true
            ChatActivity.refresh = true
            SharedPref.setBoolean(this, "FIRST_RECHARGE_DONE", true)
            toast("Recharge successfully done")
            // Reads the extra from the intent that opened this wallet, not from the result. With
            // the extra set and App reporting the call screen, the call activity is reopened,
            // ENABLE_POPUP is broadcast locally and the wallet closes. With the extra set but no
            // call screen, nothing further happens. Without the extra, the wallet reloads.
            if (intent.getBooleanExtra("video_call_screen", false)) {
                if (App.isVideoCallScreen()) {
                    startActivity(Intent(applicationContext, ZegoVideoCallActivity::class.java))
                    val intent = Intent("ENABLE_POPUP")
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    finish()
                }
            } else {
                refresh()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so menu events never reach the default handling.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    private fun initViews() {
        toolbar = binding.toolbar
    }

    private fun observeEvent(): Job = lifecycleScope.launch {
        // Collection runs from creation until destruction, so events that arrive while the
        // activity is stopped still update its views.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.accountEvent
                .collect(WalletEventCollector(this@WalletActivity))
        }
    }

    internal fun setBalance(balance: Balance) {
        binding.balance.text = balance.balance.formatByNumberDecimalRupee()
    }

    private val context: Context
        get() = this

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and the return from the payment screen,
        // where the result callback may also have reloaded.
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
