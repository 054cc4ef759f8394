package app.taltavan.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.taltavan.data.model.MediaFile
import app.taltavan.databinding.ImageLiBinding
import app.taltavan.ui.login.LoginActivity

import com.bumptech.glide.Glide

/**
 * The photos grid. Before the first recharge only the first [unlockedPicsCount] items are open;
 * the others show the lock over a blur; with a count of 0 every item is locked.
 */
class ImageAdapterPhotos(
    private val itemClickListener: ItemClickListener,
    private val unlockedPicsCount: Int
) : RecyclerView.Adapter<ImageAdapterPhotos.ImageViewHolder>() {

    private val items = ArrayList<MediaFile>()
    // MediaFile carries no review status, so the status icon stays hidden; the flag is only kept.
    private var showStatus = false
    private var firstRechargeDone = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(ImageLiBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // The same rule as PhotosFragment's click: Vitok and recharged users see no locks.
        val locked = !LoginActivity.isVitok() && !firstRechargeDone &&
                !(unlockedPicsCount > 0 && position < unlockedPicsCount)
        binding.lockIcon.setImageResource(android.R.drawable.ic_lock_lock)
        binding.lockIcon.visibility = if (locked) View.VISIBLE else View.GONE
        binding.blurView.visibility = if (locked) View.VISIBLE else View.GONE
        binding.videoIcon.setImageResource(android.R.drawable.ic_media_play)
        binding.videoIcon.visibility = if (!locked && item.mediaType == "VIDEO") View.VISIBLE else View.GONE
        binding.statusIcon.visibility = View.GONE
        Glide.with(binding.imagePhotos).load(item.url).into(binding.imagePhotos)
        binding.parentLayout.setOnClickListener {
            itemClickListener.onItemClick(item, holder.bindingAdapterPosition)
        }
        binding.parentLayout.setOnLongClickListener {
            itemClickListener.onLongItemClick(item, holder.bindingAdapterPosition)
            true
        }
    }

    override fun getItemCount(): Int = items.size

    fun setShowStatus(show: Boolean) {
        showStatus = show
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFirstRechargeDone(done: Boolean) {
        firstRechargeDone = done
        notifyDataSetChanged()
    }

    fun addItems(list: List<MediaFile>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    class ImageViewHolder(val binding: ImageLiBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        fun onItemClick(imageUrl: MediaFile, position: Int)
        fun onLongItemClick(mediaItem: MediaFile, position: Int)
    }
}
