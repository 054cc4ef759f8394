/*
 * Shows a list of MediaFile items as a horizontal, one-page-at-a-time gallery in a
 * GalleryRecyclerView that is built in code, and loads more pages as the user scrolls. onCreate
 * reads the launch extras into the activity-scoped UserViewModel, fetches from scratch if no list
 * was passed, then builds the adapter and scroll listener. The view model holds the list and the
 * paging flags (isLoading, isLastPage, fromId), and both the adapter setup and refresh read and
 * reset them. Upload and delete actions go through ImageVideoUploadActivity and a confirmation
 * dialog, and a successful upload triggers a forced refresh.
 */
package app.taltavan.common.utils.custom.mediaslider

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.taltavan.R
import app.taltavan.adapters.GalleryAdapter
import app.taltavan.common.utils.custom.CustomLinearLayoutManager
import app.taltavan.common.utils.custom.GalleryRecyclerView
import app.taltavan.common.utils.helper_functions.DialogHelper
import app.taltavan.common.utils.listeners.PaginationListener
import app.taltavan.data.model.MediaFile
import app.taltavan.databinding.ActivitySliderBinding
import app.taltavan.ui.home.BaseActivity
import app.taltavan.ui.home.ImageVideoUploadActivity
import app.taltavan.ui.login.LoginActivity
import app.taltavan.ui.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_MediaSliderActivity on top of BaseActivity, so this class extends the
 * generated base, typed with this screen's view binding.
 */
@AndroidEntryPoint(BaseActivity::class)
class MediaSliderActivity : Hilt_MediaSliderActivity<ActivitySliderBinding>() {

    var adapter: GalleryAdapter? = null
    var rv: GalleryRecyclerView? = null
    /**
     * Controls both the visibility of the video button and whether the delete menu is inflated.
     */
    private var showDelete  = false
    /**
     * Index to scroll to after the first items are bound; -1 means no jump.
     */
    var startPosition = -1
    private var visibleItemPosition = -1
    internal val viewModel: UserViewModel by viewModels()

    /**
     * Registered when the activity is constructed, because result launchers must be registered
     * before the activity is started.
     */
    var launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Clears everything and refetches, with isManual set to true.
            refresh(true)
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater) = ActivitySliderBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Receives this activity, which onDestroy releases through clearActivity before the
        // activity is destroyed.
        rv = GalleryRecyclerView(this, null, 0, this@MediaSliderActivity)

        binding.rvContainer.addView(rv)
        setUpToolbar()
        observeEvent()

        try {
            val startPosition = intent.getIntExtra("startPosition", -1)
            val streamerId = intent.getLongExtra("streamerId", -1)
            val fromId = intent.getLongExtra("fromId", -1)
            val addButton = intent.getBooleanExtra("addButton", false)
            val unlockedPicsCount = intent.getIntExtra("unlockedPicsCount", -1)
            val firstRechargeDone = intent.getBooleanExtra("firstRechargeDone", false)
            showDelete = intent.getBooleanExtra("showDelete", false)

            binding.btnLayout.visibility = if(addButton) View.VISIBLE else View.GONE
            binding.videoBtn.visibility = if(showDelete) View.VISIBLE else View.GONE

            @Suppress("UNCHECKED_CAST")
            val mediaUrlList = intent.getSerializableExtra("mediaUrlList") as? ArrayList<MediaFile>

            // A missing or empty extra keeps the list the view model already holds, for example
            // one kept across a configuration change.
            if(mediaUrlList?.isNotEmpty() == true){
                viewModel.mediaList = mediaUrlList
            }


            // Caps the list at the unlocked count. With unlockedPicsCount 3 and 10 items, only the
            // first 3 remain; with 20 and 10 items, all 10 remain.
            if(!LoginActivity.isVitok() && !firstRechargeDone){
                if(unlockedPicsCount != -1) {
                    val filteredList = arrayListOf<MediaFile>()
                    // The subList view is copied into a new list, so the view model does not keep
                    // a view backed by the old list.
                    filteredList.addAll(viewModel.mediaList.subList(0, minOf(unlockedPicsCount, viewModel.mediaList.size)))
                    viewModel.mediaList = filteredList
                }
            }

            viewModel.fromId = fromId
            viewModel.streamerId = streamerId

            this.startPosition = startPosition

            // refresh resets fromId to -1, so the fromId passed in is kept only when a list was
            // already present.
            if(viewModel.mediaList.isEmpty()){
                // Runs before setAdapter, so adapter is still null here and its clear call does
                // nothing.
                refresh()
            }

            loadMediaSliderView()
            onClick()

        } catch (e: Exception) {
            // Any failure during setup is only logged, and the activity stays open.
            Timber.e(e)
        }
    }

    private fun setUpToolbar() {
        try {
            binding.toolbar.title = ""
            setSupportActionBar(binding.toolbar)
            // Throws when there is no action bar; the catch below logs it.
            requireNotNull(supportActionBar).setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
            Timber.tag("").e(e, "setUpToolbar: Error ")
        }
    }


    private fun loadMediaSliderView() {
            setAdapter()
    }

    private fun onClick(){

        binding.imageBtn.setOnClickListener {
            val intent = Intent(this@MediaSliderActivity, ImageVideoUploadActivity::class.java)
            intent.putExtra("type", "IMAGE")
            launcher.launch(intent)
        }

        binding.videoBtn.setOnClickListener {
            val intent = Intent(this@MediaSliderActivity, ImageVideoUploadActivity::class.java)
            intent.putExtra("type", "VIDEO")
            launcher.launch(intent)
        }

    }

    private fun observeEvent() {

        lifecycleScope.launch {
            // The block starts when the lifecycle reaches CREATED and is cancelled when the
            // activity is destroyed.
            repeatOnLifecycle(
                Lifecycle.State.CREATED,
                mediaSliderObserveEventBlock()
            )
        }

    }

    /**
     * Resets the paging state so the next getMediaList call starts from the first page.
     */
    private fun refresh(forceRefresh: Boolean = false) {
        viewModel.isLastPage  = false
        viewModel.isLoading = false
        viewModel.fromId = -1
        viewModel.mediaList.clear()
        adapter?.clear()
        viewModel.getMediaList(isIncludeTotal = true, isManual = forceRefresh)
    }

    private fun setAdapter() {
        try {
            // Snaps scrolling so that one item fills the view at a time.
            PagerSnapHelper().attachToRecyclerView(rv)
            val layoutManager = CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            rv?.layoutManager = layoutManager
            adapter = GalleryAdapter(
                listener = object : GalleryAdapter.ItemClickListener {
                    override fun onItemClick(streamer: MediaFile) {
                    }

                    override fun onDeleteClicked(mediaFile: MediaFile) {
                        viewModel.deleteMedia(mediaFile)
                    }

                }
            )
            rv?.adapter = adapter
            rv?.addOnScrollListener(object: PaginationListener(layoutManager, PAGE_SIZE) {
                override fun loadMoreItems() {
                    // Set before the request so that isLoading() below stops the listener from
                    // asking for the same page again.
                    viewModel.isLoading = true
                    viewModel.getMediaList(isIncludeTotal = true)
                }

                override fun isScrolled(dx: Int, dy: Int) {
                }

                override fun isLastPage() = viewModel.isLastPage
                override fun isLoading() = viewModel.isLoading

            })

            // Binds only data that already exists; with an empty list, nothing is added or
            // scrolled to here.
            if(viewModel.mediaList.isNotEmpty()) {
                adapter?.addItems(viewModel.mediaList)
                if(startPosition != -1) {
                    rv?.layoutManager?.scrollToPosition(startPosition)
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onPause() {
        super.onPause()

        // Tells the gallery to stop playback while the activity is not in the foreground.
        rv?.changePlayingState( false)

    }

    override fun onResume() {
        super.onResume()

        rv?.changePlayingState( true)


    }

    /**
     * The gallery's reference to this activity is cleared before super.onDestroy runs.
     */
    override fun onDestroy() {

        rv?.clearActivity()

        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if(showDelete) {
            // Without showDelete, the menu stays empty.
            menuInflater.inflate(R.menu.option_delete_menu, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val itemId = item.itemId

        if (itemId == android.R.id.home) {
            onBackPressed()
        }

        if(itemId == R.id.option_delete_media){

            // Null when rv is missing or its layout manager is not a LinearLayoutManager; -1 when
            // no item is fully visible.
            val position = (rv?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()

            if(position == null || position != -1){
                DialogHelper.showReasonDialog(
                    context = this,
                    title = "",
                    desc = "Are you sure you want to delete this media ?",
                    isNegative = true,
                    listener = mediaSliderDeleteListener(position)
                )
            }else{
                // Reached only for -1, for example in the middle of a swipe between two pages.
                Toast.makeText(this, "No item is visible", Toast.LENGTH_SHORT).show()
            }

        }

        // Returns true for every item, so the menu selection is always consumed here.
        return true
    }

    companion object {
        /**
         * Page size passed to PaginationListener to decide when to load more.
         */
        const val PAGE_SIZE = 5
    }
}
