package app.taltavan.ui.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.taltavan.ui.livestreaming.bottomsheet.CouponAppliedSheet

/**
 * Announces the signup bonus ("bonusAmt", a Long) with CouponAppliedSheet and closes with it.
 */
class SignupBonusNotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the restored sheet gets its listener back here.
        val sheet = supportFragmentManager.findFragmentByTag(TAG) as? CouponAppliedSheet
            ?: CouponAppliedSheet.newInstance(intent.getLongExtra("bonusAmt", 0))
                .also { it.show(supportFragmentManager, TAG) }
        sheet.listener = object : CouponAppliedSheet.BottomSheetDialogListener {
            override fun onBottomSheetDismissed() {
                if (!isChangingConfigurations) finish()
            }
        }
    }

    companion object {
        private const val TAG = "CouponAppliedSheet"
    }
}
