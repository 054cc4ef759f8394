/*
 * A bottom sheet with a mobile number field and a button. Pressing the button checks the trimmed
 * input locally, sends it through the repository, and dismisses the sheet on success. Any
 * dismissal then notifies the listener given to setListener.
 */
package app.taltavan.ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.taltavan.R
import app.taltavan.common.utils.Resource
import app.taltavan.common.utils.extensions.toast
import app.taltavan.data.repository.home.HomeRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Asks for a 10-digit mobile number and sends it through the API, which stores it on the user
 * (no SMS code).
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class VerifyNumberSheet : Hilt_VerifyNumberSheet() {

    @Inject
    lateinit var repository: HomeRepository

    private var listener: BottomSheetDialogListener? = null

    fun setListener(listener: BottomSheetDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_verify_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mobileInput = view.findViewById<EditText>(R.id.mobile_input)
        view.findViewById<MaterialButton>(R.id.verify_button).setOnClickListener {
            val mobile = mobileInput.text.toString().trim()
            // The whole text must be exactly ten ASCII digits. For example, " 9876543210 " passes
            // after trimming, while "+919876543210" or "98765 43210" shows the field error and
            // sends nothing.
            if (!mobile.matches(Regex("\\d{10}"))) {
                mobileInput.error = getString(R.string.invalid_mobile_number)
                return@setOnClickListener
            }
            // Launched in the view's lifecycle scope, so the request is cancelled if the sheet's
            // view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                when (val result = repository.updateMobile(mobile)) {
                    is Resource.Success -> {
                        toast(getString(R.string.number_verified))
                        // Dismissing goes through onDismiss, so the listener also hears about a
                        // successful verification.
                        dismiss()
                    }
                    is Resource.Error -> toast(result.message ?: getString(R.string.error_unknown))
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onBottomSheetDismissed()
    }

    interface BottomSheetDialogListener {
        fun onBottomSheetDismissed()
    }

    companion object {
        fun newInstance() = VerifyNumberSheet()
    }
}
