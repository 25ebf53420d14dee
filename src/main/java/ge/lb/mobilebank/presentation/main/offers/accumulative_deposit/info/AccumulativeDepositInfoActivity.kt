/*
 * Shows the conditions of the accumulative deposit product and lets the user call, send an email
 * or ask to open the deposit. It reuses the term-deposit presenter, view contract and adapter, and
 * tells them which product to use through getSelectedTerm. onCreate inflates the layout and wires
 * the views before it attaches the presenter. The presenter then answers with showPricing to fill
 * the screen, showInfo to move on to deposit creation, or one of the two error methods. The call
 * and email actions read the phone number and the address from the text of their own views.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.info

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import app.feature.base.BaseActivity

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.deposit.DepositProductType
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.presentation.custom.BulletTextView
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create.CreateAccumulativeDepositActivity
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoAdapter
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoPresenter
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoView

import kotlinx.android.synthetic.main.activity_accumulative_deposit_info.*

class AccumulativeDepositInfoActivity: BaseActivity<TermDepositInfoPresenter>(), TermDepositInfoView {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccumulativeDepositInfoActivity::class.java))
        }
    }

    private lateinit var adapter: TermDepositInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accumulative_deposit_info)
        // Views and listeners are set up before attach, so any view callback that attach triggers
        // finds the toolbar, listeners and layout manager in place.
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The text and its icon run the same action and log the same event, so both are counted as
        // one contact channel.
        tv_call.setOnClickListener {
            logEvent("app_accumulativedeposit_mob")
            requestCallPermission()
        }
        iv_call_phone.setOnClickListener {
            logEvent("app_accumulativedeposit_mob")
            requestCallPermission()
        }
        tv_email.setOnClickListener {
            logEvent("app_accumulativedeposit_mail")
            sendEmail()
        }
        iv_send_email.setOnClickListener {
            logEvent("app_accumulativedeposit_mail")
            sendEmail()
        }
        b_request.setOnClickListener {
            logEvent("app_accumulativedeposit_requset_btn")
            presenter.onOpenDepositClicked()
        }
        rv_term_deposit.layoutManager = LinearLayoutManager(this)
        iv_effective_interest_rate_info.setOnClickListener { showMessage(getString(R.string.effective_interest_rate_info)) }
    }

    // Returns the ACCUMULATIVE type, so the shared term-deposit contract works on this product.
    override fun getSelectedTerm(): Int {
        return DepositProductType.ACCUMULATIVE
    }

    private fun requestCallPermission() {
        // The variable is declared before it is assigned so that the subscriber lambda can capture
        // it and dispose its own subscription.
        var disposable: Disposable? = null
        disposable = RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe { isGranted ->
            if (isGranted) {
                // ACTION_CALL dials at once and needs CALL_PHONE, which is why it only runs on a
                // grant. If permission is denied, nothing happens.
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${tv_call.text}")
                startActivity(intent)
            }
            // The request is one-shot, so the subscription is released after the first result
            disposable?.dispose()
        }
    }

    private fun sendEmail() {
        // SENDTO with a mailto URI sends the chooser only to email apps, addressed to the text
        // shown in tv_email.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${tv_email.text}")))
    }

    override fun showPricing(infoModel: OpenDepositInfoModel, effectivePricingInfo: List<OpenDepositPricingModel>, locale: String?) {
        // Allowed currencies are joined with commas, so GEL and USD become "GEL, USD" in the
        // description.
        tv_description.text = getString(R.string.basic_condition_2, infoModel.allowedCurrency.joinToString(", "))
        val minAmountTitle = getString(R.string.open_accumulative_deposit_info_min_amount, infoModel.minAmount.toString())
        val maxAmountTitle = getString(R.string.open_accumulative_deposit_info_max_amount, infoModel.maxAmount.toString())
        ll_main_info.addView(BulletTextView(this, minAmountTitle))
        ll_main_info.addView(BulletTextView(this, maxAmountTitle))
        val receiveInterestAtMaturity = getString(R.string.open_accumulative_deposit_info_receive_interest_at_maturity)
        ll_attention.addView(BulletTextView(this, receiveInterestAtMaturity))
        val addMinAmount = getString(R.string.open_accumulative_deposit_info_add_min_amount)
        ll_replenish.addView(BulletTextView(this, addMinAmount))
        // The replenish section reuses the maximum-amount bullet built for the main info.
        ll_replenish.addView(BulletTextView(this, maxAmountTitle))
        // A non-empty rsPricing picks the adapter list. This branch needs a non-null locale,
        // because of the !! below.
        val isInternetBank = infoModel.dashboardPricing.rsPricing.isNotEmpty()
        if (isInternetBank) {
            adapter = TermDepositInfoAdapter(infoModel.dashboardPricing, locale!!)
            rv_term_deposit.adapter = adapter
            adapter.setItems(infoModel.dashboardPricing.interneBankPricing)
            rv_term_deposit.isVisible = true
        } else {
            ll_interest_rate_group.isVisible = true
            // Rates are grouped by currency and each group shows only its highest rate. For
            // example, USD 1.5, USD 2.0 and GEL 9 give two bullets, USD with 2.0 and GEL with 9.
            val interestRateGroup = infoModel.pricingInfo.groupBy { it.currency }
            interestRateGroup.forEach { currencyKey ->
                val maxRateAmount = currencyKey.value.maxByOrNull { it.interestRate }?.interestRate?.formatAmount(2)
                val currency = getString(R.string.interest_rate_per_currency, currencyKey.key, maxRateAmount)
                ll_interest_rate_group.addView(BulletTextView(this, currency))
            }
        }
        // Each effective pricing entry adds one bullet to the cancellation section, formatted to
        // two decimals.
        effectivePricingInfo.forEach {
            val currency = getString(R.string.cancellation_rate, it.currency, it.interestRate.formatAmount(2))
            ll_cancellation_rate.addView(BulletTextView(this, currency))
        }
        // Premature-cancellation rates use the same string format but go into their own container.
        infoModel.prematureCancellationInterestRate.forEach {
            val currency = getString(R.string.cancellation_rate, it.currency, it.rate.formatAmount(2))
            ll_eternity_cancellation_rate.addView(BulletTextView(this, currency))
        }
        // The content becomes visible only after every section has been filled.
        ll_content.isVisible = true
    }

    override fun showInfo(model: OpenDepositInfoModel?) {
        // A null model is ignored. Otherwise the creation screen opens with the loaded model.
        model?.let {
            CreateAccumulativeDepositActivity.start(this, it)
        }
    }

    // Both error callbacks go through showDialogAndClose and differ only in their message.
    override fun showDefaultError() {
        showDialogAndClose(getString(R.string.default_network_error))
    }

    override fun showNetworkError() {
        showDialogAndClose(getString(R.string.network_error))
    }
}
