/*
 * Screen for applying for a pre-approved loan: it shows the offered periods and takes an amount, a
 * payment day and a GEL account. Each user change goes to PreApprovedLoanPresenter, which answers
 * through the PreApprovedLoanView methods here. start packs the offers, the optional primary
 * account and the from-main flag into intent extras, and ExtrasReader reads them back. Both
 * spinners are wrapped in NothingSelectedSpinnerAdapter, so row 0 is a hint and real choices start
 * at position 1.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatAmountMinFraction
import ge.lb.mobilebank.presentation.helper.formatDotted
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person.PreApprovedLoanContactPersonActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import kotlinx.android.synthetic.main.activity_pre_approved_loan.*

class PreApprovedLoanActivity : BaseActivity<PreApprovedLoanPresenter>(), PreApprovedLoanView {

    companion object {
        fun start(
            context: Context,
            loanOffers: List<LoanOffersModel>,
            primaryAccount: AccountModel? = null,
            isFromMain: Boolean = false
        ) {
            // The extra keys must match the ones ExtrasReader uses; the account extra is left out
            // when null, so getParcelable there returns null.
            val intent = Intent(context, PreApprovedLoanActivity::class.java).also {
                // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one.
                it.putParcelableArrayListExtra("loan_offers_extra", ArrayList(loanOffers))
                if(primaryAccount != null) {
                    it.putExtra("loan_primary_account_extra", primaryAccount)
                }
                it.putExtra("loan_primary_is_from_main_extra", isFromMain)
            }
            context.startActivity(intent)
        }
    }

    private var loanPeriodAdapter: PreApprovedLoanPeriodAdapter? = null

    // Every edit of the amount field notifies the presenter, which reads the text back through
    // amountText.
    private val amountWatcher = object: CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onAmountCorrected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_approved_loan)
        // Listeners and adapters are built before attach, so they exist before the presenter can
        // drive them.
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        btnSubmit.setOnClickListener {
            presenter.submitRegistration()
        }

        etAmount.addTextChangedListener(amountWatcher)

        spAmountOfMonths.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the hint row, so offers are indexed by position - 1; position 3
                // selects offer 2.
                if(position > 0) {
                    presenter.onOfferSelected(position - 1)
                }
            }
        }

        val paymentDayAdapter = ArrayAdapter(
            this,
            R.layout.item_spinner_no_arrow,
            resources.getStringArray(R.array.pre_ordered_loan_payment_day)
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        spPaymentDay.adapter = NothingSelectedSpinnerAdapter(
            paymentDayAdapter,
            R.layout.special_spinner_nothing_selected_no_arrow_hint_style,
            this,
            getString(R.string.pre_approved_loan_choose_payment_day)
        )

        spPaymentDay.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if(position > 0) {
                    // Same hint offset applies here: position 1 maps to the first entry of the
                    // payment-day string array.
                    presenter.onPaymentDaySelected(paymentDayAdapter.getItem(position - 1))
                }
            }
        }

        clAccount.setOnClickListener {
            openAccountSelection()
        }
    }

    override fun showOffers(months: List<LoanOffersModel>) {
        val adapter = PreApprovedLoanPeriodAdapter(
            this,
            R.layout.item_spinner_no_arrow,
            months
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // Kept so that setAmount can later push the entered amount into this adapter for the
        // per-period warnings.
        loanPeriodAdapter = adapter

        spAmountOfMonths.adapter = NothingSelectedSpinnerAdapter(
            adapter,
            R.layout.special_spinner_nothing_selected_no_arrow_hint_style,
            this,
            getString(R.string.pre_approved_loan_choose_loan_period)
        )

        // Automatically select the option if there is only 1
        if(months.size == 1) {
            // Index 1 is the first real offer behind the hint row, and the spinner is disabled so
            // the single choice can't be changed.
            val spinner = spAmountOfMonths
            spinner.isEnabled = false
            spinner.setSelection(1)
        }
    }

    override fun showAmountWithinLimits(withinLimits: Boolean) {

        // The range text is gray when the amount fits the limits and red otherwise.
        if(withinLimits) {
            tvAmountRange.setTextColor(resources.getColor(R.color.hint_color_gray))
        } else {
            tvAmountRange.setTextColor(resources.getColor(R.color.primary_red))
        }
    }

    override fun setAmountRange(max: Double, min: Double, enableSelection: Boolean) {
        tvAmountRange.run {
            visibility = View.VISIBLE
            // The hint string receives max before min, each formatted with two fraction digits.
            text = String.format(
                getString(R.string.pre_approved_loan_amount_range_hint),
                max.formatAmountMinFraction(2),
                min.formatAmountMinFraction(2)
            )
        }

        // The max-limit label is only updated when selection is enabled; otherwise it keeps its
        // previous text.
        if(enableSelection) {
            tvMaxLimitLabel.text = getString(R.string.pre_approved_loan_limit_amount, max.formatAmountMinFraction(2))
        }
    }

    override val amountText: String? get() {
        return etAmount.text.toString()
    }

    override fun setAmount(amount: Double) {
        // The period adapter compares this amount with each offer's maxAmount when its rows are
        // next drawn; the call does nothing before showOffers creates the adapter.
        loanPeriodAdapter?.amount = amount
    }

    @SuppressLint("SetTextI18n")
    override fun showMonthlyPayment(monthlyPayment: Double) {
        // The currency symbol is always GEL's, matching the GEL-only account picker.
        tvMonthlyPaymentValue.text =
            monthlyPayment.formatAmount(2) + AppHelper.currencyToSymbol("GEL")
    }

    @SuppressLint("SetTextI18n")
    override fun showAccount(accountModel: AccountModel) {
        tvAccountNumber.setTextColor(resources.getColor(R.color.black_text_color))
        tvAccountNumber.text = accountModel.friendlyName
        // Shows the unformatted available balance followed by the symbol for the account's own
        // currency.
        tvBalance.text = accountModel.balance.availableBalance.toString() + " " + AppHelper.currencyToSymbol(accountModel.balance.currency)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        btnSubmit.isEnabled = enabled
    }

    @SuppressLint("SetTextI18n")
    override fun showApr(apr: Double) {
        tvPercentValue.text = apr.formatAmount(2) + "%"
    }

    fun openAccountSelection() {
        SelectAccountActivity.start(
            this,
            "",
            false,
            1,
            supportedCurrencies = arrayListOf("GEL")
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result with request code 1 is handled; the chosen account is read
        // under the "product" key and cast to AccountModel, and a missing one throws.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.setAccount(data?.extras?.getTransferAccount("product")!! as AccountModel)
            hideKeyboard()
        }
    }

    override fun showRegistrationConfirmation(
        registrationRequest: LoanOfferRegisterRequest,
        paymentDay: String,
        iBan: String,
        loanDue: String
    ) {

        // Passes the registration request and its display strings on to the contact-person screen.
        PreApprovedLoanContactPersonActivity.launch(
            this,
            registrationRequest,
            paymentDay,
            iBan,
            loanDue,
        )
    }

    override fun showFirstPaymentDate(millis: Long) {
        tvDayOfPayHint.run {
            visibility = View.VISIBLE
            // The first payment date arrives in milliseconds and is shown in dotted form inside
            // the day-of-pay hint.
            text = String.format(
                getString(R.string.pre_approved_loan_day_of_pay_hint),
                millis.formatDotted()
            )
        }
    }

    override fun onBackPressed() {

        // Leaving the screen happens only from the confirmation dialog's positive listener.
        showConfirmDialog(
            getString(R.string.pre_approved_loan_exit_warning),
            positiveListener = { _, _ ->
                if(presenter.isEnabled) {
                    // When the presenter reports isEnabled, MainActivity is started instead of
                    // taking a plain back step.
                    MainActivity.start(this)
                } else {
                    super.onBackPressed()
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
