/*
 * A singleton no-argument callback whose invocation has no effect.
 */
package app.taltavan.ui.livestreaming

object BottomSheetAction2 : () -> Unit {
    override fun invoke() { /* no-op */
    }
}
