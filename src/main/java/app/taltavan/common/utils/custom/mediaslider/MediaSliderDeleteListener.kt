package app.taltavan.common.utils.custom.mediaslider

import app.taltavan.common.utils.helper_functions.DialogHelper

/**
 * The delete question's answer for the page at [position]: "Yes" deletes that media through the
 * API and takes its page out of the pager. A null position (no layout manager) deletes nothing.
 */
internal fun MediaSliderActivity.mediaSliderDeleteListener(position: Int?): DialogHelper.Listener =
    object : DialogHelper.Listener {
        override fun onPositiveClick() {
            val pages = adapter ?: return
            if (position == null || position !in 0 until pages.itemCount) return
            viewModel.deleteMedia(pages.getItem(position))
            pages.remove(position)
        }

        override fun onNegativeClick() {
        }
    }
