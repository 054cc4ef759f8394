/*
 * String and number formatting plus toast shortcuts for contexts and fragments.
 */
package app.taltavan.common.utils.extensions

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.text.NumberFormat
import java.util.Locale

/**
 * Both rupee formatters use this locale, so their grouping and decimal separators come from en-IN.
 */
private val indianNumbers = Locale("en", "IN")

/**
 * "Rahul Kumar Singh" -> "RK": the first letters of the first two words, upper case.
 */
fun String.changeTextToInitials(): String =
    trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.first().uppercase() }

/**
 * 1500 -> "₹1,500".
 */
fun Int.formatByNumberRupee(): String = "\u20B9" + NumberFormat.getNumberInstance(indianNumbers).format(this)

/**
 * 1500.5 -> "₹1,500.50".
 */
fun Double.formatByNumberDecimalRupee(): String {
    val format = NumberFormat.getNumberInstance(indianNumbers)
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    return "\u20B9" + format.format(this)
}

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * requireContext throws when the fragment is not attached to a context.
 */
fun Fragment.toast(message: String) = requireContext().toast(message)
