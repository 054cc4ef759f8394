package app.taltavan.common.agora

import app.taltavan.data.model.VideoDetailModel
import kotlinx.coroutines.flow.MutableSharedFlow

enum class VideoCallEventType { CALL_STARTED, CALL_INFO, CALL_ENDED }

/**
 * What the call screen tells the rest of the app about the call in progress.
 */
data class VideoCallEvent(
    val event: VideoCallEventType,
    val videoDetailModel: VideoDetailModel? = null,
    val caller: String? = null
) {
    companion object {
        /**
         * The call screen sends here; the home screen's view model follows it.
         */
        val events = MutableSharedFlow<VideoCallEvent>(extraBufferCapacity = 16)
    }
}
