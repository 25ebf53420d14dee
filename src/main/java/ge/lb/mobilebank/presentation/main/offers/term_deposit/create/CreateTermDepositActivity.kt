/*
 * Runs the screen for opening a term deposit. It forwards each user edit to the presenter: account
 * pick, payout period, currency, pricing row, deposit name, amount and submit. The presenter holds
 * the form state, since this class has no fields, and drives the screen back through
 * TermDepositCreateView calls such as showCurrencies, showPricings, showAccount, showExchangeRate
 * and setSubmitEnabled. Choosing an account is a round trip: showAccountPicker starts
 * SelectAccountActivity with request code 1029, and onActivityResult passes the returned account
 * to presenter.setAccount. onCreate wires all listeners in initViews before presenter.attach.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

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
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmTermDepositActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

class CreateTermDepositActivity : BaseActivity<TermDepositCreatePresenter>(), TermDepositCreateView {

    /**
     * Wires every input to a presenter setter. It runs once from onCreate, after setContentView
     * and before the presenter is attached.
     */
    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Both the empty placeholder and the filled account card open the picker, so an account
        // can still be changed after one is shown.
        findViewById<FrameLayout>(R.id.noAccountContainer).setOnClickListener {
            presenter.onAccountPickerClicked()
        }

        findViewById<ConstraintLayout>(R.id.accountContainer).setOnClickListener {
            presenter.onAccountPickerClicked()
        }

        // The two boxes act as a radio pair. Checking this one unchecks the other, whose listener
        // gets false and sets this box to true again; it is already true, so no further callback
        // fires. Tapping the checked box unchecks it, which checks the other, so the choice flips
        // instead of clearing. Only the box that becomes checked sends a period.
        findViewById<AppCompatCheckBox>(R.id.atMaturityCheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<AppCompatCheckBox>(R.id.monthlyCheckBox).isChecked = !isChecked
            if (isChecked) {
                presenter.setPeriod("AtMaturity")
            }
        }

        findViewById<AppCompatCheckBox>(R.id.monthlyCheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<AppCompatCheckBox>(R.id.atMaturityCheckBox).isChecked = !isChecked
            if (isChecked) {
                presenter.setPeriod("Monthly")
            }
        }

        findViewById<Spinner>(R.id.currencySpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the list passed to showCurrencies, which keeps its order
                // when mapped to symbols.
                presenter.setCurrencyIndex(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        findViewById<Button>(R.id.submitButton).setOnClickListener {
            presenter.onNextClicked()
        }

        findViewById<TextInputEditText>(R.id.depositNameEditText).addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint colour switches between the expanded and collapsed states by emptiness.
                // A null text skips the colour change but still sends an empty name.
                if (s != null)
                    if (s.isNotEmpty())
                        findViewById<TextInputLayout>(R.id.depositNameInputLayout).setDefaultHintTextColor(
                            ContextCompat.getColorStateList(this@CreateTermDepositActivity, R.color.loan_mortgage_til_label)
                        )
                    else
                        findViewById<TextInputLayout>(R.id.depositNameInputLayout).setDefaultHintTextColor(
                            ContextCompat.getColorStateList(this@CreateTermDepositActivity, R.color.loan_mortgage_til_label_collapsed)
                        )

                presenter.setDepositName(s?.toString() ?: "")
            }
        })
        findViewById<TextInputEditText>(R.id.amountEditText).addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null)
                    if (s.isNotEmpty())
                        findViewById<TextInputLayout>(R.id.amountInputLayout).setDefaultHintTextColor(
                            ContextCompat.getColorStateList(this@CreateTermDepositActivity, R.color.loan_mortgage_til_label)
                        )
                    else
                        findViewById<TextInputLayout>(R.id.amountInputLayout).setDefaultHintTextColor(
                            ContextCompat.getColorStateList(this@CreateTermDepositActivity, R.color.loan_mortgage_til_label_collapsed)
                        )

                // The amount is read back through getAmount rather than from s, so thousands
                // separators are stripped before it reaches the presenter.
                presenter.setAmount(getAmount())
            }
        })
        findViewById<TextInputEditText>(R.id.amountEditText).filters = arrayOf<InputFilter>(DecimalInputFilter(13,2))
        // The watcher is already attached, so this default name goes through onTextChanged to
        // presenter.setDepositName before presenter.attach runs.
        findViewById<TextInputEditText>(R.id.depositNameEditText).setText(R.string.my_term_deposit)

        findViewById<Spinner>(R.id.pricingSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selecting the hint row sends -1 to the presenter, while the first real pricing
                // at position 1 sends 0.
                presenter.setPricingIndex(position - 1) // the first item is the placeholder hint
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }

    /**
     * Turns the field text into a number: " 1,250.5 " becomes "1250.5" and then 1250.5. Empty or
     * unparsable text such as "." yields 0.0.
     */
    private fun getAmount(): Double {
        return findViewById<TextInputEditText>(R.id.amountEditText).text.toString().trim()
            .replace(",", "")
            .takeUnless { it == "" }?.toDoubleOrNull() ?: 0.0
    }

    override fun showAccount(account: AccountModel) {
        findViewById<ConstraintLayout>(R.id.accountContainer).visibility = View.VISIBLE

        AccountViewHelper.bindAccount(
            account,
            findViewById<TextView>(R.id.accountNameText),
            findViewById<TextView>(R.id.accountNumberText),
            findViewById<TextView>(R.id.accountBalanceText),
            findViewById<ImageView>(R.id.primaryAccountIcon),
            listOf(
                findViewById<AppCompatImageView>(R.id.firstAccountBadge),
                findViewById<AppCompatImageView>(R.id.secondAccountBadge),
                findViewById<AppCompatImageView>(R.id.thirdAccountBadge)
            )
        )

        // The primary icon is hidden for a non-primary account after binding.
        if (!account.primary) {
            findViewById<ImageView>(R.id.primaryAccountIcon).visibility = View.GONE
        }
    }

    override fun showNoAccount() {
        findViewById<FrameLayout>(R.id.noAccountContainer).visibility = View.VISIBLE
    }

    override fun showMinAmountError(minAmount: Double, currency: String) {
        // The minimum is shown with two decimals, followed by the currency passed in.
        showMessage(getString(R.string.deposit_min_amount, minAmount.formatAmount(2), currency))
    }

    override fun clearExchangeRate() {
        findViewById<TextView>(R.id.exchangeRateText).visibility = View.GONE
    }

    override fun clearAccount() {
        findViewById<FrameLayout>(R.id.noAccountContainer).visibility = View.GONE
    }

    override fun showExchangeRate(rate: CalculatedExchangeRateModel) {
        findViewById<TextView>(R.id.exchangeRateText).visibility = View.VISIBLE
        // The rate is shown in whichever direction gives the larger number. For example, with
        // exchangeRate 0.37 and reverseExchangeRate 2.70, the text uses the buy symbol, 2.7000 and
        // the sell symbol. Values are formatted to four decimals.
        if (rate.reverseExchangeRate > rate.exchangeRate) {
            findViewById<TextView>(R.id.exchangeRateText).text = getString(
                R.string.bank_rate_format,
                AppHelper.currencyToSymbol(rate.buyCurrency),
                rate.reverseExchangeRate.formatAmount(4),
                AppHelper.currencyToSymbol(rate.sellCurrency)
            )
        } else {
            findViewById<TextView>(R.id.exchangeRateText).text = getString(
                R.string.bank_rate_format,
                AppHelper.currencyToSymbol(rate.sellCurrency),
                rate.exchangeRate.formatAmount(4),
                AppHelper.currencyToSymbol(rate.buyCurrency)
            )
        }
    }

    override fun showAccountPicker() {
        // Request code 1029 must match the branch in onActivityResult that reads the chosen
        // account.
        SelectAccountActivity.Launcher.start(
            activityResultCaller = this,
            code = "TRN_DEPOSIT_OPENTERM_REGISTER",
            isPrimary = false,
            requestCode = 1029,
        )
    }

    override fun navigateToConfirm(
        openDeposit: RegisterOpenDepositModel,
        payment: PaymentModel,
        model: CalculatedExchangeRateModel?
    ) {
        ConfirmTermDepositActivity.navigate(this, openDeposit, payment, model)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result is handled, so a cancelled picker leaves the current account
        // unchanged.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                1029 -> {
                    // The result is expected to carry a transfer account under "product". The !!
                    // operators throw if the extras or that entry are absent.
                    val accountModel =
                        data!!.extras!!.getTransferAccount(
                            "product"
                        )!!
                    presenter.setAccount(accountModel as AccountModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_term_deposit)

        // Listeners must exist before attach, so any view calls the presenter makes while
        // attaching act on a wired screen.
        initViews()
        presenter.attach(this)
    }

    /**
     * The spinner shows currency symbols, but positions map back to the presenter's currency list
     * in the same order. Once the spinner selects an item, that position is reported through
     * setCurrencyIndex.
     */
    override fun showCurrencies(allowedCurrency: List<String>) {
        val adapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            allowedCurrency.map { AppHelper.currencyToSymbol(it) })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spinner = findViewById<Spinner>(R.id.currencySpinner)
        spinner.adapter = adapter
    }

    override fun showCurrencyMismatch() {
        showMessage(getString(R.string.deposit_currency_pair_validation_text))
    }


    override fun showPricings(pricingInfo: List<OpenDepositPricingModel>) {
        // A hint string is prepended, so pricing i sits at position i + 1. Each row is formatted
        // from the term in months and the interest rate to two decimals.
        val items = arrayOf(getString(R.string.select_deposit_date))
            .toMutableList()
            .apply {
                addAll(pricingInfo.map { model ->
                    getString(
                        R.string.deposit_period_percent_value,
                        model.termInMonth,
                        model.interestRate.formatAmount(2)
                    )
                })
            }

        // Hides the hint row inside the list. getItem(0) returns null, the dropdown shows an empty
        // View at position 0, and the closed spinner shows the inflated hint view. A null
        // convertView is always passed to super, so a blank or hint view is never reused for a
        // real row.
        val adapter = object : ArrayAdapter<String>(this, R.layout.item_spinner, android.R.id.text1, items) {
            private fun createHintView(parent: ViewGroup): View {
                return LayoutInflater.from(context)
                    .inflate(R.layout.special_spinner_row_no_region_selected, parent, false)
                    .let { it as TextView }
                    .also {
                        it.setText(R.string.select_deposit_date)
                    }
            }

            override fun getItem(position: Int): String? {
                return when (position) {
                    0 -> null
                    else -> super.getItem(position)
                }
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return when (position) {
                    0 -> View(context)
                    else -> super.getDropDownView(position, null, parent)
                }
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return when (position) {
                    0 -> createHintView(parent)
                    else -> super.getView(position, null, parent)
                }
            }
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spinner = findViewById<Spinner>(R.id.pricingSpinner)
        spinner.adapter = adapter
    }

    override fun showTransferShortcut(message: String) {
        // Explicitly calls the default body from TermDepositCreateView, choosing it over any other
        // inherited implementation of this method.
        super<TermDepositCreateView>.showTransferShortcut(message)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        // The presenter decides when the form is complete; this only applies the flag to the
        // button.
        findViewById<Button>(R.id.submitButton).isEnabled = isEnabled
    }

    companion object {
        /**
         * Starts the screen with the deposit info stored under "term_deposit_info_key", the key
         * that TermDepositExtrasReader.getDepositInfo reads.
         */
        fun open(context: Context, info: OpenDepositInfoModel) {
            Intent(context, CreateTermDepositActivity::class.java).run {
                putExtra("term_deposit_info_key", info)
                context.startActivity(this)
            }
        }
    }
}
