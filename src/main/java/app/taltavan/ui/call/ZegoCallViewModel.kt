package app.taltavan.ui.call

import androidx.lifecycle.ViewModel
import app.taltavan.data.model.VideoDetailModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The call in progress on the call screen and its preview state, which PreviewSwitchCollector reads.
 */
@HiltViewModel
class ZegoCallViewModel @Inject constructor() : ViewModel() {
    var videoDetails: VideoDetailModel? = null
    var caller: String? = null
    var userPreviewBlocked = false
    var remoteCameraEnabled = true

    /**
     * True while the previews are switched; null is ignored by the collector.
     */
    val previewSwitched = MutableStateFlow<Boolean?>(false)

    // CALL_ENDED is sent once per call.
    var callEnded = false
}
