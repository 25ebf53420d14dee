/*
 * Screen where the user chooses a target account, a currency, an IBAN-field value and an amount to
 * receive a remittance, while ReceiveRemittancePresenter makes every decision. Button taps, text
 * edits, spinner choices and account-picker results are sent to the presenter. The presenter calls
 * back through ReceiveRemittanceView to show the provider, the account and the currency list,
 * enable or disable submit, confirm a rate and open the result screen. The activity is itself the
 * TextWatcher for the IBAN field, and it shifts spinner positions down by one so the placeholder
 * row is skipped.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.receive

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.remittance.receive.info.ReceiveRemittanceInfoActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

import kotlinx.android.synthetic.main.activity_receive_remittance.*

class ReceiveRemittanceActivity : BaseActivity<ReceiveRemittancePresenter>(), ReceiveRemittanceView,
    TextWatcher {

    companion object Navigator {
        /**
         * These two extra keys must match the ones ReceiveRemittanceExtras reads back, which
         * unwraps both values with !!.
         */
        fun start(context: Context, remittanceProvider: RemittanceProviderModel, accountModel: AccountModel) {
            val intent = Intent(context, ReceiveRemittanceActivity::class.java)
            intent.putExtra("remittance_provider_key", remittanceProvider)
            intent.putExtra("receive_remittance_selected_account_key", accountModel)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_remittance)
        // The presenter is attached before setupListeners runs, so every listener callback reaches
        // a presenter that already has its view.
        presenter.attach(this)
        setSupportActionBar(sToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupListeners()
    }

    private fun setupListeners() {
        butContinue.setOnClickListener { presenter.onConfirmClicked() }
        mbBackCard.setOnClickListener { presenter.onBackClicked() }
        // The amount field is limited by DecimalInputFilter(13, 2), and every change to its text
        // calls onAmountChanged.
        inputAmount.filters = arrayOf<InputFilter>(DecimalInputFilter(13, 2))
        // The activity itself watches the IBAN field; setIban detaches it while the code edits the
        // field.
        inputIban.addTextChangedListener(this)
        inputAmount.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onAmountChanged()
            }
        })
        // Long account names are cut in the middle, so both the start and the end stay visible.
        tvAccountName.ellipsize = TextUtils.TruncateAt.MIDDLE
        spCurrency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The presenter receives the position minus one: the placeholder gives -1, and spinner
            // position 2 becomes currency index 1.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Choosing a real currency moves focus to the IBAN field so the user can go on
                // typing.
                if (position > 0) {
                    if (!inputIban.hasFocus()) {
                        inputIban.requestFocus()
                    }
                }
                // Position 0 is the placeholder item
                presenter.onCurrencySelected(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    // Writes the prefix without notifying the presenter: the watcher is removed around setText so
    // onIbanChanged does not fire, then the cursor is placed after the prefix.
    override fun setIban(prefix: String) {
        inputIban.removeTextChangedListener(this)
        inputIban.setText(prefix)
        inputIban.setSelection(inputIban.text.length)
        inputIban.addTextChangedListener(this)
    }

    // Opens the account picker with request code 89; the chosen account comes back through
    // onActivityResult, which checks for the same code.
    override fun clearInput() {
        SelectAccountActivity.start(
            activityResultCaller = this,
            code = "MT_RECEIVE",
            isPrimary = false,
            requestCode = 89
        )
    }

    // Read from the field on each access, so the presenter always sees the current text.
    override val iban: String get() {
        return inputIban.text.toString()
    }

    override fun showConfirmation(
        amount: Double,
        accountCurrency: String,
        currency: String
    ) {
        var message: String
        // A rate below 1 is inverted and the currency symbols are swapped, so the figure shown is
        // at least 1. For example, 0.25 is shown as 1/0.25 = 4 through formatAmount(4), with the
        // account currency's symbol passed first.
        if (amount < 1) {
            message = getString(
                R.string.convert_remittance_confirm_text,
                AppHelper.currencyToSymbol(accountCurrency),
                (1 / amount).formatAmount(4),
                AppHelper.currencyToSymbol(currency)
            )

        } else {
            message = getString(
                R.string.convert_remittance_confirm_text,
                AppHelper.currencyToSymbol(currency),
                amount.formatAmount(4),
                AppHelper.currencyToSymbol(accountCurrency)
            )
        }
        // Only the positive button acts; it calls onReceiveClicked to go on with the receive.
        this.showConfirmDialog(message, positiveListener = { d: DialogInterface?, _: Int ->
            presenter.onReceiveClicked()
        })
    }

    override fun showAccount(account: AccountModel) {
        AccountViewHelper.bindAccount(
            account,
            tvAccountBalance,
            tvAccountName,
            tvAccountIban,
            ivCurrencyFlag,
            listOf(ivCurrencyTypeIcon, ivCrdTypeIcon, ivIsDefault)
        )
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        butContinue.isEnabled = enabled
    }

    override fun showCurrencies(currencies: ArrayList<String>) {
        // The localized select prompt sits at index 0, so each adapter position is one ahead of
        // its index in the currency list.
        val items = mutableListOf<String>(getString(R.string.select_))
        items.addAll(currencies.map {currency -> AppHelper.currencyToSymbol(currency)  })
        val adapter = object : ArrayAdapter<String>(this, R.layout.item_spinner, items) {
            override fun getItem(position: Int): String? {
                // Returning null for row 0 means the placeholder never yields a currency value.
                return if (position == 0) null else super.getItem(position)
            }

            private fun createPlaceholderView(parent: ViewGroup): View {
                return LayoutInflater.from(context)
                    .inflate(R.layout.special_spinner_row_no_region_selected, parent, false)
                    .apply {
                        (this as TextView).run {
                            setText(R.string.select_)
                        }
                    }
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return if (position == 0) {
                    // In the open dropdown the placeholder is drawn as a blank View, so it is not
                    // offered as a choice.
                    View(context)
                } else {
                    // convertView is passed as null so the parent never reuses the blank or
                    // placeholder views built for row 0.
                    super.getDropDownView(position, null, parent)
                }
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return if (position == 0) {
                    // The closed spinner shows the inflated placeholder row while nothing real is
                    // selected.
                    createPlaceholderView(parent)
                } else {
                    super.getView(position, null, parent)
                }
            }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spCurrency.adapter = adapter
    }

    override val amount: Double get() {
        val amountStr = inputAmount.text.toString().trim()
        // Empty text, text starting with a dot and text that cannot be parsed all give 0.0: ".5"
        // returns 0.0, while "12.5" returns 12.5.
        return if (amountStr == "" || amountStr.startsWith(".")) {
            0.0
        } else {
            amountStr.toDoubleOrNull() ?: 0.0
        }
    }

    override fun showLibertyExpressHint() {
        // Switches the IBAN field to a numeric keyboard that also accepts a sign.
        inputIban.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    override fun showProvider(provider: RemittanceProviderModel) {
        tvProviderName.text = provider.name
        ivProviderIcon.loadImage(provider.imageUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 89 is handled. The account comes under the
        // "product" key and is cast to AccountModel before it reaches the presenter.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 89) {
                val account = data!!.extras!!.getTransferAccount("product")!!
                presenter.onAccountSelected(account as AccountModel)
            }
        }
    }

    // Every edit to the IBAN field, deletions included, notifies the presenter; the other two
    // TextWatcher hooks do nothing.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        presenter.onIbanChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun showReceiveResult(
        account: AccountModel,
        provider: RemittanceProviderModel,
        remittanceCode: String,
        amount: Double,
        currency: String,
        paymentId: String,
        fee: Double?
    ) {
        // Passes every receive detail to the info screen unchanged, including the fee when it is
        // null.
        ReceiveRemittanceInfoActivity.start(this, account, provider, remittanceCode, amount, currency, paymentId, fee)
    }

}
