/*
 * A bottom sheet that builds one check box per language fetched from the repository, prechecking
 * those whose ids were passed in, and posts the checked ids when save is pressed. The ids travel
 * as a LongArray argument written by newInstance and read in onViewCreated. Each check box keeps
 * its language id in its tag, which the save handler reads back. A successful save dismisses the
 * sheet, and dismissal notifies any listener given to setListener.
 */
package app.taltavan.ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.children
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
 * Lists the language catalogue as check boxes (the ones in selectedLanguages checked) and saves
 * the checked ids through the API. Only the language list exists here; isInterest and
 * selectedInterests are accepted for the caller's form.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class InterestAndLanguage : Hilt_InterestAndLanguage() {

    @Inject
    lateinit var repository: HomeRepository

    private var listener: BottomSheetDialogListener? = null

    fun setListener(listener: BottomSheetDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_language, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val languages = view.findViewById<LinearLayout>(R.id.language_container)
        // A fragment created without these arguments gets an empty array, so nothing is
        // prechecked.
        val selected = arguments?.getLongArray(SELECTED_LANGUAGES) ?: LongArray(0)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repository.getLanguages()
            // An error shows its message, or a generic one. The list below is built from whatever
            // data the result holds, and nothing is added when that data is null.
            if (result is Resource.Error) toast(result.message ?: getString(R.string.error_unknown))
            result.data?.forEach { language ->
                languages.addView(CheckBox(requireContext()).apply {
                    text = language.name
                    // The id is stored boxed as a Long, which the save handler casts back with
                    // it.tag as Long.
                    tag = language.id
                    isChecked = language.id in selected
                })
            }
        }
        view.findViewById<MaterialButton>(R.id.language_save).setOnClickListener {
            // Only CheckBox children are read, in view order, which is the order the catalogue
            // returned. For example, with languages 3 and 7 checked, ids is [3, 7].
            val ids = languages.children.filterIsInstance<CheckBox>().filter { it.isChecked }
                .map { it.tag as Long }.toList()
            // Saving with nothing checked is refused before any request is made.
            if (ids.isEmpty()) {
                toast(getString(R.string.select_one_language))
                return@setOnClickListener
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // On an error the sheet stays open, so the user can change the selection and save
                // again.
                when (val result = repository.updateLanguages(ids)) {
                    is Resource.Success -> dismiss()
                    is Resource.Error -> toast(result.message ?: getString(R.string.error_unknown))
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether after a save or by the user, but only if a listener was
        // set.
        listener?.onBottomSheetDismissed()
    }

    interface BottomSheetDialogListener {
        fun onBottomSheetDismissed()
    }

    companion object {
        private const val SELECTED_LANGUAGES = "selectedLanguages"

        fun newInstance(
            isInterest: Boolean,
            selectedInterests: ArrayList<String>,
            selectedLanguages: ArrayList<Long>
        ): InterestAndLanguage {
            val fragment = InterestAndLanguage()
            fragment.arguments = Bundle().apply {
                // For example, selectedLanguages [3, 7] becomes a LongArray in the bundle and
                // prechecks those two languages.
                putLongArray(SELECTED_LANGUAGES, selectedLanguages.toLongArray())
            }
            return fragment
        }
    }
}
