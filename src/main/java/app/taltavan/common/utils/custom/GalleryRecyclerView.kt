/*
 * Keeps at most one ExoPlayer, built on first need, and attaches it to the PlayerView of the first
 * completely visible page when that page is a video. playVisible runs when scrolling goes idle and
 * after each layout, stopping the old page before it switches. playingMedia and playerView record
 * what is attached, so repeat calls for the same page do nothing. clearActivity releases the
 * player and nulls activity, after which playVisible returns early.
 */
package app.taltavan.common.utils.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.taltavan.R
import app.taltavan.adapters.GalleryAdapter
import app.taltavan.data.model.MediaFile

/**
 * The slider's pager. One player plays the video page in view; it moves to the page that is
 * fully visible once scrolling settles. After [clearActivity] nothing plays again.
 */
class GalleryRecyclerView(context: Context, attrs: AttributeSet?, defStyle: Int, activity: Activity?) :
    RecyclerView(context, attrs, defStyle) {

    private var activity: Activity? = activity
    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var playingMedia: MediaFile? = null
    private var playing = true

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) playVisible()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Pages added, removed or scrolled to in code settle without a scroll; checked after layout.
        post { playVisible() }
    }

    private fun playVisible() {
        val pages = adapter as? GalleryAdapter ?: return
        if (activity == null) return
        if (pages.itemCount == 0) return stopCurrent()
        val position = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
        if (position == NO_POSITION || position >= pages.itemCount) return
        val media = pages.getItem(position)
        val view = if (media.mediaType != "VIDEO") null
            else findViewHolderForAdapterPosition(position)?.itemView?.findViewById<PlayerView>(R.id.gallery_player)
        // Both must match: the same item bound to a new holder gets the player moved to the new
        // view.
        if (media == playingMedia && view === playerView) return
        stopCurrent()
        // Recorded for an image page too, where view is null, so the next call finds media and a
        // null playerView unchanged and returns early.
        playingMedia = media
        if (view == null) return
        val exo = player ?: ExoPlayer.Builder(context).build().also { player = it }
        view.player = exo
        playerView = view
        exo.setMediaItem(MediaItem.fromUri(media.url))
        exo.prepare()
        exo.playWhenReady = playing
    }

    private fun stopCurrent() {
        playerView?.player = null
        playerView = null
        playingMedia = null
        player?.stop()
    }

    fun changePlayingState(play: Boolean) {
        // Kept, so that media prepared later on another page starts or waits to match.
        playing = play
        player?.playWhenReady = play
    }

    fun clearActivity() {
        stopCurrent()
        player?.release()
        player = null
        activity = null
    }
}
