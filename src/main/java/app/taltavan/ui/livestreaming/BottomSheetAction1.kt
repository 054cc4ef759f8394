/*
 * A singleton no-argument callback whose invocation does nothing.
 */
package app.taltavan.ui.livestreaming

object BottomSheetAction1 : () -> Unit {
    override fun invoke() { /* no-op */
    }
}
