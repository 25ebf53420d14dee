/*
 * Shows the term deposit offer: contact links, basic conditions, interest rates, cancellation
 * rates and a button to start opening a deposit. onCreate builds the views and then attaches the
 * presenter. The presenter reads the product code from getSelectedTerm, loads the offer and passes
 * it to showPricing. showPricing fills the layouts with bullet rows and, when rsPricing exists, a
 * list backed by TermDepositInfoAdapter. The request button goes through the presenter, which
 * calls showInfo to open CreateTermDepositActivity with the loaded model.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.deposit.DepositProductType
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.presentation.custom.BulletTextView
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.CreateTermDepositActivity
import kotlinx.android.synthetic.main.activity_term_deposit_info.*

class TermDepositInfoActivity : BaseActivity<TermDepositInfoPresenter>(), TermDepositInfoView {

    // Created only in showPricing, and only when rsPricing is non-empty; otherwise it is never
    // set.
    private lateinit var adapter: TermDepositInfoAdapter

    companion object {
        /**
         * Starts the screen with no extras; everything it shows is loaded by the presenter after
         * attach.
         */
        fun start(context: Context) {
            val intent = Intent(context, TermDepositInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_term_deposit_info)
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(tdTb)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The phone label and icon share one handler, as do the email pair below, and each pair
        // logs the same event name.
        tdTvPhone.setOnClickListener {
            logEvent("app_deposite_term_mob")
            requestCallPermission()
        }

        tdImvPhone.setOnClickListener {
            logEvent("app_deposite_term_mob")
            requestCallPermission()
        }

        tdTvEmail.setOnClickListener {
            logEvent("app_deposite_term_mail")
            sendEmail()
        }

        tdImvEmail.setOnClickListener {
            logEvent("app_deposite_term_mail")
            sendEmail()
        }

        tdBtnRequest.setOnClickListener {
            logEvent("app_deposite_term_requestbtn")
            presenter.onOpenDepositClicked()
        }

        tdRv.layoutManager = LinearLayoutManager(this)
        tdTvtInterneBanktInfo.setOnClickListener {
            val message = getString(R.string.effective_interest_rate_info)
            showMessage(message)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCallPermission() {
        // The returned subscription is not kept. If the user denies CALL_PHONE, the callback gets
        // false and nothing happens.
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe { isRequested ->
                if (isRequested) {
                    val callIntent = Intent(Intent.ACTION_CALL).apply {
                        // Dials whatever text the phone label shows, so that label must hold a
                        // dialable number.
                        data = Uri.parse("tel:${tdTvPhone.text}")
                    }
                    startActivity(callIntent)
                }
            }
    }

    // Product code of the term deposit
    override fun getSelectedTerm(): Int {
        // The presenter reads this to choose which product to load, to set productCode on the
        // loaded info and to query effective pricing.
        return DepositProductType.TERM
    }

    private fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${tdTvEmail.text}")
        }
        startActivity(emailIntent)
    }

    override fun showPricing(
        infoModel: OpenDepositInfoModel,
        effectivePricingInfo: List<OpenDepositPricingModel>,
        locale: String?
    ) {

        tdTvtMinAmount.text = getString(R.string.basic_condition_2, infoModel.allowedCurrency.joinToString(", "))
        // minAmount is truncated, not rounded: 999.99 shows as 999.
        tdTvMaxAmount.text = getString(R.string.basic_condition_4, infoModel.minAmount.toInt())
        tdLlCapitalization.addView(BulletTextView(this, getString(R.string.accrual_period_end)))
        tdLlCapitalization.addView(BulletTextView(this, getString(R.string.accrual_period_month)))
        // For each currency, the shortest and longest terms form the range text; for terms of 3, 6
        // and 24 months it shows 3 and 24. Each call appends rows and never clears these layouts.
        for (pricingModel in infoModel.pricingInfo.groupBy { it.currency }) {
            val min = pricingModel.value.minByOrNull { it.termInMonth }?.termInMonth
            val max = pricingModel.value.maxByOrNull { it.termInMonth }?.termInMonth
            val text = getString(R.string.basic_condition_3_sub, pricingModel.key, min, max)
            tdLlTermSubtext.addView(BulletTextView(this, text))
        }
        // A non-empty rsPricing selects the list layout, and locale must then be non-null or the
        // !! throws.
        if ((infoModel.dashboardPricing.rsPricing.isNotEmpty())) {
            adapter = TermDepositInfoAdapter(infoModel.dashboardPricing, locale!!)
            tdRv.adapter = adapter
            // Rows come from interneBankPricing, and the adapter also reads rsPricing at the same
            // positions.
            adapter.setItems(infoModel.dashboardPricing.interneBankPricing)
            tdRv.visibility = View.VISIBLE
        } else {
            tdLlRates.visibility = View.VISIBLE
            // Fallback: one bullet per currency with its highest rate. groupBy never yields an
            // empty group, so the !! after maxByOrNull cannot fail.
            for (pricingModel in infoModel.pricingInfo.groupBy { it.currency }) {
                val interestRate =
                    pricingModel.value.maxByOrNull { it.interestRate }!!.interestRate.formatAmount(
                        2
                    )
                val text = getString(
                    R.string.interest_rate_per_currency,
                    pricingModel.key,
                    interestRate
                )

                tdLlRates.addView(BulletTextView(this, text))
            }
        }

        // Effective rates from the presenter's second request reuse the cancellation_rate format,
        // with one bullet per entry.
        effectivePricingInfo.forEach {
            tdLlEffectivePricingInfo.addView(
                BulletTextView(
                    this,
                    getString(
                        R.string.cancellation_rate,
                        it.currency, it.interestRate.formatAmount(2)
                    )
                )
            )
        }

        infoModel.prematureCancellationInterestRate.forEach {
            tdLlCancellationRate.addView(
                BulletTextView(
                    this,
                    getString(
                        R.string.cancellation_rate,
                        it.currency,
                        it.rate.formatAmount(2)
                    )
                )
            )
        }
        // The pricing card stays hidden until all the sections above are filled.
        tdCvPricing.visibility = View.VISIBLE
    }

    override fun showInfo(model: OpenDepositInfoModel?) {
        // A null model opens nothing.
        model?.let { CreateTermDepositActivity.open(this, it) }
    }

    override fun showDefaultError() {
        showDialogAndClose(getString(R.string.default_network_error))
    }

    override fun showNetworkError() {
        showDialogAndClose(getString(R.string.network_error))
    }
}
