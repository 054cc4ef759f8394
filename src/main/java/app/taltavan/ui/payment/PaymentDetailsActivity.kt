/*
 * Shows a top-up plan's price, talktime and free calls, then takes payment through Google Pay and
 * reports it to the backend. onCreate decodes the plan, chooses the top-up id and builds the
 * PaymentsClient before the views are filled in. Tapping the recharge row calls pay, and a
 * completed Google Pay task goes to AccountViewModel.recharge. The view model's events, collected
 * in observeEvent, drive the progress bar: a wallet balance event ends the screen with RESULT_OK,
 * while a failure only shows a toast, so the user can try again.
 */
package app.taltavan.ui.payment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.taltavan.R
import app.taltavan.common.utils.Constants
import app.taltavan.common.utils.extensions.formatByNumberDecimalRupee
import app.taltavan.common.utils.extensions.formatByNumberRupee
import app.taltavan.common.utils.extensions.toast
import app.taltavan.data.model.TopUpModel
import app.taltavan.databinding.ActivityPaymentDetailsBinding
import app.taltavan.ui.home.AccountViewModel
import app.taltavan.ui.home.AccountViewModel.AccountEvent
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Shows the plan passed as "plan" (TopUpModel as JSON) and pays it through Google Pay. A paid
 * answer is sent to the API with "topUpId"; the new balance ends the screen with RESULT_OK.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PaymentDetailsActivity : Hilt_PaymentDetailsActivity() {

    private lateinit var binding: ActivityPaymentDetailsBinding
    private val viewModel: AccountViewModel by viewModels()
    private lateinit var paymentsClient: PaymentsClient
    private lateinit var plan: TopUpModel
    /**
     * Holds -1 only until onCreate runs; without a topUpId extra it becomes the plan's own id.
     */
    private var topUpId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The plan extra must be present and valid TopUpModel JSON, because every later step reads
        // plan.
        plan = Gson().fromJson(intent.getStringExtra("plan"), TopUpModel::class.java)
        topUpId = intent.getLongExtra("topUpId", plan.id)
        paymentsClient = Wallet.getPaymentsClient(
            this, Wallet.WalletOptions.Builder().setEnvironment(Constants.PAYMENTS_ENVIRONMENT).build()
        )
        setUpToolbar()
        showPlan()
        observeEvent()
    }

    private fun setUpToolbar() {
        binding.title.text = getString(R.string.wallet_payment_details)
        // A failure while installing the action bar is logged instead of ending the screen; the
        // title text set above stays either way.
        try {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        } catch (e: Exception) {
            Timber.e(e, "setUpToolbar: Error ")
        }
    }

    private fun showPlan() {
        binding.amount.text = plan.amount.formatByNumberDecimalRupee()
        binding.talktimeAmount.text = plan.talktime.formatByNumberRupee()
        binding.freeCards.text = getString(R.string.wallet_free_calls, plan.freeCards)
        // For example, freeCards 0 hides the row, while 3 shows it with the wallet_free_calls text
        // built from 3.
        binding.freeCardParent.visibility = if (plan.freeCards != 0) View.VISIBLE else View.GONE
        binding.payableAmount.text = getString(R.string.wallet_pay_amount, plan.amount.formatByNumberDecimalRupee())
        // Nothing drives coupons, VIP, card lists or the other payment ways: only Google Pay is offered.
        listOf(
            binding.btnGiftHost, binding.vipParent, binding.bonusParent, binding.applyCouponButton,
            binding.phonePeParent, binding.otherParent, binding.upiRechargeParent, binding.qrParent,
            binding.walletParent, binding.bankParent, binding.recyclerView, binding.cardListParent,
            binding.konfettiView
        ).forEach { it.visibility = View.GONE }
        binding.gpayRadioBtn.isChecked = true
        binding.gpayParent.setOnClickListener { binding.gpayRadioBtn.isChecked = true }
        binding.rechargeParent.setOnClickListener { pay() }
    }

    /**
     * Asks Google Pay for the plan's amount; an unpaid answer (CANCELED) keeps the screen open.
     */
    private fun pay() {
        binding.progress.visibility = View.VISIBLE
        // The Google Pay sheet opens through loadPaymentData. The task is unsuccessful when the
        // user dismisses the sheet or the call fails, and that path only hides the progress bar
        // and shows a toast.
        paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(paymentRequest().toString()))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The progress bar stays visible here. Google Pay's PaymentData, as JSON, goes
                    // with topUpId to the view model, whose answer comes back as an accountEvent.
                    viewModel.recharge(topUpId, task.result.toJson())
                } else {
                    Timber.w(task.exception, "Payment not completed")
                    binding.progress.visibility = View.GONE
                    toast(getString(R.string.wallet_payment_not_completed))
                }
            }
    }

    /**
     * Builds a Google Pay API v2 request with one CARD method, tokenized through a payment gateway
     * whose parameters come from Constants. totalPrice is the plan amount with two decimals and a
     * dot under Locale.US, so 499.5 becomes "499.50" whatever the device locale is.
     */
    private fun paymentRequest(): JSONObject {
        val card = JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray(Constants.SUPPORTED_METHODS))
                .put("allowedCardNetworks", JSONArray(Constants.SUPPORTED_NETWORKS)))
            .put("tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject(Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS)))
        return JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(card))
            .put("transactionInfo", JSONObject()
                .put("totalPrice", String.format(Locale.US, "%.2f", plan.amount))
                .put("totalPriceStatus", "FINAL")
                .put("countryCode", Constants.COUNTRY_CODE)
                .put("currencyCode", Constants.CURRENCY_CODE))
    }

    private fun observeEvent() = lifecycleScope.launch {
        // CREATED keeps the collector active while the activity is in the background, so the
        // recharge answer is handled even before the screen returns to the front.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.accountEvent.collect { event ->
                when (event) {
                    is AccountEvent.Loading -> binding.progress.visibility = View.VISIBLE
                    // The recharge's answer: the wallet is credited.
                    is AccountEvent.WalletBalanceSuccess -> {
                        binding.progress.visibility = View.GONE
                        // RESULT_OK is given only once the wallet balance event arrives, not when
                        // Google Pay itself succeeds.
                        setResult(RESULT_OK)
                        finish()
                    }
                    is AccountEvent.Failure -> {
                        binding.progress.visibility = View.GONE
                        toast("" + event.error)
                        Timber.e("Error: ${event.error}")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Every menu item is reported as handled, but only the up arrow finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return true
    }
}
