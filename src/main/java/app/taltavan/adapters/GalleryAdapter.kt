/*
 * Holds the slider's media list and binds each page either as an image loaded with Glide or as a
 * visible, empty PlayerView for a "VIDEO" item. GalleryRecyclerView reads items back through
 * getItem and attaches its single player to the page in view. addItems appends pages, remove drops
 * one and clear empties the list, each with the matching RecyclerView notification, so adapter
 * positions stay in step with items.
 */
package app.taltavan.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import app.taltavan.R
import app.taltavan.data.model.MediaFile

import com.bumptech.glide.Glide

/**
 * Full-screen pages of the media slider: an image, or for a video the PlayerView that
 * GalleryRecyclerView attaches its player to.
 */
class GalleryAdapter(private val listener: ItemClickListener) : RecyclerView.Adapter<GalleryAdapter.PageViewHolder>() {

    private val items = ArrayList<MediaFile>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gallery_li, parent, false))
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val item = items[position]
        // The comparison is case-sensitive: any other value, "video" included, is bound as an
        // image.
        val isVideo = item.mediaType == "VIDEO"
        holder.image.visibility = if (isVideo) View.GONE else View.VISIBLE
        holder.player.visibility = if (isVideo) View.VISIBLE else View.GONE
        if (!isVideo) Glide.with(holder.image).load(item.url).into(holder.image)
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): MediaFile = items[position]

    fun addItems(list: List<MediaFile>) {
        // start is the old size, so with 3 pages and 2 added, positions 3 and 4 are reported as
        // inserted.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun remove(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.gallery_image)
        val player: PlayerView = view.findViewById(R.id.gallery_player)
    }

    interface ItemClickListener {
        fun onItemClick(streamer: MediaFile)
        fun onDeleteClicked(mediaFile: MediaFile)
    }
}
