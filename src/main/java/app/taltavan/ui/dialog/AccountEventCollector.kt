/*
 * Feeds account events from the view model into the recharge dialog. Plan lists go to its adapter,
 * and failures become a short toast and an error log.
 */
package app.taltavan.ui.dialog

import android.widget.Toast
import app.taltavan.ui.home.AccountViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AccountEventCollector(private val dialog: RechargeDialog) : FlowCollector<AccountViewModel.AccountEvent> {
    override suspend fun emit(value: AccountViewModel.AccountEvent) {
        when (value) {
            is AccountViewModel.AccountEvent.TopUpSuccess -> {
                // Nothing is added while the dialog's adapter is still null.
                dialog.rechargeAdapter?.addItems(value.list)
            }
            is AccountViewModel.AccountEvent.Success -> {

            }
            is AccountViewModel.AccountEvent.Failure -> {
                Toast.makeText(dialog.requireContext(), "" + value.error, Toast.LENGTH_SHORT)
                    .show()
                Timber.e("Error: ${value.error}")
            }
        }
    }
}
