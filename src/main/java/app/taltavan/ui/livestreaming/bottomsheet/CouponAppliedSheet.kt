/*
 * Shows a fixed-width dialog announcing a bonus amount, which closes itself after a short
 * countdown or when either progress view is tapped. newInstance stores the amount in the arguments
 * bundle, onCreate reads it back before any view exists, and onViewCreated then fills the inflated
 * binding with the text, font and timer. Every close request goes through dismissFragmentSafely,
 * and onDismiss then notifies the optional listener. Callers set that listener as a plain property
 * after construction.
 */
package app.taltavan.ui.livestreaming.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.taltavan.R
import app.taltavan.common.utils.Helper
import app.taltavan.databinding.CouponAppliedSheetBinding
import com.uzairiqbal.circulartimerview.CircularTimerListener
import com.uzairiqbal.circulartimerview.TimeFormatEnum
import timber.log.Timber

class CouponAppliedSheet : DialogFragment() {
    private lateinit var binding: CouponAppliedSheetBinding

    /**
     * Stays -1 only when no arguments bundle was set; a bundle without the key makes getLong
     * return 0 instead.
     */
    private var bonusAmount: Long = -1

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, whether from the timer finishing or from a tap.
        listener?.onBottomSheetDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            bonusAmount = it.getLong(BONUS_AMOUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponAppliedSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        onClicks()
        handleCircularProgress()
        showText()
        changeFont()
    }

    private fun showText() {
        val mainText = "Congratulations \u20B9${bonusAmount} bonus added in talktime."
        binding.mainText.text = mainText
    }

    override fun onResume() {
        super.onResume()
        // Set the dialog to a fixed 330dp width and wrap its height
        setHeightAndWidth()
    }

    private fun setHeightAndWidth() {
        // requireContext throws when the fragment is detached, so failures here are logged rather
        // than crashing.
        try {
            val params = dialog?.window?.attributes
            params?.width = Helper.dpToPx(requireContext(), 330f)
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            dialog?.window?.attributes = params
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun changeFont() {
        val font = ResourcesCompat.getFont(requireContext(), R.font.rb)
        binding.mainText.typeface = font
    }

    var listener: BottomSheetDialogListener? = null

    private fun handleCircularProgress() {
        val progressCircular = binding.progressCircular
        val circularProgressBarCross = binding.circularProgressBarCross
        // Starts the countdown ring from empty before the timer begins driving it.
        progressCircular.setProgress(0f)

        progressCircular.setOnClickListener {
            dismissFragmentSafely()
        }
        circularProgressBarCross.setOnClickListener {
            dismissFragmentSafely()
        }

        progressCircular.setCircularTimerListener(
            object : CircularTimerListener {
                override fun updateDataOnTick(remainingTimeInMs: Long): String {
                    // Integer division maps 2500 ms remaining to 0 and 1000 ms to 75, then 125 at
                    // zero, so the cross ring fills as time runs out; the label shows whole
                    // seconds, e.g. 2500 → "2".
                    circularProgressBarCross.progress = (125 - remainingTimeInMs / 20).toFloat()
                    return "${(remainingTimeInMs / 1000)}"
                }

                override fun onTimerFinished() {
                    dismissFragmentSafely()
                }
            },
            2500,
            TimeFormatEnum.MILLIS,
            10
        )

        // Must run after the listener is registered so that every tick and the finish callback are
        // delivered.
        progressCircular.startTimer()
    }

    private fun dismissFragmentSafely() {
        // Check if the fragment is currently attached to its host before dismissing
        if (isAdded && !isRemoving) {
            try {
                dismiss() // Safely dismiss the fragment
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            context?.let { Toast.makeText(it, "Cannot dismiss at this time.", Toast.LENGTH_SHORT).show() }
        }
    }

    private fun onClicks() {

    }

    // Interface to communicate with the activity/fragment that hosts this sheet
    interface BottomSheetDialogListener {
        fun onBottomSheetDismissed()
    }

    companion object {
        private const val BONUS_AMOUNT = "bonusAmount"

        /**
         * The listener is not stored in the arguments, so it is null on any instance the system
         * recreates and must be set again.
         */
        fun newInstance(
            bonusAmount: Long,
        ): CouponAppliedSheet {
            val fragment = CouponAppliedSheet()
            val args = Bundle()
            args.putLong(BONUS_AMOUNT, bonusAmount)
            fragment.arguments = args

            return fragment
        }
    }
}
