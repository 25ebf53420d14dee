/*
 * Shows one bank transaction's details and offers follow-up actions on it. The activity attaches
 * itself to its presenter in onCreate and implements the TransactionDetailsView callbacks.
 * showTransactionDetails fills the detail sections and showSenderInfo builds the action list. Each
 * action handler works out from sender and receiver whether the transfer is own or external, and
 * from the transaction type whether money came in. It then either opens a transfer screen directly
 * or hands that transfer type and incoming flag to the presenter's loadReceiverInfo or
 * loadReceiverBankName. showReceiverInfo and showBankName take that same type, flag and
 * transaction back and open the next screen. Receipts are downloaded through WorkManager, and
 * every error callback goes through showDialogAndClose.
 */
package ge.lb.mobilebank.presentation.main.transaction_details

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.feature.base.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionType
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailActivity
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity

/**
 * Every view is looked up with findViewById on the current layout instead of being cached in
 * fields, so any callback works as long as setContentView has already run.
 */
class TransactionDetailsActivity :
    BaseActivity<TransactionDetailsPresenter>(),
    TransactionDetailsView {

    companion object Launcher {
        /**
         * The extras are keyed by plain strings, so anything that reads this intent must use
         * exactly these spellings; the same id and date keys are reused for the download worker's
         * input.
         */
        fun start(
            context: Context,
            id: String,
            date: Long,
            isIncome: Boolean
        ) {
            val intent = Intent(context, TransactionDetailsActivity::class.java)
            intent.putExtra("transaction_id", id)
            intent.putExtra("transaction_date", date)
            intent.putExtra("transaction_is_income", isIncome)
            context.startActivity(intent)
        }
    }

    /**
     * The Disposable that subscribe returns is discarded, so the lint warning about the unused
     * result is suppressed for this method.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Alias for the activity, handed to RxPermissions as the host that asks for the
        // permission.
        val root = this
        setContentView(R.layout.activity_transaction_details)
        // Attached after setContentView, so any view callback made through the presenter can
        // already find the inflated views.
        presenter.attach(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.transaction_details)

        // On Android 10 (API Q) and later the receipt is requested without a permission prompt.
        // Below that, WRITE_EXTERNAL_STORAGE must be granted first, and a denial simply does
        // nothing.
        findViewById<FloatingActionButton>(R.id.float_button_iv).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                presenter.showTransaction()
            else {
                RxPermissions(root).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it)
                            presenter.showTransaction()
                    }
            }
        }
    }

    /**
     * A new adapter is created on every call, so calling again replaces the earlier rows instead
     * of adding to them. The rows follow the order of the checks below. For example, if only
     * canReturnAmount is true, the list shows two rows: download receipt, then transfer back.
     */
    override fun showSenderInfo(response: TransactionDetailsModel) {
        val adapter = TransactionDetailsAdapter()
        findViewById<RecyclerView>(R.id.list_rv).adapter = adapter

        val list = mutableListOf<TransactionDetailActionItem>()

        // Download receipt is listed only when at least one other action is allowed. Otherwise the
        // list and its divider are hidden, and the floating button becomes the way to get the
        // receipt.
        if (
            response.transactionActionConfiguration.canAddAutomaticTransfer ||
            response.transactionActionConfiguration.canRepeatTransaction ||
            response.transactionActionConfiguration.canReturnAmount ||
            response.transactionActionConfiguration.canSaveAsTemplate
        ) {
            list.add(
                TransactionDetailActionItem(
                    R.drawable.ic_download_receipt_transaction_details,
                    R.string.download_receipt,
                    { onDownloadReceiptClick(this, it) })
            )
        } else {
            findViewById<View>(R.id.horizontal_divider).visibility = View.GONE
            findViewById<RecyclerView>(R.id.list_rv).visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.float_button_iv).visibility = View.VISIBLE
        }

        if (response.transactionActionConfiguration.canReturnAmount)
            list.add(
                TransactionDetailActionItem(
                    R.drawable.ic_transfer_back,
                    R.string.transfer_back,
                    { onTransferBackClick(response, this, it) })
            )
        if (response.transactionActionConfiguration.canRepeatTransaction)
            list.add(
                TransactionDetailActionItem(
                    R.drawable.ic_repeat_transaction,
                    R.string.transaction_repeat,
                    { onRepeatTransactionClick(response, this, it) })
            )
        if (response.transactionActionConfiguration.canSaveAsTemplate)
            list.add(
                TransactionDetailActionItem(
                    R.drawable.ic_save_as_template,
                    R.string.save_as_template_transaction_action,
                    { onSaveAsTemplateClick(response, this, it) })
            )
        if (response.transactionActionConfiguration.canAddAutomaticTransfer)
            list.add(
                TransactionDetailActionItem(
                    R.drawable.ic_automatic_transfer,
                    R.string.automatic_payment_transaction_action,
                    { onAutomaticTransferClick(response, this, it) })
            )

       (findViewById<RecyclerView>(R.id.list_rv).adapter as TransactionDetailsAdapter)
            .addItems(list)
    }

    /**
     * Makes the same presenter call as the floating button; the activity and view arguments only
     * match the shape of the action callbacks.
     */
    private fun onDownloadReceiptClick(activity: TransactionDetailsActivity, view: View) {
        presenter.showTransaction()
    }


    /**
     * The transfer is own only when the sender and receiver share both identifier number and bank
     * code. Safe calls make a missing receiver compare as null instead of throwing.
     */
    private fun onTransferBackClick(
        response: TransactionDetailsModel,
        activity: TransactionDetailsActivity,
        view: View,
    ) {
        val type = if (
            response.sender.identifierNumber == response.receiver?.identifierNumber &&
            response.sender.bankCode == response.receiver?.bankCode
        ) {
            "TRN_OWN"
        } else {
            "TRN_EXTERNAL"
        }

        // An external return first needs receiver data from the presenter. The flag is true only
        // for the four inbound types, which tells the presenter the counterpart is the sender.
        if (type == "TRN_EXTERNAL") {
            if (
                response.type == TransactionType.InternalGelIN.type ||
                response.type == TransactionType.InternalIn.type ||
                response.type == TransactionType.ExternalGelIn.type ||
                response.type == TransactionType.SwiftIn.type
            ) {
                presenter.loadReceiverInfo(response, type, true)
            } else {
                presenter.loadReceiverInfo(response, type, false)
            }
        } else {
            // The cast throws if findAccount returns null or another type. The form opens with no
            // receiver, a zero amount and the original description.
            val account = presenter.findAccount(response.sender.iban, response.sender.currency) as TransferAccountModel

            TransferActivity.start(
                activity,
                type,
                account,
                null,
                0.0,
                description = response.description
            )
        }
    }

    /**
     * Treasury transfers go to account selection with a treasury template rebuilt from the
     * transaction. Other types use the same own/external split as transfer back, except that only
     * identifier numbers are compared here, not bank codes.
     */
    private fun onRepeatTransactionClick(
        response: TransactionDetailsModel,
        activity: TransactionDetailsActivity,
        view: View,
    ) {
        if (response.type == "Treasury Transfer") {
            // The receiver and its fullName must be non-null or the !! throws. The tax payer falls
            // back from the third person to the sender when the third-person fields are null.
            return SelectAccountActivity.start(
                activity,
                "TRN_TREASURE",
                receiverAccount = TemplateModel(
                    name = response.receiver!!.fullName!!,
                    taxPayerName = response.thirdPersonName
                        ?: response.sender.fullName,
                    taxPayerCode = response.thirdPersonIdentificationNumber
                        ?: response.sender.identifierNumber,
                    treasuryCode = response.receiver!!.taxCode,
                    description = response.description
                ),
                isFromTransactionAction = true
            )
        } else {
            val type = if (response.sender.identifierNumber == response.receiver?.identifierNumber
            ) {
                "TRN_OWN"
            } else {
                "TRN_EXTERNAL"
            }

            if (type == "TRN_EXTERNAL") {
                if (
                    response.type == TransactionType.InternalGelIN.type || response.type == TransactionType.InternalIn.type ||
                    response.type == TransactionType.ExternalGelIn.type || response.type == TransactionType.SwiftIn.type
                ) {
                    presenter.loadReceiverInfo(response, type, true)
                } else presenter.loadReceiverInfo(response, type, false)
            } else {
                // As in transfer back, the sender account must resolve to a TransferAccountModel.
                // Here the form is also flagged as coming from a transaction action.
                val account = presenter.findAccount(
                    response.sender.iban, response.sender.currency
                ) as TransferAccountModel
                TransferActivity.start(
                    activity, type, account, null, 0.0, description = response.description,
                    fromTransactionAction = true
                )
            }
        }
    }

    /**
     * For inbound types the counterpart to save is the sender. Otherwise it is the receiver, whose
     * IBAN and currency must then be non-null.
     */
    private fun onSaveAsTemplateClick(
        response: TransactionDetailsModel,
        activity: TransactionDetailsActivity,
        view: View,
    ) {
        if (response.type != "Treasury Transfer") {
            val isIncoming = response.type == TransactionType.InternalGelIN.type ||
                    response.type == TransactionType.InternalIn.type ||
                    response.type == TransactionType.ExternalGelIn.type ||
                    response.type == TransactionType.SwiftIn.type

            val iban: String = if (isIncoming) response.sender.iban else response.receiver!!.iban!!
            val currency: String =
                if (isIncoming) response.sender.currency else response.receiver?.currency!!

            // The presenter gets the counterpart's IBAN and currency, the direction flag and the
            // whole transaction. showBankName later takes the same transaction and flag together
            // with a bank name.
            presenter.loadReceiverBankName(iban, currency, isIncoming, response)
        } else {
            // Treasury transfers skip the bank-name lookup and hand the whole transaction to the
            // budget template screen.
            BudgetTemplateDetailActivity.startWithDetails(activity, true,
                2036, response, true)
        }
    }

    /**
     * The standing-order kind depends on matching identifiers and bank codes, but the path is
     * chosen by transaction type. Inbound types load receiver info as incoming. Conversion and
     * own-account types open the transfer form from the sender's account. Every other type loads
     * receiver info as outgoing.
     */
    private fun onAutomaticTransferClick(
        response: TransactionDetailsModel,
        activity: TransactionDetailsActivity,
        view: View,
    ) {
        val type = if ((response.sender.identifierNumber == response.receiver?.identifierNumber)
            && response.sender.bankCode == response.receiver?.bankCode)
          "STANDING_ORDER_OWN" else  "STANDING_ORDER_EXT"

        if (response.type == TransactionType.InternalGelIN.type ||
            response.type == TransactionType.InternalIn.type ||
            response.type == TransactionType.ExternalGelIn.type ||
            response.type == TransactionType.SwiftIn.type
        ) {
            presenter.loadReceiverInfo(response, type, true)
        } else if (response.type == TransactionType.Conversion.type ||
            response.type == TransactionType.OwnNotGel.type ||
            response.type == TransactionType.OwnGel.type
        ) {
            val account = presenter.findAccount(
                response.sender.iban,
                response.sender.currency
            ) as TransferAccountModel
            TransferActivity.start(
                activity,
                type,
                account,
                null,
                0.0,
                description = response.description,
                fromTransactionAction = true
            )
        } else presenter.loadReceiverInfo(response, type, false)

    }

    /**
     * Fills the header, sender and receiver rows first. Then exactly one type branch runs, and it
     * may hide those sections to show its own group. The descriptions are filled last. Because
     * later branches override earlier visibility, the order matters: a conversion with a receiver
     * first shows context_gr, then hides it.
     */
    @SuppressLint("SetTextI18n")
    override fun showTransactionDetails(
        response: TransactionDetailsModel,
        isIncome: Boolean,
    ) {
        findViewById<ConstraintLayout>(R.id.details_layout).visibility = View.VISIBLE

        findViewById<AppCompatImageView>(R.id.icon_iv)
            .setImageResource(if (isIncome) R.drawable.ic_income else R.drawable.ic_expenses)
        findViewById<TextView>(R.id.income_expenses_tv)
            .text = if (isIncome) getString(R.string.income) else getString(R.string.expenses)
        findViewById<TextView>(R.id.date_tv).text =
            response.transactionDate.formatDayMonthYear()
        findViewById<TextView>(R.id.document_number_tv).text = response.documentNumber

        // The document date is shown only for SWIFT in or out with a non-null date. In every other
        // case both the title and the value are hidden.
        if (response.documentDate != null &&
            (response.type == TransactionType.SwiftOut.type ||
                    response.type == TransactionType.SwiftIn.type)
        ) {
            findViewById<TextView>(R.id.document_date_tv).text =
                response.documentDate!!.formatDayMonthYear()
        } else {
            findViewById<TextView>(R.id.document_date_title_tv).visibility = View.GONE
            findViewById<TextView>(R.id.document_date_tv).visibility = View.GONE
        }

        bindOptionalField(
            response.sender.bankCode,
            findViewById(R.id.tvSenderBankCode),
            findViewById(R.id.payer_bank_title_tv)
        )
        bindOptionalField(
            response.sender.bankName,
            findViewById(R.id.tvSenderBankName),
            findViewById(R.id.payer_bank_name_title_tv)
        )

        // Shows the name alone when there is no identifier, otherwise "name, identifier". For
        // example, full name X with identifier 01 gives "X, 01".
        bindOptionalField(
            if (response.sender.identifierNumber.isNullOrEmpty()) response.sender.fullName
            else "${response.sender.fullName}, ${response.sender.identifierNumber}",
            findViewById(R.id.tvSenderAccountName),
            findViewById(R.id.payer_info_title_tv)
        )

        bindOptionalField(
            response.sender.iban,
            findViewById(R.id.tvSenderAccountNumber),
            findViewById(R.id.payer_account_title_tv)
        )

        val receiver = response.receiver
        // Without a receiver the whole payee section is hidden, and none of its rows are touched.
        if (receiver != null) {
            findViewById<ConstraintLayout>(R.id.context_gr).visibility = View.VISIBLE
            bindOptionalField(
                receiver.bankCode,
                findViewById(R.id.tvReceiverBankCode),
                findViewById(R.id.payee_bank_title_tv)
            )
            bindOptionalField(
                receiver.bankName,
                findViewById(R.id.tvReceiverBankName),
                findViewById(R.id.payee_bank_name_title_tv)
            )
            // For card and utility transactions the receiver's account name is preferred when it
            // is not blank; otherwise the full name is used.
            val payeeName = if (
                (response.type == TransactionType.CardTransaction.type ||
                        response.type == TransactionType.Utility.type) &&
                !receiver.accountName.isNullOrBlank()
            ) receiver.accountName else receiver.fullName
            bindOptionalField(
                if (receiver.identifierNumber.isNullOrEmpty()) payeeName
                else "$payeeName, ${receiver.identifierNumber}",
                findViewById(R.id.tvReceiverAccountName),
                findViewById(R.id.payee_info_title_tv)
            )
            bindOptionalField(
                receiver.iban,
                findViewById(R.id.tvReceiverAccountNumber),
                findViewById(R.id.payee_account_title_tv)
            )
        } else findViewById<ConstraintLayout>(R.id.context_gr).visibility = View.GONE

        val swiftCode = response.intermediarySwiftCode
        // The correspondent bank group appears only when an intermediary SWIFT code is present.
        // The bank-name row inside it still hides itself if that name is empty.
        if (!swiftCode.isNullOrEmpty()) {
            findViewById<Group>(R.id.correspondent_bank_details_gr).visibility = View.VISIBLE
            bindOptionalField(
                swiftCode,
                findViewById(R.id.tvIntermediaryBankCode),
                findViewById(R.id.corresponding_bank_swift_title_tv)
            )
            bindOptionalField(
                response.intermediaryBankName,
                findViewById(R.id.tvIntermediaryBankName),
                findViewById(R.id.corresponding_bank_name_title_tv)
            )
        } else findViewById<Group>(R.id.correspondent_bank_details_gr).visibility = View.GONE

        // A conversion shows the sent and received amounts in place of the single amount, each to
        // two decimals with its currency symbol. The receiver must be non-null.
        if (response.type == TransactionType.Conversion.type) {
            findViewById<Group>(R.id.conversion_details_gr).visibility = View.VISIBLE
            // hide original sender amount tv
            findViewById<TextView>(R.id.amount_tv).visibility = View.GONE
            findViewById<TextView>(R.id.sent_amount_tv).text = "${
                response.sender.amount.formatAmount(
                    2
                )
            } ${currencyToSymbol(response.sender.currency)}"
            findViewById<TextView>(R.id.received_amount_tv).text = "${
                response.receiver!!.amount.formatAmount( 2
                )
            } ${currencyToSymbol(response.receiver!!.currency)}"

            // The rate's unit is the side with the smaller amount. Sending 270 and receiving 100
            // gives "1 <receiver symbol> = rate <sender symbol>". Sending 100 and receiving 270,
            // or equal amounts, gives "1 <sender symbol> = rate <receiver symbol>". The rate is
            // shown to four decimals, and exchangeRate must be non-null.
            val firstCurrency = if (response.sender.amount > response.receiver!!.amount)
                currencyToSymbol(response.receiver!!.currency)
            else currencyToSymbol(response.sender.currency)
            val secondCurrency = if (response.sender.amount > response.receiver!!.amount)
                currencyToSymbol(response.sender.currency)
            else currencyToSymbol(response.receiver!!.currency)

            findViewById<TextView>(R.id.rate_tv).text = "1 $firstCurrency = ${
                response.exchangeRate!!.formatAmount(
                    4
                )
            } $secondCurrency"

            // Swaps the generic payer and payee sections for the from/to account block, which
            // shows each side's IBAN and holder.
            findViewById<ConstraintLayout>(R.id.context_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.sender_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.conversion_from_gr).visibility = View.VISIBLE
            findViewById<TextView>(R.id.conversion_from_account_tv).text = response.sender.iban
            findViewById<TextView>(R.id.conversion_from_holder_tv).text = response.sender.fullName
            findViewById<TextView>(R.id.conversion_to_account_tv).text =
                response.receiver!!.iban
            findViewById<TextView>(R.id.conversion_to_holder_tv).text =
                response.receiver!!.fullName
        } else if (response.type == TransactionType.Commission.type) {
            // A commission shows the payer and receiver as single lines in place of the two
            // sections. The receiver must be non-null here or the !! below throws.
            findViewById<ConstraintLayout>(R.id.context_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.sender_gr).visibility = View.GONE

            findViewById<ConstraintLayout>(R.id.commission_payer_receiver_gr).visibility = View.VISIBLE

            val payerDetails = "${response.sender.iban}/${response.sender.fullName}"
            // Built as "IBAN/name", with ", identifier" added only when the identifier is
            // non-empty. For example, IBAN I, name N and identifier 5 give "I/N, 5", and with no
            // identifier just "I/N".
            val payerFullInfo = listOfNotNull(
                payerDetails,
                response.sender.identifierNumber?.takeIf { it.isNotEmpty() },
            ).joinToString(", ")

            findViewById<TextView>(R.id.commission_payer_info_tv).text = payerFullInfo

            // Receiver details
            val accountName = receiver!!.accountName
            // The account name is used unless it is null or blank, in which case the receiver's
            // full name is used.
            val displayName = accountName.takeIf { !it.isNullOrBlank() } ?: receiver.fullName

            val receiverDetails = "${receiver.iban}/$displayName"
            val receiverFullInfo = listOfNotNull(
                receiverDetails,
                receiver.identifierNumber?.takeIf { it.isNotEmpty() },
            ).joinToString(", ")

            findViewById<TextView>(R.id.commission_receiver_info_tv).text = receiverFullInfo
            showAmount(response)
        } else if (response.type == TransactionType.CashDeposit.type) {
            // For a cash deposit the details line describes the receiver, the credited account, as
            // "IBAN/name, identifier". The receiver must be non-null.
            findViewById<ConstraintLayout>(R.id.context_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.sender_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cash_gr).visibility = View.VISIBLE

            findViewById<TextView>(R.id.details_tv).text =
                "${receiver!!.iban}/${receiver.fullName}, ${receiver.identifierNumber}"

            val info = response.aplicantInfo
            // This is null when there is no applicant info, so bindOptionalField hides the
            // depositor row and its title.
            val ships = info?.let { "${it.applicant}, ${info.applicantPersonalNumber}" }
            bindOptionalField(
                ships,
                findViewById(R.id.tvDepositor),
                findViewById(R.id.applicant_details_title_tv)
            )
            showAmount(response)
        } else if (response.type == TransactionType.CashWithdrawal.type) {
            // For a cash withdrawal the details line describes the sender instead, the debited
            // account.
            findViewById<ConstraintLayout>(R.id.context_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.sender_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cash_gr).visibility = View.VISIBLE

            findViewById<TextView>(R.id.details_tv).text =
                "${response.sender.iban}/${response.sender.fullName}, ${response.sender.identifierNumber}"

            val info = response.aplicantInfo
            val ships = info?.let { "${it.applicant}, ${info.applicantPersonalNumber}" }
            bindOptionalField(
                ships,
                findViewById(R.id.tvDepositor),
                findViewById(R.id.applicant_details_title_tv)
            )
            // The shared applicant title is relabelled after binding. This changes only its text,
            // so a title hidden above stays hidden.
            findViewById<TextView>(R.id.applicant_details_title_tv).text = getString(R.string.receiver_)
            showAmount(response)
        } else if (response.type == TransactionType.TreasureTransfer.type) {
            // For a treasury transfer the receiver must be non-null. Its tax code and name, and
            // both banks as "code/name", fill the treasury group.
            findViewById<ConstraintLayout>(R.id.context_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.sender_gr).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.treasure_gr).visibility = View.VISIBLE

            findViewById<TextView>(R.id.receiver_id_and_name_tv).text =
                "${response.receiver!!.taxCode}/${response.receiver!!.fullName}"

            findViewById<TextView>(R.id.sender_bank_code_name_tv).text = "${response.sender.bankCode}/${response.sender.bankName}"

            findViewById<TextView>(R.id.sender_id_account_tv).text = "${response.sender.iban}/${response.sender.fullName}, ${response.sender.identifierNumber}"

            findViewById<TextView>(R.id.receiver_bank_code_name_tv).text = "${response.receiver!!.bankCode}/${response.receiver!!.bankName}"

            showAmount(response)

            // The tax payer row is bound only when both the third person's name and identification
            // number are non-empty.
            if (!response.thirdPersonName.isNullOrEmpty() && !response.thirdPersonIdentificationNumber.isNullOrEmpty()) {
                val info = "${response.thirdPersonIdentificationNumber}, ${response.thirdPersonName}"
                bindOptionalField(
                    info,
                    findViewById(R.id.tvTaxPayer),
                    findViewById(R.id.initiator_title_tv)
                )
            }
        } else {
            // Every other type keeps the generic sections and only needs the amount.
            showAmount(response)
        }

        // Both description rows are bound for every type and hide themselves when empty.
        bindOptionalField(
            response.additionalDescription,
            findViewById(R.id.tvAdditionalDescription),
            findViewById(R.id.item_description_title_tv)
        )

        bindOptionalField(
            response.description,
            findViewById(R.id.tvDescription),
            findViewById(R.id.description_title_tv)
        )
    }

    /**
     * Shows the label and value together when the value is non-null and non-empty, and hides both
     * otherwise. A blank string such as " " counts as present. The label may be null, so a field
     * without a title still toggles its value.
     */
    private fun bindOptionalField(value: String?, valueTextView: TextView, labelTextView: TextView?) {
        if (!value.isNullOrEmpty()) {
            labelTextView?.visibility = View.VISIBLE
            valueTextView.visibility = View.VISIBLE
            valueTextView.text = value
        } else {
            labelTextView?.visibility = View.GONE
            valueTextView.visibility = View.GONE
        }
    }

    /**
     * Always shows the sender's amount and currency to two decimals, whatever the isIncome flag
     * is.
     */
    @SuppressLint("SetTextI18n")
    private fun showAmount(response: TransactionDetailsModel) {
        findViewById<TextView>(R.id.amount_tv).text = "${
            response.sender.amount.formatAmount(
                2
            )
        } ${currencyToSymbol(response.sender.currency)}"
    }

    override fun showMessage(message: String) {
        showDialogAndClose(message)
    }

    override fun showDefaultError() {
        showDialogAndClose(getString(R.string.default_network_error))
    }

    override fun showNetworkError() {
        showDialogAndClose(getString(R.string.network_error))
    }

    /**
     * The download runs as a one-time DownloadPdfWorker, queued with WorkManager under the same id
     * and date keys the launcher uses. That work is handed to WorkManager, not run inside this
     * activity.
     */
    override fun showTransactionReference(
        id: String,
        date: Long,
    ) {
        val workData = Data.Builder()
            .putString("transaction_id", id)
            .putLong("transaction_date", date)
            .build()

        val request = OneTimeWorkRequest.Builder(DownloadPdfWorker::class.java)
            .setInputData(workData)
            .build()
        WorkManager.getInstance().enqueue(request)
    }

    /**
     * The new transfer goes to the counterpart. For an incoming transaction the original sender
     * becomes the receiver, and the payment is made from the account that received the money. For
     * an outgoing one the roles stay as they were. For example, money from S into own account R
     * gives a transfer from R to S. IBAN, bank name, SWIFT code and image come from the loaded
     * info.
     */
    override fun showReceiverInfo(
        templateModel: ReceiverAccountInfoModel,
        type: String,
        response: TransactionDetailsModel,
        isIncoming: Boolean,
    ) {
        val model = TemplateModel(
            name = if (isIncoming) response.sender.fullName else response.receiver?.fullName!!,
            receiverIban = templateModel.iban,
            receiverName = if (isIncoming) response.sender.fullName else response.receiver?.fullName!!,
            receiverBankName = templateModel.bank.name,
            receiverSwiftCode = templateModel.bank.swiftCode,
            receiverCurrency = if (isIncoming) response.sender.currency else response.receiver?.currency!!,
            imageId = templateModel.receiver?.imageId
        )

        // The paying account is the original sender's when outgoing, or the original receiver's
        // when incoming. It must resolve to a TransferAccountModel or the cast throws.
        val account = presenter.findAccount(
            if (!isIncoming) response.sender.iban else response.receiver?.iban!!,
            if (!isIncoming) response.sender.currency else response.receiver?.currency!!
        ) as TransferAccountModel

        // for own standing orders the receiver's own account replaces the template
        val templateModelForStandingOrdersOwn: TransferAccountModel? =
            if (type == "STANDING_ORDER_OWN") presenter.findAccount(
                response.receiver?.iban!!,
                response.receiver!!.currency
            )
            else model
        TransferActivity.start(
            this,
            type,
            account,
            templateModelForStandingOrdersOwn,
            0.0,
            fromTransactionAction = true,
            description = response.description
        )

    }

    /**
     * Uses the same role swap as showReceiverInfo. Every field except the bank name comes from the
     * transaction: the bank code fills the SWIFT code and the image id is empty.
     */
    override fun showBankName(
        response: TransactionDetailsModel,
        bankName: String,
        isIncoming: Boolean,
    ) {
        val model = TemplateModel(
            name = if (isIncoming) response.sender.fullName else response.receiver?.fullName!!,
            receiverIban = if (isIncoming) response.sender.iban else response.receiver?.iban!!,
            receiverName = if (isIncoming) response.sender.fullName else response.receiver?.fullName!!,
            receiverBankName = bankName,
            receiverSwiftCode = if (isIncoming) response.sender.bankCode else response.receiver?.bankCode!!,
            receiverCurrency = if (isIncoming) response.sender.currency else response.receiver?.currency!!,
            imageId = ""
        )
        // This is the same IBAN as receiverIban above, passed again as its own argument.
        val iban = if (isIncoming) response.sender.iban else response.receiver?.iban
        AccountTemplateDetailsActivity.startFromTransaction(
            this,
            190,
            model,
            iban = iban,
            fromTransactionAction = true
        )
    }
}
