/*
 * Holds the home screen's state and turns repository results and call events into UserEvents on
 * one channel, exposed as userEvent. Each fetch goes through load, which launches in
 * viewModelScope and either runs its success handler or sends Failure. Some handlers send an
 * event, and others only store the value in a field for the screen to read. observeCallEvents
 * forwards each VideoCallEvent into the same channel while the view model lives.
 */
package app.taltavan.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.taltavan.common.agora.VideoCallEvent
import app.taltavan.common.utils.Resource
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.LanguageModel
import app.taltavan.data.model.Metadata
import app.taltavan.data.model.VideoDetailModel
import app.taltavan.data.repository.home.HomeRepository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    sealed class UserEvent {
        object Success : UserEvent()
        class BonusSuccess(val bonusAmt: Long) : UserEvent()
        class VideoCallEventSuccess(val videoCallEvent: VideoCallEvent) : UserEvent()
        class UserMetaData(val data: Metadata) : UserEvent()
        object SendReferrer : UserEvent()
        class Failure(val error: String?) : UserEvent()
        object LogOutSuccess : UserEvent()
    }

    /**
     * With unlimited capacity, trySend does not fail for lack of room, and events queue while
     * nobody collects. receiveAsFlow hands each event to only one collector.
     */
    private val userEventChannel = Channel<UserEvent>(Channel.UNLIMITED)
    val userEvent = userEventChannel.receiveAsFlow()

    // The ongoing call shown in the home screen's banner.
    var videoDetails: VideoDetailModel? = null
    var caller: String? = null
    var timerSet = false
    var startTime = -1L

    var vipUser = false
    var reviewTags: List<String> = emptyList()
    var unusedCards = 0
    var languages: List<LanguageModel> = emptyList()

    private fun send(event: UserEvent) {
        userEventChannel.trySend(event)
    }

    /**
     * Runs one API call and hands a successful result on; a failure becomes a Failure event.
     */
    private fun <T> load(call: suspend () -> Resource<T>, onSuccess: (T) -> Unit) = viewModelScope.launch {
        // A Success must carry non-null data, which the !! asserts.
        when (val result = call()) {
            is Resource.Success -> onSuccess(result.data!!)
            is Resource.Error -> send(UserEvent.Failure(result.message))
        }
    }

    fun getUserDetails() = load({ repository.getUserDetails() }) { send(UserEvent.UserMetaData(it)) }

    fun getReviewTags() = load({ repository.getReviewTags() }) { reviewTags = it }

    /**
     * Call it once; each call adds another collector, so two calls would send every call event
     * twice.
     */
    fun observeCallEvents() = viewModelScope.launch {
        VideoCallEvent.events.collect { send(UserEvent.VideoCallEventSuccess(it)) }
    }

    /**
     * The server reports a signup bonus once; a zero bonus shows nothing.
     */
    fun getBonus(@Suppress("UNUSED_PARAMETER") context: Context) = load({ repository.getBonus() }) {
        // A missing "bonus" key counts as 0. For example, {"bonus":50} sends BonusSuccess(50),
        // while {} or {"bonus":0} sends nothing.
        val bonus = it.get("bonus")?.asLong ?: 0L
        if (bonus > 0) send(UserEvent.BonusSuccess(bonus))
    }

    fun setVip(vip: Boolean) {
        vipUser = vip
    }

    fun sendReferrer(referrer: String) = load({ repository.sendReferrer(referrer) }) { send(UserEvent.SendReferrer) }

    fun signOut(@Suppress("UNUSED_PARAMETER") context: Context) = load({ repository.signOut() }) { send(UserEvent.LogOutSuccess) }

    /**
     * Stores the fetched name and mobile in LOGIN_RESPONSE, where the drawer header reads them.
     */
    fun getUserInfo() = load({ repository.getUserInfo() }) {
        // Gson serialises the whole LoginResponse, not only the name and mobile.
        SharedPref.setString(context, "LOGIN_RESPONSE", Gson().toJson(it))
    }

    fun getUserUnUsedCards() = load({ repository.getUserUnUsedCards() }) {
        // A reply without "count" leaves zero unused cards.
        unusedCards = it.get("count")?.asInt ?: 0
    }

    fun updateLanguageList() = load({ repository.getLanguages() }) { languages = it }
}
