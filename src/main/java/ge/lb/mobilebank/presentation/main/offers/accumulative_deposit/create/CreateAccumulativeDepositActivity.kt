/*
 * Screen for opening an accumulative deposit that acts as the view of a term-deposit create
 * presenter. It forwards each user input to the presenter: the currency and term choices, the
 * deposit name, the amount and the source account. It then renders what the presenter pushes back,
 * such as the currency and pricing lists, the chosen account, the exchange rate, validation
 * messages and the submit button state. Account selection goes out to SelectAccountActivity under
 * request code 1029 and returns through onActivityResult. navigateToConfirm hands the resulting
 * deposit, payment and optional rate models to the term-deposit confirmation screen.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmTermDepositActivity
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.TermDepositCreatePresenter
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.TermDepositCreateView
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

import kotlinx.android.synthetic.main.activity_create_accumulative_deposit.*

class CreateAccumulativeDepositActivity : BaseActivity<TermDepositCreatePresenter>(), TermDepositCreateView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_accumulative_deposit)
        // Views and listeners are wired before the presenter is attached, so any show call it
        // makes on attach finds the widgets and listeners ready.
        setupViews()
        presenter.attach(this)
    }

    override fun showCurrencies(allowedCurrency: List<String>) {
        // The mapping keeps order, so a spinner position equals the index into allowedCurrency
        // that setCurrencyIndex later receives.
        val spinnerItems = allowedCurrency.mapTo(
            mutableListOf()
        ) { currencyToSymbol(it) }

        spinner_currencies.adapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            spinnerItems
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    override fun showPricings(pricingInfo: List<OpenDepositPricingModel>) {
        val spinnerItems = mutableListOf<String>()
        // Each pricing becomes one label built from its term in months and its interest rate
        // passed through formatAmount(2), in the same order as pricingInfo.
        val spinnerAdapterItems = pricingInfo.map {
            getString(
                R.string.deposit_period_percent_value,
                it.termInMonth,
                it.interestRate.formatAmount(2)
            )
        }

        spinnerItems += spinnerAdapterItems

        // The wrapper puts a hint row at position 0, so each real pricing sits one position later
        // than its index in pricingInfo, which the selection listener undoes.
        spinner_lists.adapter = NothingSelectedSpinnerAdapter(
            ArrayAdapter(
                this,
                R.layout.special_spinner_arrow_no_padding,
                spinnerItems
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            },
            R.layout.special_spinner_nothing_selected_arrow_hint_style,
            this,
            getString(R.string.select_deposit_date)
        )
    }

    override fun showAccountPicker() {
        // The picker's result comes back to onActivityResult under the same request code 1029.
        SelectAccountActivity.start(
            this,
            "TRN_DEPO_ACCUMULATIVE_REGISTER",
            false,
            requestCode = 1029
        )
    }

    override fun showAccount(account: AccountModel) {
        labelSourceAccounts.visibility = View.VISIBLE

        AccountViewHelper.bindTransferAccount(account,
            tvAccountAlias, tvAccountBalance, tvAccountNumber,
            ivIconAccount,
            listOf(ivTickStar1, ivTickStar2, ivTickStar3))

        // After binding, the account icon is hidden for accounts that are not primary.
        if (!account.primary) {
            ivIconAccount.visibility = View.GONE
        }
    }

    override fun showExchangeRate(rate: CalculatedExchangeRateModel) {
        tvExchangeRate.visibility = View.VISIBLE
        // The larger of the two rates is shown, and the currency order follows the chosen branch.
        // For example, exchangeRate 0.37 and reverseExchangeRate 2.70 take the first branch,
        // putting buyCurrency first with 2.7000. Equal rates fall to the else branch.
        if (rate.reverseExchangeRate > rate.exchangeRate) {
            tvExchangeRate.text = getString(
                R.string.bank_rate_format,
                currencyToSymbol(rate.buyCurrency),
                rate.reverseExchangeRate.formatAmount(4),
                currencyToSymbol(rate.sellCurrency)
            )
        } else {
            tvExchangeRate.text = getString(
                R.string.bank_rate_format,
                currencyToSymbol(rate.sellCurrency),
                rate.exchangeRate.formatAmount(4),
                currencyToSymbol(rate.buyCurrency)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and unknown request codes are ignored, so the presenter keeps its
        // previous account.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // account picked in SelectAccountActivity
                1029 -> {
                    // Each !! throws if the intent, its extras or the "product" entry is missing,
                    // and the cast throws if the entry is not an AccountModel.
                    val account = data!!.extras!!.getTransferAccount(
                        "product"
                    )!! as AccountModel

                    presenter.setAccount(account)
                }
            }
        }
    }

    override fun clearExchangeRate() {
        tvExchangeRate.visibility = View.GONE
    }

    // The add-account row is visible only between showNoAccount and clearAccount; neither method
    // touches the bound account views.
    override fun showNoAccount() {
        rowAddAccount.visibility = View.VISIBLE
    }

    override fun clearAccount() {
        rowAddAccount.visibility = View.GONE
    }

    // The presenter alone decides when submitting is allowed; the click handler does not check
    // this flag itself.
    override fun setSubmitEnabled(enabled: Boolean) {
        buttonSubmit.isEnabled = enabled
    }

    override fun showCurrencyMismatch() {
        showMessage(
            getString(R.string.deposit_currency_pair_validation_text)
        )
    }

    override fun showMinAmountError(amount: Double, currency: String) {
        val message = getString(
            R.string.deposit_min_amount,
            amount.formatAmount(2),
            currency
        )
        showMessage(message)
    }

    override fun navigateToConfirm(
        openDeposit: RegisterOpenDepositModel,
        payment: PaymentModel,
        confirmationModel: CalculatedExchangeRateModel?
    ) {
        ConfirmTermDepositActivity.navigate(
            this,
            openDeposit,
            payment,
            confirmationModel
        )
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Both the add-account row and the bound account label open the same picker through the
        // presenter.
        rowAddAccount.setOnClickListener {
            onPrimaryRowClick(it)
        }

        labelSourceAccounts.setOnClickListener {
            onSecondaryRowClick(it)
        }

        // Unlike the pricing spinner, this one has no hint row, so the position is passed through
        // unchanged.
        spinner_currencies.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.setCurrencyIndex(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        buttonSubmit.setOnClickListener {
            onSubmitClick(it)
        }

        editTextName.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint label switches between two colour lists depending on whether the field
                // is empty. The presenter always receives a string, empty when the text is null.
                if (s != null) {
                    if (s.isNotEmpty()){
                        tilNameAmount.setDefaultHintTextColor(ContextCompat.getColorStateList(this@CreateAccumulativeDepositActivity, R.color.loan_mortgage_til_label))
                    } else {
                        tilNameAmount.setDefaultHintTextColor(ContextCompat.getColorStateList(this@CreateAccumulativeDepositActivity, R.color.loan_mortgage_til_label_collapsed))
                    }
                }
                presenter.setDepositName(s?.toString() ?: "")
            }
        })

        editTextAmount.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()){
                        tilAmount.setDefaultHintTextColor(ContextCompat.getColorStateList(this@CreateAccumulativeDepositActivity, R.color.loan_mortgage_til_label))
                    } else {
                        tilAmount.setDefaultHintTextColor(ContextCompat.getColorStateList(this@CreateAccumulativeDepositActivity, R.color.loan_mortgage_til_label_collapsed))
                    }
                }
                // Every text change pushes a freshly parsed amount, so the presenter's value never
                // lags behind the field.
                presenter.setAmount(getAmount())
            }
        })

        editTextAmount.filters = arrayOf<InputFilter>(DecimalInputFilter(13, 2))
        // Setting the default name fires the watcher added above, so the presenter already holds
        // the default name and the label colour is set before the user types.
        editTextName.setText(R.string.open_accumulative_deposit_my_accumulative_deposit)

        spinner_lists.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            // The hint row yields -1 and the first real pricing at position 1 yields 0, so the
            // presenter must accept -1 as "no term chosen".
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position 0 is the "nothing selected" hint row
                presenter.setPricingIndex(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun onPrimaryRowClick(v: View) {
        presenter.onAccountPickerClicked()
    }

    private fun onSecondaryRowClick(v: View) {
        presenter.onAccountPickerClicked()
    }

    private fun onSubmitClick(v: View) {
        presenter.onNextClicked()
    }

    private fun getAmount(): Double {
        // Grouping commas are stripped before parsing, so "1,250.50" becomes 1250.5. Empty or
        // unparsable text gives 0.0 instead of throwing.
        val amountValue = editTextAmount.text.toString().trim().replace(",", "")

        if (amountValue.isEmpty()) {
            return 0.0
        }

        return amountValue.toDoubleOrNull() ?: 0.0
    }

    companion object {

        /**
         * The extra key must match the one DepositInfoReader reads, or that reader's !! will throw
         * when it looks up the deposit info.
         */
        fun start(context: Context, info: OpenDepositInfoModel) {
            val intent = Intent(context, CreateAccumulativeDepositActivity::class.java)
            intent.putExtra("term_deposit_info_key", info)
            context.startActivity(intent)
        }
    }
}
