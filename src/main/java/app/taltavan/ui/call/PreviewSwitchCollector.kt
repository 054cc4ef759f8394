/*
 * Rearranges a video call's preview views each time a nullable Boolean switch value is emitted,
 * reading all state from the given activity and its view model and keeping none of its own. Each
 * emission first decides which id, userId or streamerId, each preview layout shows, and for a
 * streamer rebinds the beauty service to one of the two texture views. It then sets the height or
 * visibility of the local preview, blur overlay, remote preview and stopped-video layout. That
 * layout step depends on the pause button's activated state, remoteCameraEnabled and
 * userPreviewBlocked.
 */
package app.taltavan.ui.call

import android.view.View

import app.taltavan.common.utils.extensions.setHeightMatchParent
import app.taltavan.common.utils.extensions.setHeightToZero
import app.taltavan.common.utils.extensions.showOrGone

import com.zegocloud.zegosdk.ZEGOSDKManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Swaps the local and remote preview views when the preview switch state changes
 * and updates the preview, blur and stopped-video layouts to match.
 */
class PreviewSwitchCollector(
    private val activity: ZegoVideoCallActivity
) : FlowCollector<Boolean?> {

    /**
     * Returns without changing anything when the binding is already cleared or the emitted value
     * is null, so a null emission leaves the current arrangement in place.
     */
    override suspend fun emit(value: Boolean?) {
        val binding = activity._binding ?: return
        if (value == null) return

        // The ids swap with the value. For a streamer, false puts userId on the local layout and
        // streamerId on the remote one, and true reverses this. For a viewer, false puts
        // streamerId on local and userId on remote, and true reverses that as well.
        if (!value) {
            if (activity.isStreamer) {
                activity.mLocalPreviewLayout?.setUserID(activity.viewModel.videoDetails?.userId.toString(), true)
                activity.mRemotePreviewLayout?.setUserID(activity.viewModel.videoDetails?.streamerId.toString(), false)
                binding.faceUnityView.updateSwitch()
                // With false the beauty service is bound to the remote preview's texture view, and
                // with true to the local one, so it follows the swap; updateSwitch on the face
                // view is called before each rebinding.
                ZEGOSDKManager.getInstance().initBeautyService(binding.faceUnityView, binding.remotePreviewLayout.textureView)
            } else {
                activity.mLocalPreviewLayout?.setUserID(activity.viewModel.videoDetails?.streamerId.toString(), true)
                activity.mRemotePreviewLayout?.setUserID(activity.viewModel.videoDetails?.userId.toString(), false)
            }

            // Checked first, so a blocked preview on the streamer side always collapses the local
            // preview behind the blur overlay, whatever remoteCameraEnabled is; only the pause
            // button then decides between showing the stop layout and showing the remote preview.
            if (activity.viewModel.userPreviewBlocked && activity.isStreamer) {

                if (binding.btnPauseVideo.isActivated) {

                    binding.localPreviewLayout.setHeightToZero()
                    binding.blurLocalPreviewLayout.showOrGone(true)
                    binding.remotePreviewLayout.visibility = View.GONE
                    binding.videoStopLayout.showOrGone(true)

                } else {

                    binding.localPreviewLayout.setHeightToZero()
                    binding.blurLocalPreviewLayout.showOrGone(true)
                    binding.remotePreviewLayout.visibility = View.VISIBLE
                    binding.videoStopLayout.showOrGone(false)

                }


            } else if (!activity.viewModel.remoteCameraEnabled && binding.btnPauseVideo.isActivated) {

                binding.localPreviewLayout.setHeightToZero()
                binding.blurLocalPreviewLayout.showOrGone(true)

                binding.videoStopLayout.showOrGone(true)

            } else {

                if (binding.btnPauseVideo.isActivated) {
                    binding.localPreviewLayout.setHeightMatchParent()
                    binding.blurLocalPreviewLayout.showOrGone(false)
                    // Inside this branch isActivated is true, so this line always yields GONE and
                    // the next line always shows the stop layout.
                    binding.remotePreviewLayout.visibility =  if (!binding.btnPauseVideo.isActivated) View.VISIBLE else View.GONE
                    binding.videoStopLayout.showOrGone(binding.btnPauseVideo.isActivated)
                } else {
                    // With the pause button inactive and the remote camera enabled, nothing is
                    // changed.
                    if (!activity.viewModel.remoteCameraEnabled) {

                        binding.localPreviewLayout.setHeightToZero()
                        binding.blurLocalPreviewLayout.showOrGone(true)
                        binding.remotePreviewLayout.visibility = View.VISIBLE

                        binding.videoStopLayout.showOrGone(false)

                    }
                }
            }
        } else {
            if (activity.isStreamer) {
                activity.mLocalPreviewLayout?.setUserID(activity.viewModel.videoDetails?.streamerId.toString(), false)
                activity.mRemotePreviewLayout?.setUserID(activity.viewModel.videoDetails?.userId.toString(), true)
                binding.faceUnityView.updateSwitch()
                ZEGOSDKManager.getInstance().initBeautyService(binding.faceUnityView, binding.localPreviewLayout.textureView)
            } else {
                activity.mRemotePreviewLayout?.setUserID(activity.viewModel.videoDetails?.streamerId.toString(), false)
                activity.mLocalPreviewLayout?.setUserID(activity.viewModel.videoDetails?.userId.toString(), true)
            }

            // The conditions are tried in order and only the first match applies. When none
            // matches, for example not blocked, remote camera enabled and pause inactive, no view
            // is changed.
            if (!activity.viewModel.remoteCameraEnabled && binding.btnPauseVideo.isActivated && !activity.viewModel.userPreviewBlocked) {
                binding.localPreviewLayout.setHeightToZero()
                binding.blurLocalPreviewLayout.showOrGone(true)
                binding.videoStopLayout.showOrGone(true)

            } else if (binding.btnPauseVideo.isActivated && !activity.viewModel.userPreviewBlocked) {

                binding.localPreviewLayout.setHeightToZero()
                binding.blurLocalPreviewLayout.showOrGone(true)
                // Here isActivated is true, so the remote preview becomes VISIBLE and the stop
                // layout is hidden.
                binding.remotePreviewLayout.visibility = if (binding.btnPauseVideo.isActivated) View.VISIBLE else View.GONE
                binding.videoStopLayout.showOrGone(!binding.btnPauseVideo.isActivated)

            } else if (!activity.viewModel.remoteCameraEnabled && !activity.viewModel.userPreviewBlocked) {

                activity.mLocalPreviewLayout?.showOrGone(true)
                binding.localPreviewLayout.setHeightMatchParent()
                binding.blurLocalPreviewLayout.showOrGone(false)
                binding.remotePreviewLayout.visibility =  View.GONE
                binding.videoStopLayout.showOrGone(true)

            } else if (binding.btnPauseVideo.isActivated && activity.viewModel.userPreviewBlocked) {

                // Blocked with pause active hides the local preview completely, both by height and
                // visibility, leaving the blur and stop layouts showing.
                binding.localPreviewLayout.setHeightToZero()
                binding.localPreviewLayout.showOrGone(false)
                binding.blurLocalPreviewLayout.showOrGone(true)
                binding.videoStopLayout.showOrGone(true)
                binding.remotePreviewLayout.visibility = View.GONE

            } else if (activity.viewModel.userPreviewBlocked) {

                // Blocked with pause inactive restores the local preview to full height and
                // visibility, while still showing the stop layout and hiding the remote preview.
                binding.localPreviewLayout.setHeightMatchParent()
                binding.localPreviewLayout.showOrGone(true)
                binding.blurLocalPreviewLayout.showOrGone(false)
                binding.videoStopLayout.showOrGone(true)
                binding.remotePreviewLayout.visibility = View.GONE
            }
        }
    }
}
