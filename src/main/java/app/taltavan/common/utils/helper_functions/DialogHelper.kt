/*
 * Builds Material alert dialogs, one for a question with "Yes" and an optional "No" and one for a
 * notice with a single "Ok". Neither is made non-cancelable, so closing one with back or an
 * outside tap calls no listener and no onOk.
 */
package app.taltavan.common.utils.helper_functions

import android.content.Context
import app.taltavan.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogHelper {

    interface Listener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /**
     * A question with "Yes" and, when [isNegative], "No".
     */
    fun showReasonDialog(context: Context, title: String, desc: String, isNegative: Boolean, listener: Listener) {
        val builder = MaterialAlertDialogBuilder(context)
            .setMessage(desc)
            .setPositiveButton(R.string.yes) { _, _ -> listener.onPositiveClick() }
        // An empty title leaves the dialog with the message alone.
        if (title.isNotEmpty()) builder.setTitle(title)
        if (isNegative) builder.setNegativeButton(R.string.no) { _, _ -> listener.onNegativeClick() }
        builder.show()
    }

    /**
     * A notice with one "Ok" button.
     */
    fun showReasonDialog(context: Context, title: String, message: String, onOk: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onOk() }
            .show()
    }
}
