/*
 * Runs the credit card limit step: it turns a SeekBar position into a limit amount and passes the
 * chosen limit, payment day and commission on to the contact person step. The presenter sets the
 * range through showLimitSummary and the commission through showFixedCommission. The activity
 * keeps minimumLimit, selectedLimit and fixedCommission as its own state. Releasing the SeekBar
 * asks for a new commission, and confirming ends in showRefinanceConfirmation, which reads that
 * state.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards.CreditCardsActivity
import ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson.NewCardContactPersonActivity

/**
 * Credit card limit step: the limit is picked between the minimum and the offered limit, and the
 * commission follows the picked amount.
 */
class CreditCardLimitActivity : BaseActivity<CreditLimitsPresenter>(), CreditLimitsView {

    companion object {
        /**
         * The extra keys written here must match the keys ActivityArgs reads.
         */
        fun start(
            context: Context,
            configModel: CreditCardRegistrationRsAgreementModel,
            config: NewCreditCardConfigModel
        ) {
            val intent = Intent(context, CreditCardLimitActivity::class.java)
            intent.putExtra("credit_card_registration_rs_agreement_model", configModel)
            intent.putExtra("new_credit-card_config_model", config)
            context.startActivity(intent)
        }
    }

    /**
     * The SeekBar starts at 0, so minimumLimit is the offset added to its progress;
     * showLimitSummary sets it.
     */
    private var minimumLimit = 0
    private var selectedLimit = 0
    private var fixedCommission = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_limit)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<SeekBar>(R.id.sbLimit).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Example: a minimumLimit of 500 and a progress of 1000 give a selectedLimit of
                // 1500.
                selectedLimit = minimumLimit + progress
                showLimit(selectedLimit.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The commission is requested only when the drag ends, not at each progress step,
                // so fixedCommission can lag behind selectedLimit until the presenter answers.
                presenter.fillCommission(selectedLimit)
            }
        })
        // The day of the month the card's debt is repaid (the monthly fee is due the day after).
        findViewById<Spinner>(R.id.spPaymentDay).adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, (1..28).toList())
        findViewById<TextView>(R.id.tvCardsToRefinance).setOnClickListener { presenter.openAgreement() }
        findViewById<Button>(R.id.btnContinue).setOnClickListener { presenter.confirmAgreement() }
        // Attached last, so every listener is in place before the presenter calls back into the
        // view.
        presenter.attach(this)
    }

    /**
     * Builds the registration request from the current selectedLimit and the spinner's day; the
     * spinner's items are Ints, so the cast holds. The Boolean is true when the presenter still
     * has credit cards to refinance.
     */
    override fun showRefinanceConfirmation(agreementId: String, productId: String) {
        NewCardContactPersonActivity.start(
            this,
            NewCreditCardRegisterRequest(amount = selectedLimit, paymentDay = findViewById<Spinner>(R.id.spPaymentDay).selectedItem as Int, operationId = agreementId),
            fixedCommission.toString(),
            !presenter.isCreditCardsToRefinanceEmpty(),
            productId
        )
    }

    override fun showAgreement(agreement: CreditCardRegistrationRsAgreementModel) {
        CreditCardsActivity.start(this, agreement)
    }

    override fun showTermInYears(term: Int) {
        findViewById<TextView>(R.id.tvTerm).text = term.toString()
    }

    override fun showLimit(limit: String) {
        findViewById<TextView>(R.id.tvLimit).text = limit
    }

    override fun showLimitSummary(limit: Int, minimumLimit: Int, liabilities: Double) {
        this.minimumLimit = minimumLimit
        selectedLimit = limit
        // Example: a limit of 5000 and a minimumLimit of 500 give a range of 0 to 4500 with the
        // thumb at 4500, the full offered limit. When this changes the progress, the listener
        // shows the limit again.
        findViewById<SeekBar>(R.id.sbLimit).max = limit - minimumLimit
        findViewById<SeekBar>(R.id.sbLimit).progress = limit - minimumLimit
        findViewById<TextView>(R.id.tvLiabilities).text = liabilities.toString()
    }

    override fun showFixedCommission(amount: Int) {
        // Kept so showRefinanceConfirmation can pass it on as text.
        fixedCommission = amount
        findViewById<TextView>(R.id.tvCommission).text = amount.toString()
    }
}
