/*
 * A bottom-sheet dialog that shows top-up plans in a three-column grid, along with the user's
 * balance and a message, and opens the payment screen for a chosen plan. onViewCreated builds the
 * grid before it starts event collection and requests plans, so AccountEventCollector can append
 * the loaded plans to rechargeAdapter. A payment result of RESULT_OK sets
 * UserAccountFragment.refresh, runs onSuccess and dismisses. Constructor arguments are kept only
 * in fields, so a dialog recreated through the no-argument constructor has all of them null.
 */
package app.taltavan.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.taltavan.R
import app.taltavan.adapters.RechargeAdapter
import app.taltavan.common.utils.extensions.formatByNumberRupee
import app.taltavan.common.utils.extensions.toast
import app.taltavan.data.model.Balance
import app.taltavan.data.model.TopUpModel
import app.taltavan.data.model.VideoDetailModel
import app.taltavan.databinding.RechargeDetailedPopupBinding
import app.taltavan.ui.chat.ChatActivity
import app.taltavan.ui.home.AccountViewModel
import app.taltavan.ui.home.UserAccountFragment
import app.taltavan.ui.login.LoginActivity
import app.taltavan.ui.payment.PaymentDetailsActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RechargeDialog() : Hilt_RechargeDialog() {


    private var _binding: RechargeDetailedPopupBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, so it may only be read after
     * onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AccountViewModel>()

    private var data: VideoDetailModel? = null
    private var balance: Balance? = null
    private var rechargeText: String? = null
    private var profilePic: String? = null
    private var onSuccess: (() -> Unit)? = null
    /**
     * Internal so AccountEventCollector can add loaded plans; it stays null until setupRv runs.
     */
    internal var rechargeAdapter: RechargeAdapter? = null
    private var rate: Int? = null

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            UserAccountFragment.refresh = true

            onSuccess?.invoke()
            this.dismiss()
        }


    }

    /**
     * Callers use this form, which delegates to the no-argument constructor that the fragment
     * framework needs for recreation.
     */
    constructor(
        data: VideoDetailModel?,
        balance: Balance?,
        profilePic: String?,
        rechargeText: String? = null,
        rate: Int? = null,
        onSuccess: () -> Unit,
    ) : this() {
        this.data = data
        this.balance = balance
        this.profilePic = profilePic
        this.rechargeText=rechargeText
        this.onSuccess=onSuccess
        this.rate = rate
    }

    @Suppress("PROTECTED_SETTER_FROM_PUBLIC")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // declaring style
        this.setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = RechargeDetailedPopupBinding.inflate(inflater, container, false)
        // Expands the sheet fully once shown, so the whole plan grid is visible without dragging;
        // if the sheet view is not found, the default state is kept.
        dialog!!.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View?>(app.tm.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRv must run before observeEvent and getTopUpPlans, so that plans arriving from the
        // view model find a non-null adapter.
        setupRv()
        showPic()
        observeEvent()
        showMessage()
        setBalance()
        onClicks()

        viewModel.getTopUpPlans()
    }

    /**
     * Each later check overwrites the earlier text, so the precedence is rechargeText, then the
     * ChatActivity message, then the explicit rate, then the rate from data. For example, data
     * with a rate plus rechargeText "X" shows "X".
     */
    private fun showMessage() {
        if (data !=null){
            val rate=data!!.getRate()
            binding.message.text = getString(R.string.recharge_message_with_rate).format(rate.toString())
        }

        if (this.rate!=null){
            binding.message.text = getString(R.string.recharge_message_with_rate).format(rate.toString())
        }
        if (this.activity != null){
            if (activity is ChatActivity){
                binding.message.text=getString(R.string.recharge_message)
            }
        }
        if (rechargeText!=null){
            binding.message.text=rechargeText
        }
    }

    private fun setupRv() {
        // Three plan cards per row.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rv.layoutManager = layoutManager

        rechargeAdapter = RechargeAdapter(listener = object: RechargeAdapter.ItemClickListener {
            override fun onItemClick(item: TopUpModel) {
                val intent = Intent(requireContext(), PaymentDetailsActivity::class.java)
                intent.putExtra("topUpId", item.id)
                intent.putExtra("plan", Gson().toJson(item))

                // The payment screen is launched first. Outside ChatActivity, or with no activity
                // attached, the dialog is then dismissed and onSuccess runs at once, while inside
                // ChatActivity it stays open until the result arrives.
                launcher.launch(intent)
                if (this@RechargeDialog.activity != null) {
                    if (this@RechargeDialog.activity !is ChatActivity) {
                        dismiss()
                        onSuccess?.invoke()
                    }
                }else{
                    dismiss()
                    onSuccess?.invoke()
                }
            }
        })

        rechargeAdapter!!.directClick = true
        binding.rv.adapter = rechargeAdapter

    }

    private fun showPic() {

        // The avatar is loaded whenever a URL was passed; it may be hidden just below in
        // ChatActivity or the new UI.
        if (profilePic!=null){
            Glide.with(requireContext()).load(profilePic)
                .into(binding.streamerAvatar)
        }

        if (this.activity != null){
            if (activity is ChatActivity){
                binding.streamerAvatar.visibility =View.GONE
            }
        }


        if (LoginActivity.isNewUIApp()){
            binding.streamerAvatar.visibility =View.GONE
            binding.message.gravity =Gravity.CENTER
        }

    }

    private fun onClicks() {

        binding.continueBtn.setOnClickListener {
            var topUpModel : TopUpModel? = null
            // The chosen plan is the first item with isSelected set; when none is selected, the
            // user gets a toast instead of the payment screen.
            rechargeAdapter?.topUpList?.firstOrNull {
                it.isSelected
            }?.let {
                topUpModel = it
            }
            if (topUpModel !=null) {

                val intent = Intent(requireContext(), PaymentDetailsActivity::class.java)
                intent.putExtra("topUpId", topUpModel!!.id)
                intent.putExtra("plan", Gson().toJson(topUpModel))

                launcher.launch(intent)
                if (this.activity != null) {
                    if (this.activity !is ChatActivity) {
                        dismiss()
                        onSuccess?.invoke()
                    }
                }else{
                    dismiss()
                    onSuccess?.invoke()
                }
            }else{
                toast(getString(R.string.please_select_a_valid_plan))
            }
        }
        // Closing notifies the caller before dismissing, in the same order used by the result
        // callback.
        binding.close.setOnClickListener {
            onSuccess?.invoke()
            dismiss()
        }

    }

    private fun observeEvent() = lifecycleScope.launch {
        // Collection restarts each time the lifecycle re-enters CREATED and is cancelled when it
        // drops below that state; each run creates a new collector bound to this dialog.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.accountEvent.collect(AccountEventCollector(this@RechargeDialog))
        }
    }



    private fun setBalance() {
        // The balance value is converted with toInt before formatByNumberRupee formats it; a null
        // Balance shows ₹0.
        binding.userBalance.text = balance?.let {
            it.balance.toInt().formatByNumberRupee()
        } ?: "₹0"
    }

}
