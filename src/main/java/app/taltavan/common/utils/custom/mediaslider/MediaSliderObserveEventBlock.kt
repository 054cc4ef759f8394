package app.taltavan.common.utils.custom.mediaslider

import kotlinx.coroutines.CoroutineScope

/**
 * The slider's media collection: each page that arrives is added to the pager, and the first time
 * the pager holds startPosition it is scrolled there. setAdapter has already done that when the
 * list came with the intent, or when the first page arrived before it (a fast answer completes the
 * fetch inside onCreate): then no page scrolls, and a page the pager already holds is not added again.
 */
internal fun MediaSliderActivity.mediaSliderObserveEventBlock(): suspend CoroutineScope.() -> Unit {
    var startApplied = false
    return {
        // The block starts once onCreate has returned, after setAdapter.
        if ((adapter?.itemCount ?: 0) > 0) startApplied = true
        viewModel.mediaListEvent.collect { page ->
            if ((adapter?.itemCount ?: 0) < viewModel.mediaList.size) adapter?.addItems(page)
            if (!startApplied && startPosition != -1 && startPosition < (adapter?.itemCount ?: 0)) {
                rv?.layoutManager?.scrollToPosition(startPosition)
                startApplied = true
            }
        }
    }
}
