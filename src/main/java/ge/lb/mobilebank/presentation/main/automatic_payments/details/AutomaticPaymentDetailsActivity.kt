/*
 * Shows the details of one automatic payment, either a direct debit or a standing order, filled in
 * by the presenter through the AutomaticPaymentDetailsView callbacks. onCreate sets the layout and
 * attaches the presenter, which then pushes a model into showDirectDebit or showStandingOrder and
 * account data into the show-account methods. The toolbar menu hands editing to the presenter and
 * asks for confirmation before deleting. A rename result arriving through onActivityResult
 * rewrites the shown name, and the companion's start method packs the extras that
 * AutomaticPaymentDetailsArguments reads back.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.FrequencyType
import ge.lb.mobilebank.data.models.business.automatic_payments.PaymentType
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDateMillis
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentActivity
import java.text.SimpleDateFormat
import java.util.Calendar

class AutomaticPaymentDetailsActivity : BaseActivity<AutomaticPaymentDetailsPresenter>(),
        AutomaticPaymentDetailsView {

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_automatic_payment)
        setSupportActionBar(findViewById(R.id.toolbar))
        val ab: ActionBar? = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }
        setTitle(getString(R.string.payment_details))
        // Attaching after setContentView means the views exist before the presenter can call any
        // show method that looks them up.
        presenter.attach(this)
        val transferShortcut: View = findViewById(R.id.transfer_shortcut)
        // The transfer shortcut in this layout is always hidden on this screen.
        transferShortcut.setVisibility(View.GONE)
    }

    /**
     * Relies on super having inflated a menu that holds all four ids; findItem returns null for a
     * missing id, and setVisible would then throw. Only edit and delete stay visible.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val res: Boolean = super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.menu_settings).setVisible(false)
        menu.findItem(R.id.menu_faq).setVisible(false)
        menu.findItem(R.id.menu_edit).setVisible(true)
        menu.findItem(R.id.menu_delete).setVisible(true)
        return res
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Edit is passed straight to the presenter; the activity changes nothing itself here.
            R.id.menu_edit -> presenter.showPaymentDetails()
            R.id.menu_delete -> {
                // Deleting waits for the confirm dialog: only the yes button calls
                // presenter.deleteSelected, and no has a null listener, so it triggers nothing
                // here.
                showConfirmDialog(
                        
                        getString(R.string.cancel_automatic_payment_confirm_text), DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> presenter.deleteSelected() }, null,
                        R.string.yes, R.string.no
                )
            }
        }
        // Every item, handled or not, still goes to super, so the home/up button keeps whatever
        // handling the base class gives it.
        return super.onOptionsItemSelected(item)
    }

    public override fun showProviderInfo(providerName: String, identifier: String, info: String) {
        (findViewById(R.id.provider_name) as TextView).text = providerName
        (findViewById(R.id.tv_debt_identifier) as TextView).text = identifier
        // With empty info, the instruction title and body are both hidden; a later call with
        // non-empty info sets the text but does not make them visible again.
        if (info.length > 0) {
            (findViewById(R.id.tv_payment_instruction) as TextView).text = info
        } else {
            (findViewById(R.id.tv_payment_instruction_title) as TextView).visibility = View.GONE
            (findViewById(R.id.tv_payment_instruction) as TextView).visibility = View.GONE
        }
    }

    /**
     * Sets the payment type label itself and shows the source account as its friendly name, plus
     * the IBAN followed by a space and the currency symbol from AppHelper.
     */
    @SuppressLint("SetTextI18n")
    public override fun showDebitAccount(accountModel: AccountModel) {
        (findViewById(R.id.tv_payment_type) as TextView).text = getString(R.string.pay_direct_debit)
        (findViewById(R.id.tv_sender_name) as TextView).text = accountModel.friendlyName
        (findViewById(R.id.tv_sender_iban) as TextView).text =
                accountModel.iban + " " + AppHelper.currencyToSymbol(accountModel.currency)
    }

    /**
     * Takes a string resource id, not text, and writes the same payment type label that
     * showDebitAccount sets, so whichever is called later wins.
     */
    public override fun showDescription(description: Int) {
        (findViewById(R.id.tv_payment_type) as TextView).text = getString(description)
    }

    /**
     * Same name and IBAN layout as showDebitAccount, but leaves the payment type label untouched.
     */
    @SuppressLint("SetTextI18n")
    public override fun showSenderAccount(accountModel: AccountModel) {
        (findViewById(R.id.tv_sender_name) as TextView).text = accountModel.friendlyName
        (findViewById(R.id.tv_sender_iban) as TextView).text =
                accountModel.iban + " " + AppHelper.currencyToSymbol(accountModel.currency)
    }

    /**
     * Fills the receiver rows only; it does not make receiver_container visible, which
     * showDirectDebit hides and showStandingOrder shows only for a non-empty receiver IBAN.
     */
    @SuppressLint("SetTextI18n")
    public override fun showReceiverAccount(accountModel: AccountModel) {
        (findViewById(R.id.tv_receiver_name) as TextView).text = accountModel.friendlyName
        (findViewById(R.id.tv_receiver_iban) as TextView).text =
                accountModel.iban + " " + AppHelper.currencyToSymbol(accountModel.currency)
    }

    /**
     * Swaps the loader for the content and keeps only the sender, service provider and parameter
     * sections, hiding receiver, order info, status and amount. The debt identifier is read from
     * the parameters map under param1, so a missing key gives null text.
     */
    @SuppressLint("SetTextI18n")
    public override fun showDirectDebit(directDebitModel: DirectDebitModel) {
        (findViewById(R.id.pb_loading_payment) as ProgressBar).visibility =
                View.GONE
        (findViewById(R.id.payment_content) as ScrollView).visibility =
                View.VISIBLE
        (findViewById(R.id.receiver_container) as ConstraintLayout).visibility = View.GONE
        (findViewById(R.id.sender_container) as ConstraintLayout).visibility = View.VISIBLE
        (findViewById(R.id.service_provider_container) as ConstraintLayout).visibility = View.VISIBLE
        (findViewById(R.id.params_container) as ConstraintLayout).visibility = View.VISIBLE
        (findViewById(R.id.order_info_container) as ConstraintLayout).visibility = View.GONE
        (findViewById(R.id.status_container) as ConstraintLayout).visibility = View.GONE
        (findViewById(R.id.amount_container) as ConstraintLayout).visibility = View.GONE
        (findViewById(R.id.tv_payment_method) as TextView).text = directDebitModel.serviceName
        (findViewById(R.id.tv_debt_identifier) as TextView).text =
                directDebitModel.parameters["param1"]
        // Any paymentType other than the FIEXD type string is shown as paying by debt, with the
        // amount labelled as a maximum instead of a fixed amount.
        if (directDebitModel.paymentType == PaymentType.FIEXD.type) {
            (findViewById(R.id.tv_direct_debit_type_label) as TextView).text =
                    getString(R.string.pay_by_fixed_amount)
            (findViewById(R.id.tv_debit_amount_label) as TextView).text =
                    getString(R.string.amount_)
        } else {
            (findViewById(R.id.tv_direct_debit_type_label) as TextView).text =
                    getString(R.string.by_debt)
            (findViewById(R.id.tv_debit_amount_label) as TextView).text =
                    getString(R.string.payment_maximum_amount)
        }
        (findViewById(R.id.tv_debt_amount) as TextView).text =
                directDebitModel.amount.formatAmount(2) + " ₾"
        (findViewById(R.id.tv_retry_period_count) as TextView).text =
                directDebitModel.retryPeriod.toString()
        (findViewById(R.id.tv_pay_day) as TextView).text = (directDebitModel.serviceStartDate * 1000).formatDateMillis(
                
                SimpleDateFormat("dd/MMM/yyyy")
        )
        // Dates arrive in seconds and are multiplied by 1000 for formatDateMillis, so 86400
        // becomes 86,400,000 ms. A null or zero end date is treated as open-ended and shows the
        // active-until-terminated text instead.
        if (directDebitModel.serviceEndDate != null && directDebitModel.serviceEndDate != 0L) {
            (findViewById(R.id.tv_end_day) as TextView).text = (directDebitModel.serviceEndDate * 1000).formatDateMillis(
                    
                    SimpleDateFormat("dd/MMM/yyyy")
            )
        } else {
            (findViewById(R.id.tv_end_day) as TextView).text = getString(R.string.active_until_terminated)
        }
    }

    /**
     * Swaps the loader for the content as showDirectDebit does, but resets no section visibility
     * except receiver_container, which is only ever turned on here.
     */
    @SuppressLint("SetTextI18n")
    public override fun showStandingOrder(standingOrderModel: StandingOrderModel) {
        (findViewById(R.id.pb_loading_payment) as ProgressBar).visibility =
                View.GONE
        (findViewById(R.id.payment_content) as ScrollView).visibility = View.VISIBLE
        // amountType is matched as plain strings: TotalAmount shows only a label, EqvOfAmount
        // fills the equivalent-amount template with the formatted amount and currency symbol, and
        // anything else shows the amount with a unit after a space.
        if (standingOrderModel.amountType == "TotalAmount") {
            (findViewById(R.id.tv_amount_params) as TextView).text =
                    getString(R.string.total_amount_2)
        } else if (standingOrderModel.amountType == "EqvOfAmount") {
            (findViewById(R.id.tv_amount_params) as TextView).text =
                    String.format(
                            getString(R.string.equivalent_amount),
                            standingOrderModel.amount.formatAmount(2),
                            AppHelper.currencyToSymbol(standingOrderModel.currency)
                    )
        } else {
            // For PercentOfAmount the unit is a percent sign, so an amount of 5 shows as its
            // formatAmount(2) text, a space and %; any other unmatched type falls back to the
            // currency symbol.
            val currency: String = if (standingOrderModel.amountType == "PercentOfAmount") {
                "%"
            } else {
                AppHelper.currencyToSymbol(standingOrderModel.currency)
            }
            (findViewById(R.id.tv_amount_params) as TextView).text =
                    standingOrderModel.amount.formatAmount(2) + " " + currency
        }
        (findViewById(R.id.debit_bank_name) as TextView).text = standingOrderModel.name
        (findViewById(R.id.tv_order_description) as TextView).text = standingOrderModel.description
        val frequencyTypeView = findViewById(R.id.tv_automatic_payment_type) as TextView
        // A val assigned once in each branch of the when below; any new branch must assign it too,
        // or the code will not compile.
        val frequencyText: String
        // Every frequency other than MONTHLY is treated as one-time: the transfer day, the end
        // date and their labels are hidden, the payday label is renamed to payment date, and
        // payDate fills the transfer date field.
        when (standingOrderModel.frequencyType) {
            // Monthly orders show the pay day number, the start date as the transfer date and the
            // end date, unless the end date falls in 1970.
            FrequencyType.MONTHLY -> {
                (findViewById(R.id.tv_transfer_day) as TextView).text =
                        standingOrderModel.payDay.toString()
                (findViewById(R.id.tv_transfer_date) as TextView).text =
                        (standingOrderModel.startDate * 1000).formatDateMillis(
                                
                                SimpleDateFormat("dd/MMM/yyyy")
                        )
                // endDate is in seconds; multiplying by 1000 gives the milliseconds Calendar
                // expects, so 0 stays 0, the epoch instant.
                val cal: Calendar = Calendar.getInstance()
                cal.setTimeInMillis(standingOrderModel.endDate * 1000.toLong())
                Log.e("test1", cal.get(Calendar.YEAR).toString())
                // An end date in 1970 means the order has no end date
                if (cal.get(Calendar.YEAR) == 1970) {
                    (findViewById(R.id.tv_end_date_label) as TextView).visibility =
                            View.GONE
                    (findViewById(R.id.tv_end_date) as TextView).visibility =
                            View.GONE
                } else {
                    (findViewById(R.id.tv_end_date) as TextView).text =
                            (standingOrderModel.endDate * 1000).formatDateMillis(
                                    
                                    SimpleDateFormat("dd/MMM/yyyy")
                            )
                }
                frequencyText = getString(R.string.monthly)
            }
            else -> {
                (findViewById(R.id.tv_transfer_date_label) as TextView).visibility =
                        View.GONE
                (findViewById(R.id.tv_end_date_label) as TextView).visibility =
                        View.GONE
                (findViewById(R.id.tv_transfer_day) as TextView).visibility =
                        View.GONE
                (findViewById(R.id.tv_end_date) as TextView).visibility =
                        View.GONE
                (findViewById(R.id.tv_payday_label) as TextView).text =
                        getString(R.string.payment_date)
                (findViewById(R.id.tv_transfer_date) as TextView).text =
                        (standingOrderModel.payDate * 1000).formatDateMillis(
                                
                                SimpleDateFormat("dd/MMM/yyyy")
                        )
                frequencyText = getString(R.string.one_time)
            }
        }
        // Set after the when, so both branches share one assignment of the type label.
        frequencyTypeView.text = frequencyText
        (findViewById(R.id.tv_attempt_count) as TextView).text =
                standingOrderModel.attemptDayCount.toString()
        // Receiver rows are filled and shown only for a non-empty receiver IBAN; otherwise
        // receiver_container keeps its layout visibility.
        var isReceiverFilled: Boolean = standingOrderModel.receiverAccountIban.length > 0
        if (isReceiverFilled) {
            (findViewById(R.id.receiver_container) as ConstraintLayout).visibility = View.VISIBLE
            (findViewById(R.id.tv_receiver_name) as TextView).text =
                    standingOrderModel.receiverName
            (findViewById(R.id.tv_receiver_iban) as TextView).text =
                    standingOrderModel.receiverAccountIban + " " +
                            AppHelper.currencyToSymbol(standingOrderModel.receiverCurrency)
        }
    }

    public override fun close() {
        finish()
    }

    /**
     * Starts the rename screen with this activity and both models, either of which may be null.
     */
    public override fun showOrderModels(
            standingOrderModel: StandingOrderModel?,
            directDebitModel: DirectDebitModel?
    ) {
        RenameAutomaticPaymentActivity.start(this, standingOrderModel, directDebitModel)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. The new name goes into both
        // tv_payment_method, which showDirectDebit fills, and debit_bank_name, which
        // showStandingOrder fills; a null intent sets both texts to null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            (findViewById(R.id.tv_payment_method) as TextView).text =
                    data?.getStringExtra(EXTRA_RENAME_AUTOMATIC_PAYMENT_NAME)
            (findViewById(R.id.debit_bank_name) as TextView).text =
                    data?.getStringExtra(EXTRA_RENAME_AUTOMATIC_PAYMENT_NAME)
        }
    }

    /**
     * AutomaticPaymentDetailsArguments reads the extras back through these same constants.
     */
    companion object {
        const val EXTRA_STANDING_ORDER: String = "standing_order"
        const val EXTRA_DIRECT_DEBIT: String = "direct_debit"
        const val EXTRA_CODE: String = "code"
        /**
         * Key for the new name that onActivityResult reads from the returned intent.
         */
        const val EXTRA_RENAME_AUTOMATIC_PAYMENT_NAME: String = "automatic_payment_changed_name"

        /**
         * The code is always put. Each model is added only when non-null, so for an absent one the
         * reading side's getParcelable returns null.
         */
        public fun start(
                context: Context,
                code: String,
                standingOrderModel: StandingOrderModel? = null,
                directDebitModel: DirectDebitModel? = null
        ) {
            val intent: Intent = Intent(context, AutomaticPaymentDetailsActivity::class.java)
            intent.putExtra(EXTRA_CODE, code)
            if (standingOrderModel != null) {
                intent.putExtra(EXTRA_STANDING_ORDER, standingOrderModel)
            }
            if (directDebitModel != null) {
                intent.putExtra(EXTRA_DIRECT_DEBIT, directDebitModel)
            }
            context.startActivity(intent)
        }
    }
}
