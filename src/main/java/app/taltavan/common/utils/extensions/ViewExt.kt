/*
 * Extension helpers that switch a view's visibility, show or hide the soft keyboard, and rewrite a
 * view's layout height. Both keyboard helpers wrap their work in post, so it runs later on the UI
 * thread once pending layout has run. Each height helper reads layoutParams, changes height, then
 * assigns the object back, since that assignment makes the view request a new layout.
 */
package app.taltavan.common.utils.extensions

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

fun View.showOrInvisible(show: Boolean) {
    // INVISIBLE keeps the view's space in the layout, while GONE in showOrGone gives that space
    // up.
    this.visibility = if (show) View.VISIBLE else View.INVISIBLE
}
fun View.showOrGone(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.GONE
}

fun View.showSoftKeyboard() {
    post {
        // The keyboard is only asked for if the view accepts focus; otherwise nothing happens.
        if (requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun View.hideSoftKeyboard() {
    post {
        // Hiding needs only the window token, so it goes on when a view can't take focus.
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            this.windowToken,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }
}

/**
 * The dp value is scaled by display density and truncated, e.g. 48f at density 2.0 gives 96 px.
 */
fun FrameLayout.setHeightToDp(height: Float) {
    // A view with no layout params yet throws NullPointerException here, so call this after the
    // view is in a parent layout.
    val layoutParams = this.layoutParams
    layoutParams.height = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        height,
        resources.displayMetrics
    ).toInt()
    this.layoutParams = layoutParams
}

fun FrameLayout.setHeightToZero() {
    val layoutParams = this.layoutParams
    layoutParams.height = 0
    this.layoutParams = layoutParams
}

fun GLSurfaceView.setHeightToZero() {
    val layoutParams = this.layoutParams
    layoutParams.height = 0
    this.layoutParams = layoutParams
}

fun View.setHeightMatchParent() {
    val layoutParams = this.layoutParams
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    this.layoutParams = layoutParams
}

fun GLSurfaceView.setHeightMatchParent() {
    val layoutParams = this.layoutParams
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    this.layoutParams = layoutParams
}
