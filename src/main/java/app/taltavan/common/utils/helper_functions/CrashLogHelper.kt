/*
 * Only logs the message through Timber at error level.
 */
package app.taltavan.common.utils.helper_functions

import timber.log.Timber

object CrashLogHelper {
    fun logError(message: String) {
        Timber.e(message)
    }
}
