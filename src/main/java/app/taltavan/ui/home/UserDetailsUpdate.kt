/*
 * Applies a metadata result to the account view model, and fetches the support chat only when
 * opened from a tab.
 */
package app.taltavan.ui.home

import app.taltavan.common.utils.Resource
import app.taltavan.data.model.Metadata

class UserDetailsUpdate(
    private val viewModel: AccountViewModel,
    private val result: Resource<Metadata>,
    private val fromTab: Boolean
) {

    fun update() {
        viewModel.user = result.data?.user
        if (fromTab) {
            result.data?.user?.let { viewModel.getSupportChat(it.supportChatId) }
        }
        viewModel.metadata = result.data
        // If data is null, this returns early with no event, after user and metadata were already
        // set to null.
        viewModel._accountEvent.value =
            AccountViewModel.AccountEvent.Success(result.data ?: return)
    }
}
