/*
 * Turns account events from the view model into changes on the wallet log screen. It toggles the
 * progress indicator, switches between the list and the empty view, shows the balance, and reloads
 * everything after the logs are deleted.
 */
package app.taltavan.ui.home

import android.view.View
import android.widget.Toast

import app.taltavan.common.utils.extensions.formatByNumberDecimalRupee
import app.taltavan.ui.login.LoginActivity

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class WalletEventCollector(
    private val activity: WalletTxnLogActivity
) : FlowCollector<AccountViewModel.AccountEvent> {

    override suspend fun emit(event: AccountViewModel.AccountEvent) {
        when (event) {
            is AccountViewModel.AccountEvent.WalletLogSuccess -> {
                activity.binding.progress.visibility = View.GONE
                // Emptiness is read from the view model's accumulated list rather than from this
                // event's page.
                val empty = activity.viewModel.wallLogList.isEmpty()
                activity.binding.rv.visibility = if (!empty) View.VISIBLE else View.GONE
                activity.binding.noDataFound.visibility = if (empty) View.VISIBLE else View.GONE
                activity.walletLogAdapter.addItems(event.list)
            }
            is AccountViewModel.AccountEvent.WalletBalanceSuccess -> {
                // Vitok builds show the bean count as plain text, while other builds format the
                // balance with the rupee formatter.
                activity.binding.balance.text = (if (LoginActivity.isVitok()) event.data.beans
                    .toString() else event.data.balance
                    .formatByNumberDecimalRupee())
            }
            is AccountViewModel.AccountEvent.LogsDeleteSuccess -> {
                activity.refresh()
            }
            is AccountViewModel.AccountEvent.Loading -> {
                activity.binding.progress.visibility = View.VISIBLE
            }
            is AccountViewModel.AccountEvent.Failure -> {
                activity.binding.progress.visibility = View.GONE
                // Prepending an empty string turns a null error into the text "null" rather than
                // failing.
                Toast.makeText(activity, "" + event.error, Toast.LENGTH_SHORT).show()
                Timber.e("Error: " + event.error)
            }
            else -> {}
        }
    }
}
