/*
 * Shows a three-column grid of photos that is loaded page by page through the activity-scoped
 * UserViewModel, and opens a media slider when an item is tapped. Loads start from refresh and
 * from the pagination listener. refresh runs on the first resume, when the slider returns
 * RESULT_OK, or when updateFirstRecharge sees a first recharge. Pages come back through
 * mediaListEvent and are appended to the adapter. When LoginActivity.isVitok() is false, taps are
 * gated: until the first recharge, only the first unlockedPicsCount positions open the slider and
 * the others show a RechargeDialog.
 */
package app.taltavan.ui.home.profileTabFragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.taltavan.R
import app.taltavan.adapters.ImageAdapterPhotos
import app.taltavan.common.utils.custom.mediaslider.MediaSliderActivity
import app.taltavan.common.utils.extensions.toast
import app.taltavan.common.utils.helper_functions.DialogHelper
import app.taltavan.common.utils.listeners.PaginationListener
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.MediaFile
import app.taltavan.data.model.Metadata
import app.taltavan.databinding.FragmentPhotosBinding
import app.taltavan.ui.dialog.RechargeDialog
import app.taltavan.ui.login.LoginActivity
import app.taltavan.ui.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PhotosFragment : Hilt_PhotosFragment() {

    /**
     * Scoped to the host activity, so the list, the paging flags and streamerId outlive this
     * fragment's view.
     */
    internal val viewModel by activityViewModels<UserViewModel>()
    /**
     * This throws if the binding is used before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!
    /**
     * Set in onCreateView and cleared in onDestroyView so the view hierarchy is not held once the
     * view is gone.
     */
    private var _binding: FragmentPhotosBinding? = null
    /**
     * Built in setAdapter for each view and null before that, hence the safe calls in refresh and
     * updateFirstRecharge.
     */
    private var adapter: ImageAdapterPhotos? = null
    /**
     * Passed to the adapter when it is built and to the slider as "showDelete"; changing it after
     * setAdapter does not reach the existing adapter.
     */
    var showStatus: Boolean = false
    /**
     * Stays true until the first onResume runs refresh, so later resumes of this instance do not
     * reload.
     */
    var resume: Boolean = true
    var unlockedPicsCount: Int = 0
    var firstRechargeDone: Boolean = false


    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before setAdapter because the adapter and the click listener use these values.
        firstRechargeDone = SharedPref.getBoolean(requireContext(), "FIRST_RECHARGE_DONE")
        unlockedPicsCount = SharedPref.getInt(requireContext(), "UNLOCKED_PICS_COUNT")
        setAdapter()
        observeEvent()
    }

    /**
     * With a streamerId (not -1), it requests the next page using the current paging state and
     * clears nothing. Otherwise, only for isVitok, it resets the paging state and both lists and
     * then requests, so the grid starts over from the first page. With streamerId -1 and isVitok
     * false, nothing is loaded.
     */
    internal fun refresh() {
        if (viewModel.streamerId!=-1L) {
            viewModel.getMediaList(isImage = true)
        } else {
            if (LoginActivity.isVitok()) {
                viewModel.isLastPage = false
                viewModel.isLoading = false
                viewModel.fromId = -1
                viewModel.mediaList.clear()
                adapter?.clear()
                viewModel.getMediaList(isImage = true)
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun observeEvent(): Job {
        // Bound to viewLifecycleOwner, so collection ends when the view is destroyed; the CREATED
        // state keeps it collecting while the fragment is stopped.
        return viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.mediaListEvent.collect { mediaList -> setImageVideoData(mediaList) }
            }
        }
    }

    /**
     * Tests the ViewModel's accumulated list, not the incoming page, so an empty later page keeps
     * the grid visible. Items are appended, which is why refresh clears the adapter before a full
     * reload.
     */
    internal fun setImageVideoData(mediaList: ArrayList<MediaFile>) {
        if (viewModel.mediaList.size > 0) {
            adapter?.addItems(mediaList)
            binding.noDataFound.visibility = View.GONE
        } else {
            binding.noDataFound.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapter() {
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.photoRv.layoutManager = layoutManager
        val itemClickListener = object : ImageAdapterPhotos.ItemClickListener {
            override fun onItemClick(imageUrl: MediaFile, position: Int) {
                if (LoginActivity.isVitok()){
                    openImageVideoSlider(position)
                }else{
                    if (!firstRechargeDone) {
                        // Check if this is a free/unlocked item
                        val isFreeItem =
                            unlockedPicsCount > 0 && position < unlockedPicsCount
                        if (isFreeItem) {
                            // Show media slider for free items
                            openImageVideoSlider(position)
                        } else {
                            // Show recharge dialog for paid items
                            try {
                                // The onSuccess callback is empty, so the grid changes after a
                                // recharge only when updateFirstRecharge is called.
                                val rechargeDialog = RechargeDialog(
                                    data = null,
                                    balance = null,
                                    profilePic = null,
                                    rechargeText = "Recharge now to unlock all photos & videos",
                                    null,
                                    onSuccess = {
                                    }
                                )
                                rechargeDialog.setCancelable(true)
                                if (!rechargeDialog.isAdded && !rechargeDialog.isVisible) {
                                    rechargeDialog.show(
                                        childFragmentManager,
                                        "RechargeDialog"
                                    )
                                }
                            } catch (e: Exception) {
                                // A failure to build or show the dialog becomes a generic error
                                // toast.
                                this@PhotosFragment.toast(getString(R.string.error_unknown))
                            }
                        }
                    } else {
                        // User has recharged - open slider normally
                        openImageVideoSlider(position)
                    }
                }

            }

            override fun onLongItemClick(mediaItem: MediaFile, position: Int) {
                if (LoginActivity.isVitok()) {
                    // The media type is lowercased with Locale.ROOT so the prompt text does not
                    // vary with the device locale.
                    DialogHelper.showReasonDialog(requireContext(), "", "Are you sure you want to delete this ${mediaItem.mediaType.lowercase(Locale.ROOT)} ?", true, object : DialogHelper.Listener {
                        override fun onPositiveClick() {
                            // Deletion is left to the ViewModel; this callback does not touch the
                            // adapter.
                            viewModel.deleteMedia(mediaItem)
                        }

                        override fun onNegativeClick() {
                        }

                    })
                }

            }
        }
        // The unlocked count is fixed when the adapter is built; only the recharge flag can be
        // updated later, through setFirstRechargeDone.
        adapter = ImageAdapterPhotos(itemClickListener = itemClickListener, unlockedPicsCount = unlockedPicsCount).also { it.setShowStatus(showStatus) }
        adapter?.setFirstRechargeDone(firstRechargeDone)
        binding.photoRv.adapter = adapter
        binding.photoRv.addOnScrollListener(object : PaginationListener(layoutManager, 30) {
            override fun loadMoreItems() {
                // Set before the request so isLoading() returns true to the listener until the
                // ViewModel resets it.
                viewModel.isLoading = true
                viewModel.getMediaList(isImage = true)
            }

            override fun isScrolled(dx: Int, dy: Int) {
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoading
            }
        })
    }

    fun setData(pictures: ArrayList<String>) {
    }


    /**
     * Sends the whole accumulated list, the paging cursor and the gating state so the slider
     * applies the same rules; failures are only printed.
     */
    fun openImageVideoSlider(startPosition: Int) {
        try {
            val intent = Intent(context, MediaSliderActivity::class.java)
            intent.putExtra("startPosition", startPosition)
            intent.putExtra("mediaUrlList", viewModel.mediaList)
            intent.putExtra("streamerId", viewModel.streamerId)
            intent.putExtra("fromId", viewModel.fromId)
            intent.putExtra("showDelete", showStatus)
            intent.putExtra("unlockedPicsCount", unlockedPicsCount)
            intent.putExtra("firstRechargeDone", firstRechargeDone)
            launcher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered in a field initializer, because the Activity Result API needs registration before
     * the fragment is created; RESULT_OK from the slider triggers refresh.
     */
    var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            refresh()
        }
    })

    override fun onResume() {
        super.onResume()
        // The first resume triggers the initial load.
        if (resume) {
            refresh()
            resume = false
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun updateFirstRecharge(data: Metadata) {
        // Only a change from false to true has an effect: once the flag is true, later metadata is
        // ignored. On that change the list is refreshed and the adapter is told, so locked items
        // open. The new value is not written to SharedPref here.
        if (firstRechargeDone) return
        firstRechargeDone = data.user.firstRechargeDone
        if (firstRechargeDone) {
            refresh()
            adapter?.setFirstRechargeDone(true)
        }
    }
}
