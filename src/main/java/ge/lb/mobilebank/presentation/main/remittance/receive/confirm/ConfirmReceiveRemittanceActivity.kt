/*
 * Shows the details of a remittance that is about to be received and lets the user confirm it. The
 * companion start method puts the chosen account, provider, code, amount, currency, payment id,
 * optional rate and credit-info flag into intent extras. The activity then attaches itself to its
 * presenter, which sends those values back through the ConfirmReceiveView methods implemented
 * here. Tapping the confirm button hands control to the presenter. Once the receive is confirmed,
 * the presenter calls openResultScreen, which moves to MainActivity with the result.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.MainActivity
import kotlinx.android.synthetic.main.activity_confirm_receive_remittance.*

class ConfirmReceiveRemittanceActivity: BaseActivity<ConfirmReceiveRemittancePresenter>(), ConfirmReceiveView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_receive_remittance)
        // Attached only after setContentView, because the presenter's callbacks write straight
        // into the inflated views.
        presenter.attach(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        confirmButton.setOnClickListener {
            presenter.onConfirmClicked()
        }
    }

    override fun showAccount(account: AccountModel, creditInfoDisagreed: Boolean) {
        accountNameEditText.text = account.friendlyName
        accountIbanEditText.text = account.iban
        accountBalanceEditText.text = account.balance.toString()
        // The flag means the user declined credit info, so true shows the "no" string and false
        // shows "yes".
        accountCreditInfoEditText.text = getString(if (creditInfoDisagreed) R.string.no else R.string.yes)
    }

    override fun showExchangeRate(rate: Double, accountCurrency: String, currency: String) {
        rate_exchange.visibility = View.VISIBLE
        rateTextView.visibility = View.VISIBLE

        // The shown rate is kept at one or above by swapping the currency order. A rate of 0.5 is
        // shown as 2.0000 with the account currency first. A rate of 2.5 is shown as 2.5000 with
        // the remittance currency first.
        if(rate < 1.0){
            rateTextView.text = getString(
                R.string.bank_rate_format,
                AppHelper.currencyToSymbol(accountCurrency),
                (1/rate).formatAmount(4),
                AppHelper.currencyToSymbol(currency)
            )
        } else {
            rateTextView.text = getString(
                R.string.bank_rate_format,
                AppHelper.currencyToSymbol(currency),
                (rate).formatAmount(4),
                AppHelper.currencyToSymbol(accountCurrency)
            )
        }
    }

    override fun showAmount(amount: String) {
        amountEditText.text = amount
    }

    override fun showRemittanceCode(remittanceCode: String) {
        remittanceCodeEditText.text = remittanceCode
    }

    override fun showReceiverName(name: String) {
        receiverEditText.text = name
    }

    // The result model comes from ConfirmResponseObserver and is passed on unchanged to
    // MainActivity.
    override fun openResultScreen(approveResultModel: ApproveResultModel) {
        MainActivity.start(this, approveResultModel)
    }

    companion object {
        fun start(
            context: Context,
            accountModel: AccountModel,
            remittanceProvider: RemittanceProviderModel,
            remittanceCode: String,
            amount: Double,
            currency: String,
            paymentId: String,
            rate: Double?,
            creditInfoDisagreeConfirmed: Boolean
        ) {
            // These extra keys must match the keys ReceiveRemittanceArgs reads. When rate is null,
            // getRemittanceRate gets its -1.0 default back and returns null.
            val intent = Intent(context, ConfirmReceiveRemittanceActivity::class.java)
            intent.putExtra("receive_remittance_selected_account_key", accountModel)
            intent.putExtra("remittance_provider_key", remittanceProvider)
            intent.putExtra("remittance_code_key", remittanceCode)
            intent.putExtra("amount_key", amount)
            intent.putExtra("remittance_currency", currency)
            intent.putExtra("payment_id_key", paymentId)
            intent.putExtra("remittance_rate", rate)
            intent.putExtra("credit_info_disagree_confirmed", creditInfoDisagreeConfirmed)
            context.startActivity(intent)
        }
    }
}
