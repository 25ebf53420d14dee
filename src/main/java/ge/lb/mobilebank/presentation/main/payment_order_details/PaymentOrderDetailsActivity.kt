/*
 * Shows the details of one payment order or task by copying a CurrentTaskModel into a single
 * layout whose sections start hidden and are revealed for each kind of order. The presenter is
 * attached in onCreate and answers through one of the show* view methods or one of three error
 * methods. Every show* method calls showContent to swap the progress bar for the scrolling
 * content, then sets texts and visibilities. Shared helpers fill the account, status, bank-detail,
 * rate and provider sections that several kinds have in common. Views are looked up by id each
 * time they are used, and the only field of its own is the files adapter. start opens the screen
 * with the order id as an intent extra.
 */
package ge.lb.mobilebank.presentation.main.payment_order_details

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.FileUploadModel
import ge.lb.mobilebank.data.models.business.OrderStatus
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.data.models.business.transaction.TaskStatus
import ge.lb.mobilebank.data.models.business.transaction.TaskType
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullYear
import ge.lb.mobilebank.presentation.helper.localizedStatus
import ge.lb.mobilebank.presentation.helper.utcFormat
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.UploadFilesAdapter
import java.util.Calendar

/**
 * Serves as the PaymentOrderDetailsView for its presenter. Each view method only writes into views
 * and never reads them back, so whatever one method reveals stays revealed unless a later step
 * hides it again.
 */
class PaymentOrderDetailsActivity : BaseActivity<PaymentOrderDetailsPresenter>(), PaymentOrderDetailsView {

    /**
     * Created by showBankDetails only when the model has transfer files, and null until then. A
     * new adapter replaces any earlier one on every such call.
     */
    private var filesAdapter: UploadFilesAdapter? = null

    /**
     * Called by the screens that have no description or exchange-rate line. showRemittanceReceive
     * hides only the description container, because it may still need the rate views.
     */
    private fun hideRateViews() {
        findViewById<ConstraintLayout>(R.id.descriptionContainer).visibility = View.GONE
        findViewById<TextView>(R.id.exchangeRateLabel).visibility = View.GONE
        findViewById<TextView>(R.id.exchangeRateValue).visibility = View.GONE
    }

    /**
     * Reveals the bank-details block for transfers that have a chargeType. Optional fields are
     * shown only when they are non-null. The receiver fields that are shown depend on whether the
     * sender currency is RUB.
     */
    @SuppressLint("SetTextI18n")
    private fun showBankDetails(model: CurrentTaskModel) {
        // The files label and list stay hidden when transferFiles is null or empty.
        if (!model.transferFiles.isNullOrEmpty()) {
            filesAdapter = UploadFilesAdapter()
            findViewById<RecyclerView>(R.id.transferFilesList).adapter = filesAdapter
            // The list is bound to the adapter before the items are added. Each file becomes a
            // FileUploadModel made from its original name and file id, in the order the model
            // gives them.
            model.transferFiles.map { FileUploadModel(it.originalFileName, it.fileId) }.forEach(filesAdapter!!::addItem)

            findViewById<TextView>(R.id.transferFilesLabel).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.transferFilesList).visibility = View.VISIBLE
        }

        // The same pattern repeats for each optional field below: when it is non-null, show both
        // the label and the value and set the text. When it is null, the views keep whatever
        // visibility they already had.
        model.receiverBankCountry?.let {
            findViewById<TextView>(R.id.receiverBankCountryLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankCountryValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankCountryValue).text = it
        }
        model.receiverAddress?.let {
            findViewById<TextView>(R.id.receiverAddressLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverAddressValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverAddressValue).text = it
        }
        model.intermediarySwiftCode?.let {
            findViewById<TextView>(R.id.intermediaryBankLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.intermediaryBankValue).visibility = View.VISIBLE
            // Displayed as "<intermediarySwiftCode> - <intermediaryBankName>". This overwrites the
            // name-only text that showTaskDetails set earlier on the same view.
            findViewById<TextView>(R.id.intermediaryBankValue).text = it + " - " + model.intermediaryBankName
        }
        model.additionalDescription?.let {
            findViewById<TextView>(R.id.additionalDescriptionValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.additionalDescriptionValue).text = it
        }

        // The title and subtitle are shown whenever this method runs, even if every optional field
        // above was null.
        findViewById<TextView>(R.id.bankDetailsTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bankDetailsSubtitle).visibility = View.VISIBLE
        // A RUB sender currency switches to the receiverINN, bank address, bank name and bank
        // account rows. Any other currency shows only the plain SWIFT row.
        if (model.senderCurrency == "RUB") {
            findViewById<TextView>(R.id.receiverInnLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverInnValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverInnValue).text = model.receiverINN

            findViewById<TextView>(R.id.receiverBankAddressLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankAddressValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankAddressValue).text = model.receiverBankAddress

            findViewById<TextView>(R.id.receiverBankNameLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankNameValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankNameValue).text = model.receiverBankName

            findViewById<TextView>(R.id.receiverBankAccountLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankAccountValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankAccountValue).text = model.receiverBankAccount

            // A null receiverKPP selects the without-KPP SWIFT row. Otherwise the with-KPP SWIFT
            // row and the KPP row are shown together, so exactly one SWIFT row appears in the RUB
            // case.
            if (model.receiverKPP == null) {
                findViewById<TextView>(R.id.swiftCodeWithoutKppLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.swiftCodeWithoutKppValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.swiftCodeWithoutKppValue).text = model.receiverSwiftCode
            } else {
                findViewById<TextView>(R.id.swiftCodeWithKppLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.swiftCodeWithKppValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.swiftCodeWithKppValue).text = model.receiverSwiftCode
                findViewById<TextView>(R.id.receiverKppLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.receiverKppValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.receiverKppValue).text = model.receiverKPP
            }
        } else {
            // For non-RUB currencies the receiver SWIFT code gets its own row, and the INN and KPP
            // rows stay hidden.
            findViewById<TextView>(R.id.receiverSwiftCodeLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverSwiftCodeValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverSwiftCodeValue).text = model.receiverSwiftCode
        }
    }

    /**
     * Shows the provider container, its label and its value, with s as the text. Both remittance
     * screens call this with a non-null provider.
     */
    private fun showRemittanceProvider(s: String) {
        findViewById<ConstraintLayout>(R.id.remittanceProviderContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.remittanceProviderValue).text = s
        findViewById<TextView>(R.id.remittanceProviderValue).visibility = View.VISIBLE
        findViewById<TextView>(R.id.remittanceProviderLabel).visibility = View.VISIBLE
    }

    /**
     * Hides the progress bar and shows the scroll view and its content container. Every show*
     * method calls it, so a loaded screen never keeps the spinner.
     */
    private fun showContent() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<ScrollView>(R.id.contentScroll).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.contentContainer).visibility = View.VISIBLE
    }

    /**
     * Fills the sender header from the remittance-specific fields rather than the sender fields.
     * It is used only by the two remittance screens.
     */
    private fun bindAccount(model: CurrentTaskModel) {
        findViewById<TextView>(R.id.senderAccountNameText).text = model.remittanceAccountName
        findViewById<TextView>(R.id.senderIbanText).text = model.remittanceAccountIban
        // remittanceCurrency must be non-null, or the !! throws before the date is set.
        findViewById<TextView>(R.id.senderCurrencyText).text = AppHelper.currencyToSymbol(model.remittanceCurrency!!)
        findViewById<TextView>(R.id.dateText).text = model.regDate.formatDayMonthFullYear()
    }

    /**
     * Sets the localized status text and colors both the status text and the indicator background
     * according to the status group.
     */
    private fun bindStatus(model: CurrentTaskModel) {
        findViewById<TextView>(R.id.statusText).text = model.status.localizedStatus(this)

        // Stays 0 if the status type matches none of the branches below.
        var statusProgressColor = 0
        // The comparison is on the status type rather than on the status object, so any status
        // whose type equals one of these TaskStatus types takes that branch.
        when (model.status.type) {
            TaskStatus.COMPLETED.type -> {
                statusProgressColor = R.color.green_completed
            }
            TaskStatus.CANCELED.type -> {
                // Only canceled orders reveal the reason line, and its text comes from statusText.
                findViewById<TextView>(R.id.statusReasonText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.statusReasonText).text = model.statusText
                statusProgressColor = R.color.red_amount
            }
            // All of these waiting, scanning and filtering states share the pending color.
            TaskStatus.PENDING.type ,TaskStatus.WAIT_BANK_APPROVAL.type ,TaskStatus.SEND_BANK_APPROVAL.type,
            TaskStatus.WAIT_AML_SCAN.type, TaskStatus.WAIT_AML_CHECK.type, TaskStatus.SEND_TRAN_FILTER.type, TaskStatus.WAIT_TRAN_FILTER.type -> {
                statusProgressColor = R.color.yellow_pending
            }
        }

        // statusProgressColor holds a color resource id, which is resolved here to an ARGB value
        // for both the text and the indicator.
        val statusColor = ContextCompat.getColor(this, statusProgressColor)
        // When the status equals OrderStatus.CANCELED, the status text keeps its layout color
        // while the indicator is still tinted.
        if (model.status != OrderStatus.CANCELED) {
            findViewById<TextView>(R.id.statusText).setTextColor(statusColor)
        }
        // The cast requires the statusIndicator background to be a GradientDrawable. setColor
        // tints that drawable in place.
        val statusProgress = findViewById<View>(R.id.statusIndicator).background as GradientDrawable
        statusProgress.setColor(statusColor)
    }

    /**
     * Shows the accumulative deposit top-up. The amount comes from the sender fields, the deposit
     * name is shown, and the fee and total rows are hidden.
     */
    @SuppressLint("SetTextI18n")
    override fun showAccumulativeTopUp(openTerm: CurrentTaskModel) {
        hideRateViews()
        showContent()
        bindStatus(openTerm)
        findViewById<TextView>(R.id.senderAccountNameText).text = openTerm.senderAccountName
        findViewById<TextView>(R.id.senderIbanText).text = openTerm.senderIban
        findViewById<TextView>(R.id.senderCurrencyText).text = AppHelper.currencyToSymbol(openTerm.senderCurrency)
        findViewById<TextView>(R.id.dateText).text = openTerm.regDate.formatDayMonthFullYear()
        // This screen has no fee or total, so only the amount line and the optional bank rate are
        // shown.
        findViewById<TextView>(R.id.totalAmountLabel).visibility = View.GONE
        findViewById<TextView>(R.id.totalAmountValue).visibility = View.GONE
        findViewById<TextView>(R.id.feeLabel).visibility = View.GONE
        findViewById<TextView>(R.id.feeValue).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.depositContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.depositNameText).text = openTerm.name
        // When the currencies are equal, only the sender amount is shown. Otherwise the line shows
        // "sender amount = receiver amount", and receiverAmount must be non-null.
        if (openTerm.senderCurrency == openTerm.receiverCurrency) {
            findViewById<TextView>(R.id.amountText).text = "${openTerm.senderAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(openTerm.senderCurrency)}"
        } else {
            findViewById<TextView>(R.id.amountText).text = "${openTerm.senderAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(openTerm.senderCurrency)} = ${openTerm.receiverAmount!!.formatAmount(2)} ${AppHelper.currencyToSymbol(openTerm.receiverCurrency)}"
            findViewById<TextView>(R.id.bankRateLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.bankRateValue).visibility = View.VISIBLE

            // The rate is always at least 1, with the cheaper currency named first. Example:
            // sender 270.00 and receiver 100.00 gives 270 / 100 = 2.7000, passed to
            // bank_rate_format as the receiver symbol, "2.7000" and the sender symbol. The reverse
            // amounts swap the symbols and divide receiver by sender.
            if (openTerm.senderAmount > openTerm.receiverAmount!!) {
                findViewById<TextView>(R.id.bankRateValue).text = getString(
                    R.string.bank_rate_format,
                    AppHelper.currencyToSymbol(openTerm.receiverCurrency),
                    (openTerm.senderAmount / openTerm.receiverAmount!!).formatAmount(4),
                    AppHelper.currencyToSymbol(openTerm.senderCurrency)
                )
            } else {
                findViewById<TextView>(R.id.bankRateValue).text = getString(
                    R.string.bank_rate_format,
                    AppHelper.currencyToSymbol(openTerm.senderCurrency),
                    (openTerm.receiverAmount!! / openTerm.senderAmount).formatAmount(4),
                    AppHelper.currencyToSymbol(openTerm.receiverCurrency)
                )
            }
        }
    }

    /**
     * Shows an outgoing remittance. The header uses the remittance account and the receiver block
     * uses the remittance person and location fields.
     */
    @SuppressLint("SetTextI18n")
    override fun showRemittanceSend(remittanceSend: CurrentTaskModel) {
        findViewById<TextView>(R.id.senderTitle).setText(R.string.from_account)
        hideRateViews()
        showContent()
        bindAccount(remittanceSend)
        bindStatus(remittanceSend)
        findViewById<ConstraintLayout>(R.id.remittanceReceiverContainer).visibility = View.VISIBLE
        // Joins the first and last names with one space. The middle name, if present, goes on its
        // own row.
        findViewById<TextView>(R.id.remittanceFullNameText).text = remittanceSend.remittanceFirstName + " " + remittanceSend.remittanceLastName
        remittanceSend.remittanceMiddleName?.let {
            findViewById<TextView>(R.id.remittanceMiddleNameValue).text = it
            findViewById<TextView>(R.id.remittanceMiddleNameValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.remittanceMiddleNameLabel).visibility = View.VISIBLE
        }
        remittanceSend.remittancePhone?.let {
            findViewById<TextView>(R.id.remittancePhoneValue).text = it
            findViewById<TextView>(R.id.remittancePhoneValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.remittancePhoneLabel).visibility = View.VISIBLE
        }
        // remittanceProvider is required here, because the !! throws when it is null.
        showRemittanceProvider(remittanceSend.remittanceProvider!!)
        findViewById<TextView>(R.id.remittanceCountryValue).text = remittanceSend.remittanceCountry
        findViewById<TextView>(R.id.remittanceCountryValue).visibility = View.VISIBLE
        findViewById<TextView>(R.id.remittanceCountryLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.remittanceCityValue).text = remittanceSend.remittanceCity
        findViewById<TextView>(R.id.remittanceCityValue).visibility = View.VISIBLE
        findViewById<TextView>(R.id.remittanceCityLabel).visibility = View.VISIBLE
        remittanceSend.remittanceState?.let {
            findViewById<TextView>(R.id.remittanceStateValue).text = it
            findViewById<TextView>(R.id.remittanceStateValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.remittanceStateLabel).visibility = View.VISIBLE
        }
        // Amount, fee and total are all shown in the remittance currency. remittanceCurrency,
        // remittanceAmount and remittanceCommission must all be non-null.
        val currencySymbol = AppHelper.currencyToSymbol(remittanceSend.remittanceCurrency!!)
        findViewById<TextView>(R.id.amountText).text = "${remittanceSend.remittanceAmount!!.formatAmount(2)} $currencySymbol"
        findViewById<TextView>(R.id.feeValue).text = "${remittanceSend.remittanceCommission!!.formatAmount(2)} $currencySymbol"
        // The total is amount plus commission, both as Double. Example: 200 + 3.5 = 203.50
        // followed by the symbol.
        findViewById<TextView>(R.id.totalAmountValue).text =
            "${(remittanceSend.remittanceAmount!!.toDouble() + remittanceSend.remittanceCommission!!.toDouble()).formatAmount(2)} $currencySymbol"
    }

    /**
     * Shows a deposit opening. It follows the same layout as the top-up screen, but the amount
     * line and the rate are driven by exchangeRate, amount and currency.
     */
    @SuppressLint("SetTextI18n")
    override fun showDepositRegistration(openTerm: CurrentTaskModel) {
        hideRateViews()
        showContent()
        bindStatus(openTerm)
        findViewById<TextView>(R.id.senderAccountNameText).text = openTerm.senderAccountName
        findViewById<TextView>(R.id.senderIbanText).text = openTerm.senderIban
        findViewById<TextView>(R.id.senderCurrencyText).text = AppHelper.currencyToSymbol(openTerm.senderCurrency)
        findViewById<TextView>(R.id.dateText).text = openTerm.regDate.formatDayMonthFullYear()
        findViewById<TextView>(R.id.totalAmountLabel).visibility = View.GONE
        findViewById<TextView>(R.id.totalAmountValue).visibility = View.GONE
        findViewById<TextView>(R.id.feeLabel).visibility = View.GONE
        findViewById<TextView>(R.id.feeValue).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.depositContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.depositNameText).text = openTerm.name
        // When exchangeRate is set, the line reads "amount currency = senderAmount
        // senderCurrency", and receiverAmount must be non-null for the comparison. Without a rate,
        // only amount and currency are shown.
        if (openTerm.exchangeRate != null && openTerm.senderAmount < openTerm.receiverAmount!!) {
            findViewById<TextView>(R.id.amountText).text = "${openTerm.amount!!.formatAmount(2)} ${AppHelper.currencyToSymbol(openTerm.currency!!)} = ${openTerm.senderAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(openTerm.senderCurrency)}"

        } else if (openTerm.exchangeRate != null) {
            findViewById<TextView>(R.id.amountText).text = "${openTerm.amount!!.formatAmount(2)} ${AppHelper.currencyToSymbol(openTerm.currency!!)} = ${openTerm.senderAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(openTerm.senderCurrency)}"
        } else {
            findViewById<TextView>(R.id.amountText).text = "${openTerm.amount!!.formatAmount(2)} ${AppHelper.currencyToSymbol(openTerm.currency!!)}"
        }

        // The bank rate rows appear only when exchangeRate is non-null. The ratio is computed from
        // senderAmount and receiverAmount, not from exchangeRate itself.
        if (openTerm.exchangeRate != null) {
            findViewById<TextView>(R.id.bankRateLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.bankRateValue).visibility = View.VISIBLE
            // As in the top-up screen, the larger amount is divided by the smaller. Example:
            // sender 300 and receiver 100 gives 3.0000, with the deposit currency named first.
            if (openTerm.senderAmount > openTerm.receiverAmount!!) {
                findViewById<TextView>(R.id.bankRateValue).text = getString(
                    R.string.bank_rate_format,
                    AppHelper.currencyToSymbol(openTerm.currency),
                    (openTerm.senderAmount / openTerm.receiverAmount!!).formatAmount(4),
                    AppHelper.currencyToSymbol(openTerm.senderCurrency)
                )
            } else {
                findViewById<TextView>(R.id.bankRateValue).text = getString(
                    R.string.bank_rate_format,
                    AppHelper.currencyToSymbol(openTerm.senderCurrency),
                    (openTerm.receiverAmount!! / openTerm.senderAmount).formatAmount(4),
                    AppHelper.currencyToSymbol(openTerm.currency!!)
                )
            }
        }

    }

    /**
     * Shows the general payment orders. The common sender header, amount, fee, total and rate are
     * filled around a section chosen by payType. Only the INTERNAL and EXTERNAL branch can add
     * bank details.
     */
    @SuppressLint("SetTextI18n")
    override fun showTaskDetails(currentTaskModel: CurrentTaskModel) {
        showContent()
        // The sender symbol is reused for the amount, fee and non-converted total, so all three
        // are in the sender currency.
        val currencySymbol = AppHelper.currencyToSymbol(currentTaskModel.senderCurrency)
        findViewById<TextView>(R.id.senderAccountNameText).text = currentTaskModel.senderAccountName
        findViewById<TextView>(R.id.senderIbanText).text = currentTaskModel.senderIban
        findViewById<TextView>(R.id.senderCurrencyText).text = currencySymbol

        // INTERNAL and EXTERNAL share the receiver block. The intermediary bank and the additional
        // description appear only when non-empty.
        if (currentTaskModel.payType == TaskType.INTERNAL || currentTaskModel.payType == TaskType.EXTERNAL) {
            findViewById<ConstraintLayout>(R.id.receiverContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverNameText).text = currentTaskModel.receiverName
            findViewById<TextView>(R.id.receiverBankNameValue).text = currentTaskModel.receiverBankName
            findViewById<TextView>(R.id.receiverIbanText).text = currentTaskModel.receiverIban

            if (!currentTaskModel.intermediaryBankName.isNullOrEmpty()) {
                findViewById<TextView>(R.id.intermediaryBankValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.intermediaryBankLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.intermediaryBankValue).text = currentTaskModel.intermediaryBankName
            }

            if (!currentTaskModel.additionalDescription.isNullOrEmpty()) {
                findViewById<TextView>(R.id.additionalDescriptionValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.additionalDescriptionLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.additionalDescriptionValue).text = currentTaskModel.additionalDescription
            }
            // A non-null chargeType adds the bank-details block. It runs after the lines above, so
            // its intermediary text replaces the name-only text set here.
            if (currentTaskModel.chargeType != null) {
                showBankDetails(currentTaskModel)
            }
        } else if (currentTaskModel.payType == TaskType.OWN) {
            // Transfers between the user's own accounts show the receiver account together with
            // its currency symbol.
            findViewById<ConstraintLayout>(R.id.ownTransferContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.ownReceiverNameText).text = currentTaskModel.receiverName
            findViewById<TextView>(R.id.ownReceiverIbanText).text = currentTaskModel.receiverIban
            findViewById<TextView>(R.id.ownReceiverCurrencyText).text = AppHelper.currencyToSymbol(currentTaskModel.receiverCurrency)
        } else if (currentTaskModel.payType == TaskType.IN_BUDGET) {
            // Budget payments show the treasury code. The tax payer code and name rows are shown
            // or hidden together, depending only on whether taxPayerCode is empty.
            findViewById<ConstraintLayout>(R.id.budgetContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.treasuryCodeText).text = currentTaskModel.treasuryCode

            if (!currentTaskModel.taxPayerCode.isNullOrEmpty()) {
                findViewById<TextView>(R.id.taxPayerCodeLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.taxPayerCodeValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.taxPayerNameLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.taxPayerNameValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.taxPayerCodeValue).text = currentTaskModel.taxPayerCode
                findViewById<TextView>(R.id.taxPayerNameValue).text = currentTaskModel.taxPayerName
            } else {
                findViewById<TextView>(R.id.taxPayerCodeLabel).visibility = View.GONE
                findViewById<TextView>(R.id.taxPayerCodeValue).visibility = View.GONE
                findViewById<TextView>(R.id.taxPayerNameLabel).visibility = View.GONE
                findViewById<TextView>(R.id.taxPayerNameValue).visibility = View.GONE
            }

            // The document issuer country container appears only when the name is non-empty.
            if (!currentTaskModel.senderDocumentissuerCountryName.isNullOrEmpty()){
                findViewById<ConstraintLayout>(R.id.documentIssuerCountryContainer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.documentIssuerCountryText).text = currentTaskModel.senderDocumentissuerCountryName
            }
        } else if (currentTaskModel.payType == TaskType.BILLING && currentTaskModel.subType == "Billing") {
            // Only BILLING orders whose subType is exactly "Billing" get this block. Other BILLING
            // subtypes fall through with no type-specific section.
            findViewById<TextView>(R.id.totalAmountLabel).text = getString(R.string._sum_amount)
            findViewById<ConstraintLayout>(R.id.billingContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.billingProviderText).text = currentTaskModel.providerName
            findViewById<TextView>(R.id.billingIdentifierText).text = currentTaskModel.identifier
        } else if (currentTaskModel.payType == TaskType.TOPU_UP) {
            // Top-ups show the identifier and provider, relabel the total, and force the total to
            // the text_black color.
            findViewById<ConstraintLayout>(R.id.topUpContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.topUpIdentifierText).text = currentTaskModel.identifier
            findViewById<TextView>(R.id.topUpProviderText).text = currentTaskModel.providerName
            findViewById<TextView>(R.id.totalAmountLabel).text = getString(R.string._sum_amount)
            findViewById<TextView>(R.id.totalAmountValue).setTextColor(ContextCompat.getColor(this, R.color.text_black))
            // The service row appears only when serviceName is non-null.
            currentTaskModel.serviceName?.let {
                findViewById<TextView>(R.id.topUpServiceLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.topUpServiceValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.topUpServiceValue).text = currentTaskModel.serviceName
            }
        } else if (currentTaskModel.payType == TaskType.PENALTY) {
            // Penalties show the provider and identifier and relabel the total like billing does.
            findViewById<ConstraintLayout>(R.id.penaltyContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.penaltyProviderText).text = currentTaskModel.providerName
            findViewById<TextView>(R.id.penaltyIdentifierText).text = currentTaskModel.identifier
            findViewById<TextView>(R.id.totalAmountLabel).text = getString(R.string._sum_amount)
        } else if (currentTaskModel.payType == TaskType.P2P_TRANSFER || currentTaskModel.payType == TaskType.P2P_TRANSFER_BY_PAN) {
            // Card transfers replace the account header with the masked source card. The IBAN and
            // currency rows are hidden, and the card receiver block is shown.
            findViewById<TextView>(R.id.senderTitle).setText(R.string.from_card)
            findViewById<TextView>(R.id.senderIbanText).visibility = View.GONE
            findViewById<TextView>(R.id.senderCurrencyText).visibility = View.GONE
            findViewById<TextView>(R.id.senderAccountNameText).text = currentTaskModel.getFromCardMask()

            findViewById<ConstraintLayout>(R.id.cardTransferContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toCardMaskText).text = currentTaskModel.getToCardMask()
            // Only a transfer by PAN shows the receiver's name under the destination card.
            if (currentTaskModel.payType == TaskType.P2P_TRANSFER_BY_PAN) {
                findViewById<TextView>(R.id.cardReceiverNameLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.cardReceiverNameValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.cardReceiverNameValue).text = currentTaskModel.receiverName
            }
        }
        // This is the single-currency amount. The converted branch below overwrites it with both
        // amounts.
        findViewById<TextView>(R.id.amountText).text = "${currentTaskModel.senderAmount.formatAmount(2)} $currencySymbol"
        findViewById<TextView>(R.id.feeValue).text = "${currentTaskModel.fee.formatAmount(2)} $currencySymbol"
        // A non-converted order shows total = senderAmount + fee. Example: 100 + 0.5 gives 100.50
        // followed by the symbol. The rate rows are hidden.
        if (!currentTaskModel.isConvert) {
            findViewById<TextView>(R.id.totalAmountValue).text = "${(currentTaskModel.senderAmount + currentTaskModel.fee).formatAmount(2)} $currencySymbol"
            findViewById<TextView>(R.id.exchangeRateValue).visibility = View.GONE
            findViewById<TextView>(R.id.exchangeRateLabel).visibility = View.GONE
        } else {
            // A missing exchangeRate is treated as 0.0, so any positive viewRate takes the first
            // branch.
            val rate = currentTaskModel.exchangeRate?.toDouble() ?: 0.0
            // The side with a rate above 1 is named first. Example: viewRate 2.7 and rate 0.37
            // gives "1 <receiver symbol> = 2.7000 <sender symbol>". Otherwise the line shows "1
            // <sender symbol> = rate <receiver symbol>".
            if (currentTaskModel.viewRate > rate) {
                findViewById<TextView>(R.id.exchangeRateValue).text = "1 ${AppHelper.currencyToSymbol(currentTaskModel.receiverCurrency)} = ${currentTaskModel.viewRate.formatAmount(4)} $currencySymbol"
            } else {
                findViewById<TextView>(R.id.exchangeRateValue).text = "1 $currencySymbol = ${(rate).formatAmount(4)} ${AppHelper.currencyToSymbol(currentTaskModel.receiverCurrency)}"
            }
            // A converted order shows both amounts on one line and drops the total rows, because
            // sender and receiver amounts are in different currencies.
            findViewById<TextView>(R.id.amountText).text = "${currentTaskModel.senderAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(currentTaskModel.senderCurrency)} = ${currentTaskModel.receiverAmount?.formatAmount(2)} ${AppHelper.currencyToSymbol(currentTaskModel.receiverCurrency)}"
            findViewById<TextView>(R.id.totalAmountValue).visibility = View.GONE
            findViewById<TextView>(R.id.totalAmountLabel).visibility = View.GONE
        }

        // A null or empty description hides the whole description container. Otherwise its text is
        // set.
        if (currentTaskModel.description != null && currentTaskModel.description != "") {
            findViewById<TextView>(R.id.descriptionText).text = currentTaskModel.description
        } else {
            findViewById<ConstraintLayout>(R.id.descriptionContainer).visibility = View.GONE
        }
        // regDate is in seconds
        findViewById<TextView>(R.id.dateText).text =
            utcFormat("d MMMM - yyyy").format(Calendar.getInstance().apply { timeInMillis = currentTaskModel.regDate * 1000 }.time)
        // The status is bound last, after every section has been filled.
        bindStatus(currentTaskModel)
    }

    /**
     * The layout is set before the presenter is attached, so the views exist by the time any
     * presenter callback looks them up. The toolbar then becomes the action bar, with an up
     * button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_order_details)
        presenter.attach(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Shows an incoming remittance. The header is labelled as the receiving account, the code and
     * credit-info consent are shown, and there are no fee or total rows.
     */
    @SuppressLint("SetTextI18n")
    override fun showRemittanceReceive(remittanceReceive: CurrentTaskModel) {
        findViewById<TextView>(R.id.senderTitle).setText(R.string.to_account)
        // Only the description is hidden here. The exchange-rate views stay available for the
        // converted case below.
        findViewById<ConstraintLayout>(R.id.descriptionContainer).visibility = View.GONE
        showContent()
        bindAccount(remittanceReceive)
        bindStatus(remittanceReceive)
        showRemittanceProvider(remittanceReceive.remittanceProvider!!)
        findViewById<TextView>(R.id.remittanceCodeValue).text = remittanceReceive.remittanceCode
        findViewById<TextView>(R.id.remittanceCodeValue).visibility = View.VISIBLE
        findViewById<TextView>(R.id.remittanceCodeLabel).visibility = View.VISIBLE
        // remittanceCreditInfoAgreed is shown as the localized yes or no string.
        findViewById<TextView>(R.id.creditInfoAgreedValue).text =
            if (remittanceReceive.remittanceCreditInfoAgreed) getString(R.string.yes) else getString(R.string.no)
        findViewById<TextView>(R.id.creditInfoAgreedValue).visibility = View.VISIBLE
        findViewById<TextView>(R.id.creditInfoAgreedLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.totalAmountLabel).visibility = View.GONE
        findViewById<TextView>(R.id.totalAmountValue).visibility = View.GONE
        findViewById<TextView>(R.id.feeLabel).visibility = View.GONE
        findViewById<TextView>(R.id.feeValue).visibility = View.GONE
        // Without a remittance rate, the amount is shown in the remittance currency alone and the
        // rate rows are hidden.
        if (remittanceReceive.remittanceExchangeRate == null) {
            findViewById<TextView>(R.id.amountText).text =
                "${remittanceReceive.remittanceAmount!!.formatAmount(2)} ${AppHelper.currencyToSymbol(remittanceReceive.remittanceCurrency!!)}"
            findViewById<TextView>(R.id.exchangeRateLabel).visibility = View.GONE
            findViewById<TextView>(R.id.exchangeRateValue).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.amountText).text =
                "${remittanceReceive.remittanceAmount!!.formatAmount(2)} ${AppHelper.currencyToSymbol(remittanceReceive.remittanceCurrency!!)} = " +
                        "${remittanceReceive.remittanceReceivedAmount!!.formatAmount(2)} ${AppHelper.currencyToSymbol(remittanceReceive.remittanceAccountCurrency!!)}"
            // For a converted receipt, the header currency switches to the account currency that
            // the money is credited in.
            findViewById<TextView>(R.id.senderCurrencyText).text = AppHelper.currencyToSymbol(remittanceReceive.remittanceAccountCurrency)

            // A rate below 1 is shown inverted so that the displayed number is at least 1.
            // Example: 0.37 gives 1 / 0.37 ≈ 2.7027, read as "1 <account symbol> = 2.7027
            // <remittance symbol>". A rate of 1 or more is shown as "1 remittance = rate account".
            if (remittanceReceive.remittanceExchangeRate!! < 1.0) {
                findViewById<TextView>(R.id.exchangeRateValue).text = "1 ${AppHelper.currencyToSymbol(remittanceReceive.remittanceAccountCurrency)} = " +
                        "${(1 / remittanceReceive.remittanceExchangeRate!!.toDouble()).formatAmount(4)} " +
                        AppHelper.currencyToSymbol(remittanceReceive.remittanceCurrency)
            } else {
                findViewById<TextView>(R.id.exchangeRateValue).text = "1 ${AppHelper.currencyToSymbol(remittanceReceive.remittanceCurrency!!)} = ${remittanceReceive.remittanceExchangeRate!!.toDouble().formatAmount(4)} " +
                        AppHelper.currencyToSymbol(remittanceReceive.remittanceAccountCurrency)
            }
        }
    }

    /**
     * All three error paths end in showDialogAndClose. The default and network errors use string
     * resources, and showMessage passes the text it was given.
     */
    override fun showDefaultError() {
        showDialogAndClose(getString(R.string.default_network_error))
    }

    override fun showMessage(message: String) {
        showDialogAndClose(message)
    }

    override fun showNetworkError() {
        showDialogAndClose(getString(R.string.network_error))
    }

    /**
     * Shows a transfer to another person with the account header, receiver block, description,
     * amount, fee and total all in the sender currency.
     */
    @SuppressLint("SetTextI18n")
    override fun showTransferToSomeone(currentTaskModel: CurrentTaskModel) {
        findViewById<TextView>(R.id.senderTitle).setText(R.string.from_account)
        hideRateViews()
        showContent()
        // Hides the card block in case an earlier call had revealed it on this screen.
        findViewById<ConstraintLayout>(R.id.cardTransferContainer).visibility = View.GONE
        findViewById<TextView>(R.id.senderAccountNameText).text = currentTaskModel.senderAccountName
        findViewById<TextView>(R.id.senderCurrencyText).text = currentTaskModel.senderCurrency
        findViewById<TextView>(R.id.senderIbanText).text = currentTaskModel.senderIban
        // This second assignment replaces the plain currency code set just above with its symbol.
        findViewById<TextView>(R.id.senderCurrencyText).text = AppHelper.currencyToSymbol(currentTaskModel.senderCurrency)
        findViewById<ConstraintLayout>(R.id.receiverContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.receiverNameText).text = currentTaskModel.receiverName
        findViewById<TextView>(R.id.receiverBankNameValue).text = currentTaskModel.receiverBankName
        findViewById<TextView>(R.id.receiverIbanText).text = currentTaskModel.receiverIban

        // The description container is shown even when description is null. hideRateViews had just
        // hidden it.
        findViewById<ConstraintLayout>(R.id.descriptionContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.descriptionText).text = currentTaskModel.description
        findViewById<TextView>(R.id.dateText).text = currentTaskModel.regDate.formatDayMonthFullYear()
        findViewById<TextView>(R.id.amountText).text = "${currentTaskModel.senderAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(currentTaskModel.senderCurrency)} "
        findViewById<TextView>(R.id.feeValue).text = "${currentTaskModel.fee.formatAmount(2)} ${AppHelper.currencyToSymbol(currentTaskModel.senderCurrency)}"
        // The total is senderAmount + fee. Example: 50 + 1 gives 51.00 followed by the sender
        // symbol.
        findViewById<TextView>(R.id.totalAmountValue).text =
            "${(currentTaskModel.senderAmount + currentTaskModel.fee).formatAmount(2)} ${AppHelper.currencyToSymbol(currentTaskModel.senderCurrency)}"
        bindStatus(currentTaskModel)
    }

    companion object {
        /**
         * Opens the screen for one order, whose id travels as a string extra under
         * "current_task_id_param". Reading it back requires that same key.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, PaymentOrderDetailsActivity::class.java)
                .putExtra("current_task_id_param", id)
            context.startActivity(intent)
        }
    }
}
