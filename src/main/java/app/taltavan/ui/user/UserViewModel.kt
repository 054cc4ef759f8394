package app.taltavan.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.taltavan.common.utils.Resource
import app.taltavan.data.model.MediaFile
import app.taltavan.data.repository.home.HomeRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class UserViewModel @Inject constructor(private val repository: HomeRepository) : ViewModel() {

    // Media paging: fromId is the id of the last media received, -1 for the first page;
    // streamerId -1 means the signed-in streamer's own media.
    var mediaList = ArrayList<MediaFile>()
    var fromId = -1L
    var streamerId = -1L
    var isLastPage = false
    var isLoading = false
    var totalMedia = 0

    private val mediaListChannel = Channel<ArrayList<MediaFile>>(Channel.UNLIMITED)

    /**
     * Each page as it arrives, after it was added to mediaList.
     */
    val mediaListEvent = mediaListChannel.receiveAsFlow()

    /**
     * Photos (isImage) come 30 a page, the slider's images and videos 5 a page; a shorter page is
     * the last one. isManual marks a reload the user asked for; the caller has already reset paging to the first page.
     */
    fun getMediaList(isIncludeTotal: Boolean = false, @Suppress("UNUSED_PARAMETER") isManual: Boolean = false, isImage: Boolean = false) =
        viewModelScope.launch {
            val limit = if (isImage) 30 else 5
            val result = repository.getMedia(streamerId, fromId, limit, if (isImage) "IMAGE" else null, isIncludeTotal)
            isLoading = false
            if (result is Resource.Success) {
                val body = result.data!!
                val page: ArrayList<MediaFile> = Gson().fromJson(body.get("list"), object : TypeToken<ArrayList<MediaFile>>() {}.type)
                if (isIncludeTotal) totalMedia = body.get("total")?.asInt ?: totalMedia
                mediaList.addAll(page)
                page.lastOrNull()?.let { fromId = it.id }
                isLastPage = page.size < limit
                mediaListChannel.trySend(page)
            } else {
                Timber.e("Media list: ${result.message}")
            }
        }

    fun deleteMedia(media: MediaFile) = viewModelScope.launch {
        val result = repository.deleteMedia(media.id)
        if (result is Resource.Success) mediaList.remove(media) else Timber.e("Delete media: ${result.message}")
    }
}
