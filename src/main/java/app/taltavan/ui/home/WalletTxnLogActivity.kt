/*
 * Shows a paginated wallet transaction log with the current balance. onCreate sets up the views,
 * the toolbar and the paged RecyclerView, starts collecting account events through
 * WalletEventCollector, and then calls refresh to load the first page. Paging state (fromId,
 * isLoading, isLastPage, wallLogList) lives in AccountViewModel. This activity resets that state
 * on refresh, and the scroll listener reads it to request further pages. Role checks decide
 * whether deposit and log deletion are offered.
 */
package app.taltavan.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.taltavan.R
import app.taltavan.adapters.WalletLogAdapter
import app.taltavan.common.utils.custom.CustomLinearLayoutManager
import app.taltavan.common.utils.helper_functions.DialogHelper
import app.taltavan.common.utils.listeners.PaginationListener
import app.taltavan.data.model.WalletLogModel
import app.taltavan.databinding.ActivityWalletLogBinding
import app.taltavan.ui.login.LoginActivity
import app.taltavan.ui.payment.WalletActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class WalletTxnLogActivity : Hilt_WalletTxnLogActivity<ActivityWalletLogBinding>() {

    /**
     * Internal so that WalletEventCollector can read wallLogList.
     */
    internal val viewModel: AccountViewModel by viewModels()
    /**
     * Assigned in setupRv, and the collector appends pages to it, so setupRv must run before
     * events are collected.
     */
    lateinit var walletLogAdapter: WalletLogAdapter
    private lateinit var toolbar: Toolbar


    private val context: Context
        get() = this@WalletTxnLogActivity


    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityWalletLogBinding {
        return ActivityWalletLogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowFlag(
            this,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            false
        )
        window.statusBarColor = ContextCompat.getColor(this, R.color.home_screen_color)

        // initViews must come before setUpToolbar, which uses the toolbar field. setupRv must come
        // before refresh, which clears the adapter.
        initViews()
        setUpToolbar()
        setupRv()
        swipeRefresh()
        observeEvent()

        onClicks()

        refresh()
    }

    private fun setupRv() {
        // Deposits are only offered to regular users
        binding.depositBtn.visibility = if (!isStreamer() && !isAgent) View.VISIBLE else View.GONE
        val linearLayoutManager = CustomLinearLayoutManager(this)
        binding.rv.layoutManager = linearLayoutManager
        // Starts with an empty list, and pages are added through addItems as events arrive. Item
        // taps do nothing.
        walletLogAdapter = WalletLogAdapter(list = ArrayList(), object : WalletLogAdapter.ItemClickListener {
            override fun onItemClick(model: WalletLogModel) {

            }
        })
        binding.rv.adapter = walletLogAdapter

        binding.rv.addOnScrollListener(object : PaginationListener(linearLayoutManager, AccountViewModel.PAGE_SIZE) {
            override fun loadMoreItems() {
                // Set before requesting so the listener does not ask for the same page again while
                // this request is pending.
                viewModel.isLoading = true
                viewModel.getWalletLogs()
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoading
            }

            override fun isScrolled(dx: Int, dy: Int) {

            }

        })
    }

    private fun setUpToolbar() {
        try {
            // Streamers and agents get a plain title. Other users get a smaller title and a white
            // overflow icon.
            if (isStreamer() || isAgent) {
                binding.title.text = getString(R.string.my_wallet)
            } else {
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                val icon: Drawable? = ContextCompat.getDrawable(this, app.tm.R.drawable.abc_ic_menu_overflow_material)
                icon?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    ), PorterDuff.Mode.SRC_ATOP
                )
                toolbar.overflowIcon = icon
            }
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
            // Failures here are only logged, so the screen can open without an action bar.
            Timber.e(e, "setUpToolbar: Error ")
        }
    }

    private fun swipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is hidden at once, and the progress view driven by Loading events
            // shows the actual loading.
            binding.swipeRefresh.isRefreshing = false
            refresh()
        }
    }

    /**
     * Resets paging to the start (fromId -1) and clears both the view model list and the adapter
     * before reloading the first page and the balance. Called from onCreate, from a swipe, and
     * after logs are deleted.
     */
    fun refresh() {
        viewModel.isLastPage = false
        viewModel.isLoading = false
        viewModel.fromId = -1L
        viewModel.wallLogList.clear()
        walletLogAdapter.clear()
        viewModel.getWalletLogs()
        viewModel.getUserWalletBalance()
    }

    private fun onClicks() {
        binding.depositBtn.setOnClickListener {
            startActivity(Intent(this, WalletActivity::class.java))
        }
    }

    private fun initViews() {
        toolbar = binding.toolbar
        binding.beanIcon.visibility = if (LoginActivity.isVitok()) View.VISIBLE else View.GONE
    }

    private fun observeEvent() = lifecycleScope.launch {
        // Collection starts when the activity reaches CREATED and is cancelled when it drops below
        // that state.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.accountEvent.collect(WalletEventCollector(this@WalletTxnLogActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The delete option is shown only for plain users.
        menu.findItem(R.id.option_delete).isVisible = isUser
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (menu is MenuBuilder) {
            // Lets menu item icons appear in the overflow popup.
            menu.setOptionalIconsVisible(true)
        }
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.option_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.option_delete -> {
                // Logs are deleted only after the user confirms, and the resulting success event
                // triggers refresh through the collector.
                DialogHelper.showReasonDialog(this, getString(R.string.warning), "This will delete all the transaction logs. Do you want to continue?", true, object : DialogHelper.Listener {
                    override fun onPositiveClick() {
                        viewModel.deleteTransactionLogs()
                    }

                    override fun onNegativeClick() {
                    }
                })
            }
        }
        // Returns true for every item, including ones it does not handle.
        return true
    }
}
