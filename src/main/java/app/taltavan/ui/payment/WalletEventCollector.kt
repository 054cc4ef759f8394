/*
 * Applies each AccountEvent from the view model to WalletActivity. A plan list fills the adapter
 * and shows either the grid or the empty view. Account data updates the stored first-recharge flag
 * and the balance. Loading shows the progress view, Failure hides it and shows a toast, and other
 * events are ignored.
 */
package app.taltavan.ui.payment

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.ui.home.AccountViewModel.AccountEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class WalletEventCollector(private val activity: WalletActivity) :
    FlowCollector<AccountEvent> {
    override suspend fun emit(value: AccountEvent) {
        when (value) {

            is AccountEvent.TopUpSuccess -> {
                activity.depositBinding.progress.visibility = GONE
                val items = value.list
                activity.depositBinding.rv.visibility = if (items.isNotEmpty()) VISIBLE else GONE
                activity.depositBinding.noDataFound.visibility = if (items.isEmpty()) VISIBLE else GONE

                // Preselect the first plan whose id belongs to a favorite plan
                val favoriteByIdMap = items.filter { it.favorite }.associateBy { it.id }
                // Only the first favorite in list order is marked. For example, favorites at
                // positions 2 and 4 leave only position 2 selected. Items already flagged as
                // selected keep their flag.
                for (model in value.list) {
                    if (favoriteByIdMap.containsKey(model.id)) {
                        model.isSelected = true
                        break
                    }
                }
                activity.adapter?.resetSelectPosition()
                activity.adapter?.addItems(value.list)
            }

            is AccountEvent.Success -> {
                // Overwrites the flag with the account data's value, which can set it back to
                // false after WalletActivity stored true.
                SharedPref.setBoolean(
                    activity,
                    "FIRST_RECHARGE_DONE",
                    value.data.user.firstRechargeDone
                )
                activity.setBalance(value.data.balance)
            }

            is AccountEvent.Loading -> {
                activity.depositBinding.progress.visibility = VISIBLE
            }

            is AccountEvent.Failure -> {
                activity.depositBinding.progress.visibility = GONE
                // Concatenating with an empty string gives a String for the toast whatever type
                // error has.
                Toast.makeText(activity, "" + value.error, Toast.LENGTH_SHORT).show()
                Timber.e("Error: ${value.error}")
            }

            else -> {}
        }
    }

}
