package app.taltavan.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.taltavan.common.utils.Resource
import app.taltavan.data.model.Balance
import app.taltavan.data.model.Metadata
import app.taltavan.data.model.TopUpModel
import app.taltavan.data.model.User
import app.taltavan.data.model.WalletLogModel
import app.taltavan.data.repository.home.HomeRepository
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(private val repository: HomeRepository) : ViewModel() {

    /**
     * Not sealed: collectors handle the events they care about, some without an else branch.
     */
    abstract class AccountEvent {
        class Success(val data: Metadata) : AccountEvent()
        class TopUpSuccess(val list: ArrayList<TopUpModel>) : AccountEvent()
        class WalletLogSuccess(val list: ArrayList<WalletLogModel>) : AccountEvent()
        class WalletBalanceSuccess(val data: Balance) : AccountEvent()
        object LogsDeleteSuccess : AccountEvent()
        object Loading : AccountEvent()
        class Failure(val error: String?) : AccountEvent()
    }

    /**
     * Each event is set on the main thread, and every collector runs on Dispatchers.Main.immediate,
     * so a collector sees each event before the next one is set.
     */
    internal val _accountEvent = MutableStateFlow<AccountEvent?>(null)
    val accountEvent = _accountEvent.filterNotNull()

    var user: User? = null
    var metadata: Metadata? = null
    var supportChat: JsonObject? = null

    // Wallet log paging: fromId is the id of the last log received, -1 for the first page.
    var wallLogList = ArrayList<WalletLogModel>()
    var fromId = -1L
    var isLastPage = false
    var isLoading = false

    private fun <T> load(call: suspend () -> Resource<T>, onSuccess: (T) -> Unit) = viewModelScope.launch {
        _accountEvent.value = AccountEvent.Loading
        when (val result = call()) {
            is Resource.Success -> onSuccess(result.data!!)
            is Resource.Error -> _accountEvent.value = AccountEvent.Failure(result.message)
        }
    }

    fun getUserDetails(fromTab: Boolean = false) = viewModelScope.launch {
        val result = repository.getUserDetails()
        if (result is Resource.Error) _accountEvent.value = AccountEvent.Failure(result.message)
        else UserDetailsUpdate(this@AccountViewModel, result, fromTab).update()
    }

    fun getSupportChat(id: Long) = viewModelScope.launch {
        (repository.getSupportChat(id) as? Resource.Success)?.let { supportChat = it.data }
    }

    fun getTopUpPlans() = load({ repository.getTopUpPlans() }) {
        _accountEvent.value = AccountEvent.TopUpSuccess(it)
    }

    fun getUserWalletBalance() = load({ repository.getWalletBalance() }) {
        _accountEvent.value = AccountEvent.WalletBalanceSuccess(it)
    }

    /**
     * Asks for the page after fromId, 20 logs a page; a shorter page is the last one.
     */
    fun getWalletLogs() = load({ repository.getWalletLogs(fromId, PAGE_SIZE) }) {
        wallLogList.addAll(it)
        it.lastOrNull()?.let { last -> fromId = last.id }
        isLastPage = it.size < PAGE_SIZE
        isLoading = false
        _accountEvent.value = AccountEvent.WalletLogSuccess(it)
    }

    fun deleteTransactionLogs() = load({ repository.deleteWalletLogs() }) {
        _accountEvent.value = AccountEvent.LogsDeleteSuccess
    }

    /**
     * Sends the Google Pay answer; the API credits the wallet by the plan and returns the new
     * balance, which comes as WalletBalanceSuccess.
     */
    fun recharge(topUpId: Long, paymentData: String) = load({ repository.recharge(topUpId, paymentData) }) {
        _accountEvent.value = AccountEvent.WalletBalanceSuccess(it)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
