/*
 * Plays sound resources through one reused MediaPlayer: each playSound resets the player, points
 * it at a resource URI, and starts playback when async preparation ends; release frees it.
 */
package app.taltavan.common.utils.helper_functions

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import timber.log.Timber

class SoundManager(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    fun playSound(sound: Int) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            } else {
                mediaPlayer?.reset()
            }

            mediaPlayer?.setDataSource(
                context,
                Uri.parse("android.resource://${context.packageName}/$sound")
            )

            mediaPlayer?.setOnPreparedListener { mp ->
                mp.start()
            }

            if (mediaPlayer?.isPlaying == false) {
                mediaPlayer?.prepareAsync()
            }
        } catch (e: Exception) {
            // Bad ids or player-state errors are logged here, never thrown to callers.
            Timber.e(e)
        }
    }

    fun release() {
        try {
            mediaPlayer?.release()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
