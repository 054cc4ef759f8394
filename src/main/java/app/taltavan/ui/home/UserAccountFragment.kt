/*
 * Shows the signed-in user's name, id and formatted balance, and opens the wallet log or the
 * deposit screen from two buttons. Data comes from AccountViewModel.getUserDetails, which is
 * called when the view is created, on pull-to-refresh, and on resume while the companion refresh
 * flag is set. Results come back as accountEvent values, which are collected for the view's
 * lifetime and written into the binding. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.taltavan.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.taltavan.R
import app.taltavan.common.utils.extensions.formatByNumberDecimalRupee
import app.taltavan.common.utils.extensions.toast
import app.taltavan.databinding.FragmentAccountBinding
import app.taltavan.ui.home.AccountViewModel.AccountEvent
import app.taltavan.ui.payment.WalletActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The account tab: name, id and balance from the user details, reloaded on resume after a
 * recharge has set refresh.
 */
@AndroidEntryPoint(Fragment::class)
class UserAccountFragment : Hilt_UserAccountFragment() {

    private var _binding: FragmentAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AccountViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is stopped at once, not when the answer arrives, so nothing shows a
            // reload until an event updates the views.
            binding.swipeRefresh.isRefreshing = false
            viewModel.getUserDetails(fromTab = true)
        }
        binding.myBalanceBtn.setOnClickListener {
            startActivity(Intent(requireContext(), WalletTxnLogActivity::class.java))
        }
        binding.myDepositBtn.setOnClickListener {
            startActivity(Intent(requireContext(), WalletActivity::class.java))
        }
        observeEvent()
        viewModel.getUserDetails(fromTab = true)
    }

    private fun observeEvent() = viewLifecycleOwner.lifecycleScope.launch {
        // CREATED keeps the collector running while the view is stopped, up to its destruction, so
        // answers that arrive in the background are still written into the binding.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.accountEvent.collect { event ->
                when (event) {
                    is AccountEvent.Success -> {
                        binding.userName.text = event.data.user.name
                        binding.userId.text = getString(R.string.account_user_id, event.data.user.id)
                        binding.availableBalance.text = event.data.balance.balance.formatByNumberDecimalRupee()
                    }
                    is AccountEvent.Failure -> {
                        // Prefixing with an empty string turns any error value, even null, into
                        // text for the toast.
                        toast("" + event.error)
                        Timber.e("Error: ${event.error}")
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so one recharge causes exactly one extra request
        // on the next resume.
        if (refresh) {
            refresh = false
            viewModel.getUserDetails(fromTab = true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Set after a recharge; the tab reloads the account on its next resume.
         */
        var refresh = false
    }
}
