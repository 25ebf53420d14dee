/*
 * Screen for setting up a direct debit from a utility template, where the user picks a source
 * account and an amount while a presenter decides what each input does. Every amount edit or
 * spinner selection asks the presenter to re-check the pay button, and the presenter reads the
 * amount back through getAmount, so getAmount feeds both the button state and the submitted
 * request. Account choice leaves for SelectAccountActivity under request code 1020 and comes back
 * through onActivityResult into the presenter. On submit the presenter builds the request and
 * calls openDirectDebitParams to move on to the parameters screen.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.putTransferAccount
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import kotlinx.android.synthetic.main.activity_pay_direct_debit.*
import java.util.ArrayList

class PayDirectDebitActivity : BaseActivity<PayDirectDebitPresenter>(), PayDirectDebitView {
    /**
     * Fires on each keystroke so the pay button follows the typed amount, including the
     * programmatic reset done in showUtilityTemplate.
     */
    private val amountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updatePayButtonState()
        }
    }

    /**
     * Null means the amount is typed into etAmount; non-null means the template offered several
     * amounts and the value comes from the spinner position, which is how getAmount picks its
     * branch.
     */
    private var spinnerAmounts: List<Number>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_direct_debit)
        // Views and listeners are set up before the presenter is attached, so anything it pushes
        // into them finds them ready.
        setupViews()
        presenter.attach(this)

        // Toolbar as ActionBar
        setSupportActionBar(toolbar)

        // Show back button and title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.pay_direct_debit)

        // UI - listeners
        rgPaymentType.setOnCheckedChangeListener { group, checkedId ->
            onPaymentTypeChanged(group, checkedId)
        }
    }

    private fun setupViews() {
        clAccount.setOnClickListener(::onAccountClicked)
        etAmount.addTextChangedListener(amountWatcher)
        etAmount.filters = arrayOf(DecimalInputFilter(13, 2))
        // Both a selection and an empty selection re-check the button; with nothing selected the
        // position is outside spinnerAmounts, getAmount returns 0.0 and the button turns off.
        spAmount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.updatePayButtonState()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                presenter.updatePayButtonState()
            }
        }
        btnPay.setOnClickListener(::onSubmitClicked)
    }

    private fun onAccountClicked(v: View) {
        requestAccountSelection()
    }

    private fun onSubmitClicked(v: View) {
        presenter.submitDirectDebit()
    }

    private fun requestAccountSelection() {
        presenter.openAccountSelection()
    }

    private fun onPaymentTypeChanged(group: RadioGroup, checkedId: Int) {
        // Payment type - hint
        if (rbMaximumAmount.isChecked) {
            tilAmount.hint = getString(R.string.payment_maximum_amount)
        } else {
            tilAmount.hint = getString(R.string.amount)
        }
    }

    override fun openSelectAccount() {
        // The request code passed here must match the one checked in onActivityResult, or the
        // returned account is ignored.
        SelectAccountActivity.start(
            this,
            "DIRECT_DEBET",
            false,
            1020
        )
    }

    override fun showAccount(accountModel: AccountModel) {
        AccountViewHelper.bindAccount(
            accountModel,
            tvAccountUserDefinedName,
            tvAccountExchangedSum,
            tvAccountSum,
            ivAccountIsDefault,
            listOf(ivAccountIcon, ivAccountExchangedIcon, ivAccountIsDemand)
        )
    }

    override fun isFixedAmountSelected(): Boolean {
        return rbFixedAmount.isChecked
    }

    override fun getAmount(): Double {
        // Spinner mode wins whenever spinnerAmounts is set; a position outside the list, such as
        // -1 when nothing is selected, gives 0.0.
        spinnerAmounts?.let { return it.getOrNull(spAmount.selectedItemPosition)?.toDouble() ?: 0.0 }
        // Commas are stripped as grouping separators, so "1,234.50" parses to 1234.5; blank or
        // unparsable text gives 0.0, which keeps the pay button disabled.
        val amount = etAmount.text.toString().trim().replace(",", "")
        return if (amount == "") {
            0.0
        } else {
            amount.toDoubleOrNull() ?: 0.0
        }
    }

    override fun showUtilityTemplate(utilityTemplateModel: UtilityTemplateModel) {
        tvCompanyName.text = utilityTemplateModel.providerName
        tvAbonentIdentificationNumber.text = getString(
            R.string.pay_direct_debit_subscriber_id,
            utilityTemplateModel.parameters["param1"]
        )
        tvCompanyAdditionalInfo.text = utilityTemplateModel.abonentInfo

        ivProductIconService.loadImage(utilityTemplateModel.providerImageUrl)

        // A single amount or none goes to free entry instead of a one-item spinner, and
        // amountChangeable decides whether the field can be edited.
        if (utilityTemplateModel.amounts == null || utilityTemplateModel.amounts!!.size <= 1) {
            spinnerAmounts = null
            tilAmount.visibility = View.VISIBLE
            tvFeePlaceholder.visibility = View.VISIBLE
            spAmount.visibility = View.GONE

            tilAmount.isEnabled =
                utilityTemplateModel.amountChangeable

            tvAmountFee.visibility = View.GONE
            tvAmountFee.text = null
            // Clearing the field fires amountWatcher, which sees 0.0 and disables the pay button
            // until an amount is entered.
            etAmount.setText("")
        } else {
            // Several fixed amounts: the user picks one from the spinner
            spinnerAmounts = utilityTemplateModel.amounts!!.toList()
            tilAmount.visibility = View.GONE
            tvFeePlaceholder.visibility = View.GONE
            spAmount.visibility = View.VISIBLE

            var allAmounts = ""
            val amountStrList = mutableListOf<String>()
            // Each label pairs an amount with the service name at the same index, so serviceNames
            // needs at least as many entries as amounts, and spinner positions line up with
            // spinnerAmounts.
            utilityTemplateModel.amounts!!.forEachIndexed { index, double ->
                allAmounts += utilityTemplateModel.serviceNames[index] + " - " + double + " ₾\n\n"
                amountStrList.add(utilityTemplateModel.serviceNames[index] + " - " + double + " ₾")
            }

            val amountSpinnerAdapter = ArrayAdapter<String>(
                this,
                R.layout.item_spinner,
                amountStrList
            )
            amountSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spAmount.adapter = amountSpinnerAdapter
            tvAmountFee.visibility = View.GONE
        }
    }

    override fun setPayButtonEnabled(isEnabled: Boolean) {
        btnPay.isEnabled = isEnabled
    }

    override fun openDirectDebitParams(
        createDirectDebitReqModel: CreateDirectDebitReqModel,
        code: String
    ) {
        DirectDebitParamsActivity.start(this, createDirectDebitReqModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the account picker is handled; the account is read from
        // the "product" extra, stored in the presenter, then shown from the presenter's copy.
        if (requestCode == 1020 && resultCode == Activity.RESULT_OK) {
            presenter.setSelectedAccount(data?.extras?.getTransferAccount("product")!!)
            showAccount(presenter.getSelectedAccount() as AccountModel)
        }
    }

    /**
     * Writes the extras that PayDirectDebitArgs reads back; orders is cast to ArrayList, so
     * callers must pass an ArrayList or the cast throws.
     */
    companion object Launcher {
        fun start(
            context: Context,
            accountModel: TransferAccountModel,
            orders: List<Int>,
        ) {
            context.startActivity(Intent(context, PayDirectDebitActivity::class.java).apply {
                putTransferAccount("direct_debit_from", accountModel)
                putIntegerArrayListExtra("direct_debit_orders", orders as ArrayList<Int>)
            })
        }
    }
}
