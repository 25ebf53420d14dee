/*
 * Shows a screen for moving money into a deposit as either a one-off top-up or a standing order.
 * It implements DepositTransferView: most user actions are forwarded to DepositTransferPresenter,
 * and the presenter calls back into the view methods here to change what is shown. The presenter
 * must be attached before the listeners are wired, because wiring ends with a presenter call. An
 * account is picked in SelectAccountActivity under request code 1483 and handed back to the
 * presenter in onActivityResult. Confirmation moves on to either StandingOrderParamsActivity or
 * ConfirmDepositTransferActivity.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatFixedComma
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsActivity
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

class DepositTransferActivity : BaseActivity<DepositTransferPresenter>(), DepositTransferView {

    companion object {

        /**
         * start stores the deposit id under this key, and DepositTransferExtras.getDepositId reads
         * the same literal "deposit_id", so the two must change together.
         */
        private const val EXTRA_DEPOSIT_ID = "deposit_id"

        /**
         * The id is stored as an Int extra, so anything reading it with Bundle.getInt gets 0 when
         * it is absent.
         */
        fun start(context: Context, depositId: Int) {
            val intent = Intent(context, DepositTransferActivity::class.java).apply {
                putExtra(EXTRA_DEPOSIT_ID, depositId)
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout. activity_deposit_transfer)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.deposit_transfer_title)

        // This attach must come before initListeners, which calls presenter.checkCurrencyMatch()
        // and registers callbacks that use the presenter.
        presenter.attach(this)

        initListeners()

    }

    override fun showTranchePercent(percent: Double) {
        findViewById<TextView>(R.id.tvTrancheTitleShow).visibility = View.VISIBLE
        // The raw Double is shown unrounded with a trailing " %", so 2.5 shows as "2.5 %".
        findViewById<TextView>(R.id.tvTranchePercentShow).text = "$percent %"
    }

    override fun showExchangeRate(rate: CalculatedExchangeRateModel) {
        val tvRate = findViewById<TextView>(R.id.tvBankRate)

        tvRate.visibility = View.VISIBLE
        // Whichever rate is larger is shown, and the symbol order flips to match. With
        // exchangeRate 0.37 and reverseExchangeRate 2.70, it shows 2.70 with buyCurrency first and
        // sellCurrency last; otherwise it shows exchangeRate with sellCurrency first.
        if (rate.reverseExchangeRate > rate.exchangeRate) {
            val rateValue = rate.reverseExchangeRate.formatAmount(4)
            tvRate.text =  getString(
                R.string.bank_rate_format,
                AppHelper.currencyToSymbol(rate.buyCurrency),
                rateValue,
                AppHelper.currencyToSymbol(rate.sellCurrency)
            )
        } else {
            val rateValue = rate.exchangeRate.formatAmount(4)
            tvRate.text =  getString(
                R.string.bank_rate_format,
                AppHelper.currencyToSymbol(rate.sellCurrency),
                rateValue,
                AppHelper.currencyToSymbol(rate.buyCurrency)
            )
        }

        // The formatted text, not the numbers, goes back to the presenter, so the presenter keeps
        // the exact string shown on screen.
        presenter.setCalculatedCurrencyRate(tvRate.text.toString())

    }
    private fun initListeners() {
        // radio button
        findViewById<RadioGroup>(R.id.rgCurrencyType).setOnCheckedChangeListener { group, checkedId ->
            if (findViewById<RadioButton>(R.id.rbRegular).isChecked) {
                presenter.onStandingOrderToggled(false)
            } else {
                presenter.onStandingOrderToggled(true)
            }
        }

        // select account card
        findViewById<FrameLayout>(R.id.imgAdd).setOnClickListener {
            // Both the add placeholder and the existing account card only ask the presenter to
            // update the summary; the account picker itself is opened from
            // showStandingOrderCurrency.
            presenter.updateSummary()
        }

        // goto selected account card which already exist
        findViewById<ConstraintLayout>(R.id.rlAccount).setOnClickListener {
            presenter.updateSummary()
        }

        findViewById<TextInputEditText>(R.id.etDescription).addTextChangedListener(inputWatcher)
        findViewById<EditText>(R.id.etAmount).addTextChangedListener(amountWatcher)
        findViewById<EditText>(R.id.etAmount).filters = arrayOf(DecimalInputFilter(13, 2))

        // confirm button
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            presenter.submit()
        }

        findViewById<ImageView>(R.id.btnClearInput).setOnClickListener {
            // Clearing the text through setText fires inputWatcher, so the confirm button is
            // re-evaluated.
            findViewById<TextInputEditText>(R.id.etDescription).setText("")
        }
        // This runs once per creation, after every listener and input filter is in place.
        presenter.checkCurrencyMatch()
    }

    override fun clearAccount() {
        findViewById<FrameLayout>(R.id.imgAdd).visibility = View.GONE
    }

    /**
     * This sets only the visibility of rbRegular, and setAmountAddVisible sets its checked state.
     * showStandingOrderState and setStandingOrderAvailable do the same for radioButton.
     */
    override fun showAmountAdd(visible: Boolean) {
        if (visible) {
            findViewById<RadioButton>(R.id.rbRegular).visibility = View.VISIBLE
        } else {
            findViewById<RadioButton>(R.id.rbRegular).visibility = View.GONE
        }
    }

    override fun setAmountAddVisible(value: Boolean) {
        findViewById<RadioButton>(R.id.rbRegular).isChecked = value
    }

    override fun setStandingOrderAvailable(show: Boolean) {
        findViewById<RadioButton>(R.id.radioButton).isChecked = show
    }

    override fun showStandingOrderState(available: Boolean) {
        if (available) {
            findViewById<RadioButton>(R.id.radioButton).visibility = View.VISIBLE
        } else {
            findViewById<RadioButton>(R.id.radioButton).visibility = View.GONE
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Only the clear-description icon is shown or hidden here; the confirm button is enabled
        // separately through setConfirmEnabled.
        findViewById<ImageView>(R.id.btnClearInput).visibility =
            if (enabled) View.VISIBLE else View.GONE
    }

    override fun clearCurrencyRate() {
        findViewById<TextView>(R.id.tvBankRate).visibility = View.GONE
    }

    override fun showAccount(account: AccountModel) {
        findViewById<ConstraintLayout>(R.id.rlAccount).visibility = View.VISIBLE
        AccountViewHelper.bindAccount(
            account,
            findViewById(R.id. tvAccountName),
            findViewById(R.id. tvAccountNumber),
            findViewById(R.id.tvAmount),
            findViewById(R.id.imgAccount),
            listOf(
                findViewById<AppCompatImageView>(R.id.imgCapable),
                findViewById<AppCompatImageView>(R.id.imgEasy),
                findViewById<AppCompatImageView>(R.id.imgReliable),
            ),
        )

        // bindAccount also receives imgAccount, so for non-primary accounts the icon is hidden
        // after binding and overrides whatever bindAccount set.
        if (!account.primary) {
            findViewById<ImageView>(R.id.imgAccount).visibility = View.GONE
        }
    }

    override fun clearFields() {
        findViewById<ConstraintLayout>(R.id.rlAccount).visibility = View.GONE
    }

    override fun showDataLoaded() {
        findViewById<TextView>(R.id.tvDescriptionLabel).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.rlAmount).visibility = View.VISIBLE
        // The description is prefilled with the screen title string, and through inputWatcher this
        // also re-evaluates the confirm button.
        findViewById<TextInputEditText>(R.id.etDescription).setText(R.string.deposit_transfer_title)
    }

    override fun getDescription(): String {
        return findViewById<TextInputEditText>(R.id.etDescription).text.toString()
    }

    override fun getAmount(): Double {
        // Commas are stripped before parsing, so "1,250.50" reads as 1250.5 and "12,5" reads as
        // 125.0.
        val raw = findViewById<EditText>(R.id.etAmount).text.toString().trim().replace(",", "")

        // Blank or unparseable text yields 0.0.
        if (raw.isEmpty()) return 0.0

        return raw.toDoubleOrNull() ?: 0.0
    }

    override fun showNoAccount() {
        findViewById<FrameLayout>(R.id.imgAdd).visibility = View.VISIBLE
    }

    override fun getCurrency(): String {
        // The currency code is read back from the displayed symbol, so it depends on showCurrency
        // having run; until then tvCurrency holds its layout text.
        return AppHelper.symbolToCurrencyCode(findViewById<TextView>(R.id.tvCurrency).text.toString())
    }

    override fun showCurrency(depositCurrency: String) {
        findViewById<TextView>(R.id.tvCurrency).text = AppHelper.currencyToSymbol(depositCurrency)
    }

    override fun setAmountError(visible: Boolean) {

        if (visible) {
            findViewById<TextView>(R.id.tvAmountErrorTitle).visibility = View.VISIBLE
            // This is the minimum quoted in the message: 0.01 for accumulative deposits, otherwise
            // 5.0, formatted to two places with the symbol of getCurrency(). The check itself is
            // not done here.
            val min = if(presenter.isAccumulative()) 0.01 else 5.0
            findViewById<TextView>(R.id.tvAmountErrorTitle).text = getString(
                R.string.deposit_transfer_min_payment,
                min.formatFixedComma(2),
                AppHelper.currencyToSymbol(getCurrency())
            )
            // While the error shows, the tranche rows are hidden. Clearing the error makes both
            // rows visible again, even if showTranchePercent never ran.
            findViewById<TextView>(R.id.tvTranchePercentShow).visibility = View.GONE
            findViewById<TextView>(R.id.tvTrancheTitleShow).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvAmountErrorTitle).visibility = View.GONE
            findViewById<TextView>(R.id.tvTranchePercentShow).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTrancheTitleShow).visibility = View.VISIBLE
        }
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        val btnContinue = findViewById<Button>(R.id.btnConfirm)
        btnContinue.isEnabled = enabled
    }

    override fun showStandingOrderCurrency(standing: Boolean, currency: String) {
        // Both branches open the picker with request code 1483, the code onActivityResult filters
        // on. Each branch passes its own operation string, and only the standing-order branch
        // limits the accounts to the given currency.
        if (standing) {
            SelectAccountActivity.start(
                this,
                "TRN_DEPO_ACCUMULATIVE_STORDER",
                false,
                1483,
                supportedCurrencies = arrayListOf(currency)
            )
        } else
            SelectAccountActivity.start(
                this,
                "TRN_DEPOSIT_ACCUMULATIVE_TOPUP",
                false,
                1483
            )
    }

    override fun showStandingOrderConfirm(
        createStandingOrderReqModel: CreateStandingOrderReqModel,
        code: String
    ) {
        StandingOrderParamsActivity.start(
            this,
            createStandingOrderReqModel,
            code
        )
    }

    override fun showTopUpConfirm(
        topUpParameterModel: DepositTopUpConfirmParameterModel,
        currencyRate: String
    ) {
        ConfirmDepositTransferActivity.start(
            this,
            topUpParameterModel,
            currencyRate
        )
    }

    override fun showDeposit(deposit: DepositModel) {
        findViewById<ImageView>(R.id.imgDepositIcon).loadImage(deposit.imageUrl)

        findViewById<TextView>(R.id.tvTitle).text = deposit.name
        findViewById<TextView>(R.id.tvDepositType).text = deposit.typeName
        findViewById<TextView>(R.id.tvBalance).text = deposit.balance.formatAmount(2) +" "+ AppHelper.currencyToSymbol(deposit.currency)

    }

    // 1483 is the request code of the account picker opened from this screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored; on success, the account stored
        // under "product" goes to the presenter.
        if (resultCode == RESULT_OK && requestCode == 1483) {
            presenter.onAccountSelected(data!!.extras!!.getTransferAccount("product")!! as AccountModel)
        }
    }

    /**
     * Both watchers are set up when the activity is constructed, so they already exist when
     * initListeners registers them in onCreate.
     */
    private val amountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()
            // Amount edits also run validateAmount, while description edits only refresh the
            // confirm button.
            presenter.validateAmount()
        }
    }

    private val inputWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()
        }
    }

}
