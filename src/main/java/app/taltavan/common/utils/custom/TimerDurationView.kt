/*
 * setStartTime cancels any pending tick and runs it at once. The tick shows the elapsed time and
 * reposts itself every second until the view is detached.
 */
package app.taltavan.common.utils.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Shows the time passed since a start time as mm:ss (h:mm:ss past an hour), ticking each second.
 */
class TimerDurationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var startTime = -1L

    private val tick = object : Runnable {
        override fun run() {
            showElapsed()
            postDelayed(this, 1000)
        }
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
        removeCallbacks(tick)
        tick.run()
    }

    private fun showElapsed() {
        // 3725 s elapsed shows "1:02:05" and 125 s shows "02:05"; a start time in the future shows
        // "00:00".
        val seconds = ((System.currentTimeMillis() - startTime) / 1000).coerceAtLeast(0)
        text = if (seconds >= 3600) String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
