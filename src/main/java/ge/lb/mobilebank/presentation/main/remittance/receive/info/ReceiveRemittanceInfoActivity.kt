/*
 * Shows a received remittance's details and lets the user accept or decline it. Navigator.start
 * packs the account, provider, code, amount, currency, payment id and optional rate into intent
 * extras, and the presenter holds those values. Each button click sends the choice to the
 * presenter, which hands everything back through navigateToResult. Accepting opens the confirm
 * screen directly, while declining opens the refusal screen with the same data.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding2.ReceiveRemittanceInfoBinding
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmReceiveRemittanceActivity
import ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal.ReceiveRemittanceInfoRefusalActivity

class ReceiveRemittanceInfoActivity : BaseActivity<ReceiveRemittanceInfoPresenter>(),
    ReceiveRemittanceInfoView {

    private var _binding: ReceiveRemittanceInfoBinding? = null
    /**
     * Throws IllegalStateException when read before onCreate inflates the layout or after
     * onDestroy clears it, instead of failing later with a null reference.
     */
    private val binding get() = _binding.let {
        checkNotNull(it) { "Cannot access _binding because it is null. Is the view visible?" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ReceiveRemittanceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter reaches this screen only through its nullable view, so it is attached
        // before the buttons that call into it are wired.
        presenter.attach(this)

        setupViews()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.btnDecline.setOnClickListener { presenter.submitDecision(false) }
        binding.btnContinue.setOnClickListener { presenter.submitDecision(true) }
    }

    override fun navigateToResult(
        confirmed: Boolean,
        account: AccountModel,
        provider: RemittanceProviderModel,
        remittanceCode: String,
        amount: Double,
        currency: String,
        paymentId: String,
        rate: Double?
    ) {
        if (confirmed) {
            // The trailing false passed to the confirm screen here is true when the same call
            // comes from the refusal screen.
            ConfirmReceiveRemittanceActivity.start(
                this,
                account,
                provider,
                remittanceCode,
                amount,
                currency,
                paymentId,
                rate,
                false
            )
        } else {
            ReceiveRemittanceInfoRefusalActivity.Navigator.start(
                context = this,
                accountModel = account,
                remittanceProvider = provider,
                remittanceCode = remittanceCode,
                amount = amount,
                currency = currency,
                paymentId = paymentId,
                rate = rate
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view hierarchy, and any later access goes through the
        // getter above and throws.
        _binding = null
    }

    // region Navigator

    companion object Navigator {

        fun start(
            context: Context,
            accountModel: AccountModel,
            remittanceProvider: RemittanceProviderModel,
            remittanceCode: String,
            amount: Double,
            currency: String,
            paymentId: String,
            rate: Double?
        ) {
            // These keys must match the ones ReceiveRemittanceInfoExtras reads, because a mismatch
            // makes its non-null reads throw.
            val intent = Intent(context, ReceiveRemittanceInfoActivity::class.java).apply {
                putExtra("receive_remittance_selected_account_key", accountModel)
                putExtra("remittance_provider_key", remittanceProvider)
                putExtra("remittance_code_key", remittanceCode)
                putExtra("amount_key", amount)
                putExtra("remittance_currency", currency)
                putExtra("payment_id_key", paymentId)
                putExtra("remittance_rate", rate)
            }
            context.startActivity(intent)
        }
    }

    // endregion
}
