/*
 * Checks by reflection that generated view bindings match their layouts. For each listed prefix,
 * the test loads the Binding class and calls its static inflate(LayoutInflater) with a themed
 * inflater. It then asserts that each public field declared by that class is non-null.
 */
package app.taltavan.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.taltavan.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * Each given binding inflates its layout and finds every view it names, of its type (bind
     * throws on a missing id, a cast on a wrong type).
     */
    @Test
    fun givenBindingsInflateTheirLayouts() {
        // The AppTheme wrapper lets layouts that use theme attributes inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        val names = listOf(
            "ActivityPaymentDetails", "ActivityPremiumStreamer", "ActivityZegoVideoCall", "CouponLi",
            "FragmentAccount", "FragmentAgeProof", "FragmentHome", "FragmentNewHome", "FragmentNewStreamersList",
            "FragmentOnline", "FragmentStreamerList", "ImageLi", "LayoutExoplayerControl",
            "LayoutExoplayerControlViews", "LowBalancePopup", "RechargeDetailedPopup"
        )
        for (name in names) {
            val type = Class.forName("app.taltavan.databinding.${name}Binding")
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            // Filtering on declaringClass keeps only the binding's own view fields.
            val fields = type.fields.filter { it.declaringClass == type }
            for (field in fields) assertNotNull("$name.${field.name}", field.get(binding))
        }
    }
}
