package app.taltavan.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import app.taltavan.common.utils.extensions.formatByNumberRupee

object TextUtils {

    /**
     * The amount in rupees, struck through from character [start] to the end.
     */
    fun getStrikeThroughText(start: Int, amount: Int): CharSequence {
        val text = SpannableString(amount.formatByNumberRupee())
        text.setSpan(StrikethroughSpan(), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
