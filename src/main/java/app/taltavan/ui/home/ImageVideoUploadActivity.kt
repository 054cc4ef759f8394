/*
 * Lets the user choose one image or video through the system content picker and sends it to
 * HomeRepository.uploadMedia, ending with a result code. onCreate reads the type extra and opens
 * the picker only on a fresh start. The picker's callback either cancels or calls upload, which
 * shows progress, waits in lifecycleScope for the repository and then sets the result and
 * finishes.
 */
package app.taltavan.ui.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.taltavan.R
import app.taltavan.common.utils.Resource
import app.taltavan.common.utils.extensions.toast
import app.taltavan.data.repository.home.HomeRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Picks one image or video ("type": "IMAGE" or "VIDEO") with the system picker and uploads it.
 * RESULT_OK once the server has it; RESULT_CANCELED when nothing was picked or the upload failed.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ImageVideoUploadActivity : Hilt_ImageVideoUploadActivity() {

    @Inject
    lateinit var repository: HomeRepository
    /**
     * Defaults to IMAGE. Any extra other than VIDEO still selects the image MIME filter, yet it is
     * passed to uploadMedia exactly as given.
     */
    private var type = "IMAGE"

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            upload(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_video_upload)
        type = intent.getStringExtra("type") ?: "IMAGE"
        // A re-created screen gets the picker's answer through the registered callback.
        if (savedInstanceState == null) picker.launch(if (type == "VIDEO") "video/*" else "image/*")
    }

    private fun upload(uri: Uri) {
        val progress = findViewById<ProgressBar>(R.id.upload_progress)
        progress.visibility = View.VISIBLE
        findViewById<TextView>(R.id.upload_status)
            .setText(if (type == "VIDEO") R.string.uploading_video else R.string.uploading_image)
        lifecycleScope.launch {
            val result = repository.uploadMedia(type, uri)
            progress.visibility = View.GONE
            // Anything other than Resource.Success ends in RESULT_CANCELED, including a failure
            // that carries no message. In that case the toast falls back to error_unknown.
            if (result is Resource.Success) {
                setResult(RESULT_OK)
            } else {
                toast(result.message ?: getString(R.string.error_unknown))
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }
}
