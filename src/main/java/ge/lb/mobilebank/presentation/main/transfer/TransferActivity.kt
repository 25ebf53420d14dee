/*
 * Drives a money-transfer screen. It shows a sender and a receiver, one or two amount fields and a
 * description, plus IBAN, voucher and file-attachment fields for foreign-currency templates. Every
 * user edit and account pick goes to the presenter, which calls back through the TransferView
 * overrides to fill fields, rates, limits and results. The shared state is the presenter's
 * senderAccount, receiverAccount, userCredentials and operation code; most view decisions cast
 * those accounts to AccountModel, CreditModel or TemplateModel depending on that code. onCreate
 * inflates the layout and attaches the presenter before setupListeners wires watchers and clicks
 * and runs refreshRateState. Account picks return under request 1006 (sender) or 1007 (receiver),
 * and picked files under 17.
 */
package ge.lb.mobilebank.presentation.main.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import app.feature.base.BaseActivity

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.FileUploadModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TemplateType
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.LimitCalculationModel
import ge.lb.mobilebank.data.models.business.exchange.RateDiffModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.UriAttachments
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.isOwnBankBic
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.dpToPx
import ge.lb.mobilebank.presentation.helper.putTransferAccount
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsActivity
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.UploadFilesAdapter

import kotlinx.android.synthetic.main.activity_transfer.*

import kotlin.math.abs

class TransferActivity : BaseActivity<TransferPresenter>(), TransferView {

    companion object {

        /**
         * Packs the launch data into the intent: sender under "from", optional receiver under
         * "to", operation code under "filter", plus description and the transaction-action flag.
         * INITIAL_AMOUNT is added only when an amount is given, so a reader of the intent finds no
         * such extra when none was passed.
         */
        fun start(
            activity: Activity,
            code: String,
            accountModel: TransferAccountModel,
            to: TransferAccountModel?,
            initialAmount: Double?,
            fromTransactionAction: Boolean = false,
            description: String? = null
        ) {
            val intent = Intent(activity, TransferActivity::class.java)
            intent.putTransferAccount(
                "from",
                accountModel
            )
            intent.putTransferAccount(
                "to",
                to
            )
            intent.putExtra("description", description)
            intent.putExtra("from_transaction_action", fromTransactionAction)
            intent.putExtra("filter", code)
            if (initialAmount != null) {
                intent.putExtra("INITIAL_AMOUNT", initialAmount)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Length of the fixed text at the start of the description that amountWatcher keeps from being
     * edited. It is set to the voucher prefix length in toVoucher and to the title length for
     * budget receivers in showRecipient.
     */
    private var minCursorPosition: Int = 0
    private var uploadFilesAdapter: UploadFilesAdapter? = null
    /**
     * Subscription to remove-clicks on the attachment list, created in showForeignCurrencyFields
     * and disposed in onDestroy.
     */
    private var itemSubscription: Disposable? = null
    /**
     * Raised while code rewrites the description itself, so that amountWatcher.onTextChanged does
     * not restore the voucher prefix during that write.
     */
    private var updatingText = false
    private var budgetTitle = ""

    /**
     * On every change to the sell amount, the presenter re-evaluates the submit button state.
     */
    private val refreshWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateButtonState()
        }
    }

    /**
     * Despite its name, this watcher is attached to inputEditDescription in setupListeners. Its
     * beforeTextChanged guard only runs for users whose isResident is the string "False". It
     * resets the text when the cursor lies inside the prefix or the edit starts on the last prefix
     * character, unless the whole text is being replaced. Example: minCursorPosition 20 and a
     * deletion at start 19 equals 20 - 1, so the text and cursor are put back.
     */
    private val amountWatcher = object : CallbackTextWatcher() {
        @SuppressLint("SetTextI18n")
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (presenter.userCredentials != null) {
                val credentials = presenter.userCredentials!!
                if (credentials.isResident == "False") {
                    // keep the fixed budget prefix of a non-resident from being edited
                    if ((inputEditDescription.selectionStart < minCursorPosition || start == minCursorPosition - 1)
                        && s.toString().length != count
                    ) {
                        inputEditDescription.setText(s)
                        inputEditDescription.setSelection(start)
                    }
                }
            }
            // Runs for every description edit, whether or not the prefix guard fired.
            presenter.setResetPending(true)
            presenter.updateButtonState()
        }

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // restore the voucher prefix when it is deleted
            if (!updatingText && start < getReferenceCode().length && count == 0
                && (s == null || s.length < getReferenceCode().length)
            ) {
                updatingText = true
                val prefix = getReferenceCode()
                inputEditDescription.setText(prefix)
                inputEditDescription.setSelection(inputEditDescription.length())
                updatingText = false
            }
            // The early return fires only when credentials are loaded and isResident is not
            // "True". Null credentials fall through and still mark a pending reset.
            if (presenter.userCredentials != null) {
                if (presenter.userCredentials!!.isResident != "True") {
                    return
                }
            }
            presenter.setResetPending(true)
            presenter.updateButtonState()
        }
    }

    // The presenter's onReceiveAmountChanged takes the sell amount and fills the buy field (calculateAmount with
    // reverse set), onSendAmountChanged the other way round.
    private val fromWatcher = TransferDescriptionHolder(Consumer<String> { presenter.onReceiveAmountChanged(it) })

    /**
     * Watches the voucher field, which is shown only for RUB receivers. beforeTextChanged removes
     * the old prefix (case-insensitive replace) from the description while the voucher still holds
     * its old value; afterTextChanged then prepends the new prefix. Example: voucher "1234"
     * becomes "12345" and description "(VO1234)-rent" goes to "rent", then to "(VO12345)-rent",
     * with minCursorPosition 10.
     */
    private val toVoucher = object : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(p0: Editable?) {
            val currencyText = getReferenceCode()
            inputEditDescription.setText(currencyText + inputEditDescription.text)
            minCursorPosition = currencyText.length
            // The hint is hidden only when the voucher has exactly 5 characters; shorter or longer
            // input keeps it visible.
            if (p0 != null && p0.length == 5) {
                tvVoucherHint.visibility = View.GONE
            } else {
                tvVoucherHint.visibility = View.VISIBLE
            }
            presenter.updateButtonState()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val string = inputEditDescription.text.toString().replace(getReferenceCode(), "", true)
            updatingText = true
            inputEditDescription.setText(string)
            updatingText = false
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    /**
     * Forwards buy-field text to the presenter's onSendAmountChanged.
     */
    private val toWatcher = TransferAmountHolder(Consumer<String> { presenter.onSendAmountChanged(it) })

    /**
     * Receiver selection is started through the presenter's validateReceiver rather than by
     * opening a picker here.
     */
    private fun reloadAccounts() {
        presenter.validateReceiver()
    }

    /**
     * Both accounts are cast to AccountModel, so this is only called where both are accounts: the
     * STANDING_ORDER_OWN branch of refreshRateState. The spinner lists the sender's symbol first
     * and the receiver's second. Its selection is copied into currencyText, which
     * getDescriptionText turns back into a currency code.
     */
    private fun updateCurrencyViews(multiCurrency: Boolean) {
        if (multiCurrency) {
            val items = listOf(
                AppHelper.currencyToSymbol((presenter.senderAccount as AccountModel).currency),
                AppHelper.currencyToSymbol((presenter.receiverAccount as AccountModel).currency)
            )

            val adapter = ArrayAdapter(this, R.layout.item_spinner, items)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            currencySpinner.adapter = adapter
            currencyLabel.visibility = View.VISIBLE
            currencySpinner.visibility = View.VISIBLE
            currencyText.visibility = View.GONE
        } else {
            currencyText.text = AppHelper.currencyToSymbol((presenter.senderAccount as AccountModel).currency)
            currencyLabel.visibility = View.GONE
            currencySpinner.visibility = View.GONE
            currencyText.visibility = View.VISIBLE
        }
    }

    /**
     * The rate panel is shown only for TRN_OWN or STANDING_ORDER_OWN with no non-account side. The
     * sender must offer a service with the current code, its currency must be allowed, the
     * receiver must differ by id, and some participant's subType must match the receiver's. With
     * no receiver, any participant counts. A null sender gives no service, so the panel stays
     * hidden.
     */
    private fun updateOwnAccountVisibility(from: TransferAccountModel?, to: TransferAccountModel?) {
        var visible = false
        if ((from == null || from is AccountModel) && (to == null || to is AccountModel)
            && (presenter.getOperationCode() == "TRN_OWN" || presenter.getOperationCode() == "STANDING_ORDER_OWN")
        ) {
            val fromAccount = from as AccountModel?
            val accountService = fromAccount?.accountServices?.find { it.code == presenter.getOperationCode() }
            if (accountService != null) {
                visible = (to == null || (to as AccountModel).id != fromAccount?.id) &&
                        accountService.allowedCurrencies.contains(fromAccount?.currency) &&
                        accountService.participant.any { to == null || it.subType == (to as AccountModel).subType }
            }
        }
        setRatePanelVisible(visible)
    }

    /**
     * Shown: the panel plus white page backgrounds. Hidden: the panel goes and both backgrounds
     * return to the default background color.
     */
    private fun setRatePanelVisible(visible: Boolean) {
        if (visible) {
            rateLimitPane.visibility = View.VISIBLE
            clMainBg.setBackgroundColor(Color.WHITE)
            mainPaneWrapper.setBackgroundColor(Color.WHITE)
        } else {
            rateLimitPane.visibility = View.GONE
            clMainBg.setBackgroundColor(resources.getColor(R.color.background_default_color))
            mainPaneWrapper.setBackgroundColor(resources.getColor(R.color.background_default_color))
        }
    }

    /**
     * Chooses between single-amount and sell/buy conversion mode from the two currencies, and does
     * nothing until both accounts are set. The sender is always cast to AccountModel. For a
     * CreditModel receiver the compared currency is priorityCurrency. Example: a GEL sender and a
     * USD credit switch conversion on, clear the sell field, set both currency symbols and focus
     * the sell field.
     */
    private fun refreshRateState() {
        if (presenter.senderAccount != null && presenter.receiverAccount != null) {
            val currentAccountModel = presenter.senderAccount as AccountModel
            // Own standing orders keep a single amount field; a currency difference shows the
            // spinner instead (see setConversionMode).
            if (presenter.getOperationCode() == "STANDING_ORDER_OWN") {
                val receiverModel = presenter.receiverAccount as AccountModel
                setConversionMode(receiverModel.currency != currentAccountModel.currency)
                updateCurrencyViews(receiverModel.currency != currentAccountModel.currency)
                return
            }
            // Template and other receiver types never convert.
            if (presenter.receiverAccount !is AccountModel && presenter.receiverAccount !is CreditModel) {
                setConversionMode(false)
                return
            }
            val toCurrency = if (presenter.receiverAccount is AccountModel) {
                (presenter.receiverAccount as AccountModel).currency
            } else if (presenter.receiverAccount is CreditModel) {
                (presenter.receiverAccount as CreditModel).priorityCurrency
            } else {
                ""
            }
            if (currentAccountModel.currency == toCurrency) {
                setConversionMode(false)
            } else {
                // The bank-rate row is hidden here and made visible again only by showDatePicker.
                tvBankRateLabel.visibility = View.GONE
                tvBankRate.visibility = View.GONE
                setConversionMode(true)
                if (presenter.receiverAccount is CreditModel) {
                    inputEditSellAmount.setText("")
                    currencyText.text = AppHelper.currencyToSymbol(currentAccountModel.currency)
                    currencyTextTo.text = AppHelper.currencyToSymbol(toCurrency)
                }
                inputEditSellAmount.requestFocus()
            }
        }
    }

    /**
     * Sets the default description from the operation code. For TRN_INTERNAL the receiver must be
     * a TemplateModel, and a "for_ukraine" description gets its own text. STANDING_ORDER_EXT gets
     * the personal text only when the receiver's SWIFT code passes isOwnBankBic; otherwise its
     * description is left as is. For TRN_EXTERNAL, "External Foreign Currency" templates keep
     * their description. Any other code leaves the field untouched.
     */
    fun setDefaultDescription() {
        if (presenter.getOperationCode() == "TRN_INTERNAL") {
            if ((presenter.receiverAccount as TemplateModel).description == "for_ukraine") {
                inputEditDescription.setText(R.string.for_ukraine)
                return
            }
        }
        if (presenter.getOperationCode() == "TRN_OWN") {
            inputEditDescription.setText(R.string.internal_transfer_description_text)
        } else if (presenter.getOperationCode() == "STANDING_ORDER_OWN") {
            inputEditDescription.setText(R.string.internal_transfer_description_text)
        } else if (presenter.getOperationCode() == "TRN_INTERNAL") {
            inputEditDescription.setText(R.string.personal_transfer)
        } else {
            if (presenter.getOperationCode() == "STANDING_ORDER_EXT") {
                val receiverSwiftCode = (presenter.receiverAccount as TemplateModel).receiverSwiftCode
                if (receiverSwiftCode != null && receiverSwiftCode.isOwnBankBic()) {
                    inputEditDescription.setText(R.string.personal_transfer)
                    return
                }
            }
            if (presenter.getOperationCode() == "TRN_EXTERNAL") {
                if (presenter.receiverAccount is TemplateModel) {
                    if ((presenter.receiverAccount as TemplateModel).subType == "External Foreign Currency") {
                        return
                    }
                }
                inputEditDescription.setText(R.string.personal_transfer)
            }
        }
    }

    /**
     * Profit is passed through abs, so a negative difference such as -12.5 is shown as 12.5 with
     * two decimals, followed by the currency symbol.
     */
    override fun showRateDiff(rateDiff: RateDiffModel?) {
        if (rateDiff != null) {
            tvSaving.visibility = View.VISIBLE
            tvSaving.text = getString(R.string.you_saving_text).format(
                abs(rateDiff.profit).formatAmount(2),
                AppHelper.currencyToSymbol(rateDiff.currency)
            )
        } else {
            tvSaving.visibility = View.GONE
        }
    }

    /**
     * Writes the sell field and is called before the write to fromWatcher's field; setDescription
     * mirrors this for the buy field and toWatcher. A converted amount is always written.
     * Otherwise a blank buy field clears the sell field, so emptying one amount empties the other.
     */
    override fun setAmount(amount: String, convertedAmount: Boolean) {
        fromWatcher.suppressNextCallback()
        if (convertedAmount) {
            inputEditSellAmount.setText(amount)
            return
        }
        if (inputEditBuyAmount.text.toString().trim() == "")
            inputEditSellAmount.setText("")
        else
            inputEditSellAmount.setText(amount)
    }

    /**
     * Acts only when the sender is an AccountModel. If the given favorite has the sender's id, the
     * star is shown and switched to active when it is primary. Otherwise an inactive star appears
     * when the account canBePrimary, and the star is hidden when it cannot.
     */
    override fun showFavoriteAccount(account: AccountModel?) {
        if (presenter.senderAccount is AccountModel) {
            val id = (presenter.senderAccount as AccountModel).id
            if (account != null && id == account.id) {
                ivPrimaryFrom.visibility = View.VISIBLE
                if (account.primary) {
                    ivPrimaryFrom.setImageResource(R.drawable.active_star)
                }
            } else {
                val accountModel = presenter.senderAccount as AccountModel
                if (accountModel.canBePrimary) {
                    ivPrimaryFrom.setImageResource(R.drawable.nonactive_star)
                    ivPrimaryFrom.visibility = View.VISIBLE
                } else {
                    ivPrimaryFrom.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Converts the symbol now in currencyText back to a code. That symbol is the sender's
     * currency, or the spinner choice in multi-currency mode.
     */
    override fun getDescriptionText(): String
        = AppHelper.symbolToCurrencyCode(currencyText.text.toString())

    /**
     * Only toggles the clear-description icon; the transfer button is driven by setLoading.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            ivClearDescription.visibility = View.VISIBLE
        } else {
            ivClearDescription.visibility = View.GONE
        }
    }

    override fun hideExchangeViews() {
        tvSaving.visibility = View.GONE
        tvCalculatedRateLabel.visibility = View.GONE
        tvCalculatedRate.visibility = View.GONE
    }

    /**
     * Only hides the bank-rate row.
     */
    override fun showConfirmation() {
        tvBankRateLabel.visibility = View.GONE
        tvBankRate.visibility = View.GONE
    }

    /**
     * A sender counts as usable only when it is an AccountModel with no closing started, no arrest
     * on operations, and no social-account or unlimited restriction. A usable sender is bound into
     * the sender card; anything else shows the select placeholder, which opens the picker under
     * request 1006 unless the transfer is own. A non-null sender has its currency symbol written
     * at the end.
     */
    override fun showFromAccount(account: TransferAccountModel?) {
        var available: Boolean
        if (account is AccountModel) {
            clSelectFrom.visibility = View.GONE
            clAccountFrom.visibility = View.VISIBLE
            available = !account.closingInitialized && !account.isArrestedOnOperations &&
                    !account.socialAccountRestriction &&
                    !account.unlimitedRestriction
            if (available) {
                AccountViewHelper.bindTransferAccount(
                    account,
                    tvAccountNameFrom,
                    tvAccountNumberFrom,
                    tvBalanceFrom,
                    ivPrimaryFrom,
                    listOf(
                        ivProductIconFrom,
                        ivCardTypeFrom,
                        ivBadgeFrom
                    ),
                    ivSenderStatus
                )
            }
            // The rate panel is recomputed whenever the sender changes, using the current
            // receiver.
            updateOwnAccountVisibility(account, presenter.receiverAccount)
        } else {
            available = false
        }

        if (!available) {
            clSelectFrom.visibility = View.VISIBLE
            clAccountFrom.visibility = View.GONE
            clSelectFrom.setOnClickListener {
                if (!presenter.isOwnTransfer()) {
                    SelectAccountActivity.start(
                        this,
                        presenter.getOperationCode(),
                        false,
                        1006,
                        presenter.receiverAccount
                    )
                }
            }
        }
        if (account == null) {
            return
        }
        currencyText.text = AppHelper.currencyToSymbol((account as AccountModel).currency)
    }

    /**
     * Own treasury transfers launch confirmation with the extra true flag and no template; all
     * others pass the template along.
     */
    override fun showTransferResult(
        transferResponseModel: TransferResponseModel,
        type: String,
        template: TemplateModel?
    ) {
        if (presenter.getOperationCode() == "TRN_TREASURE" && presenter.isOwnTransfer()) {
            ConfirmTransferActivity.launch(this, transferResponseModel, type, true)
        } else
            ConfirmTransferActivity.launch(this, transferResponseModel, type, templateModel = template)
    }

    /**
     * Sets chargType "OUR" on the receiver template, which must be a TemplateModel. It reveals
     * IBAN, attachment and extra-detail views, and creates a fresh attachment adapter and
     * subscription; a remove click drops the file from the presenter and the list. For RUB
     * receivers the voucher field and toVoucher watcher are added, which also makes
     * isAttachmentRequired return true.
     */
    override fun showForeignCurrencyFields() {
        (presenter.receiverAccount as TemplateModel).chargType = "OUR"
        tilIban.visibility = View.VISIBLE
        clAttachments.visibility = View.VISIBLE
        llMoreDetails.visibility = View.VISIBLE
        llMoreDetails.setOnClickListener {
            // Toggles the extra-details field, showing "+" while collapsed and "-" while expanded.
            val visibility = if (tilExtraDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            ibMoreLess.text = if (visibility == View.GONE) "+" else "-"
            tilExtraDetails.visibility = visibility
        }
        tvAddFile.setOnClickListener { openFilePicker() }
        uploadFilesAdapter = UploadFilesAdapter()
        itemSubscription = uploadFilesAdapter!!.onItemClickObservable.subscribe {
            presenter.removeFile(it.fileId)
            uploadFilesAdapter?.removeItem(it.fileId)
        }
        rvFiles.adapter = uploadFilesAdapter
        if ((presenter.receiverAccount as TemplateModel).receiverCurrency == "RUB") {
            tilVoucher.visibility = View.VISIBLE
            tvVoucherHint.visibility = View.VISIBLE
            inputEditVoucher.addTextChangedListener(toVoucher)
        }
        // The info button shows its tag as an HTML message, and does nothing while no tag is set.
        ibInfo.setOnClickListener {
            if (it.tag != null) {
                showHtmlMessage(it.tag.toString())
            }
        }
        // Assigning filters replaces the whole array, so the filters added earlier by
        // setDescriptionMaxLength are no longer on the description after this call.
        inputEditDescription.filters = arrayOf(AppHelper.printableFilter)
        inputEditIban.filters = arrayOf(AppHelper.printableFilter)
    }

    /**
     * Writes the buy field; a blank sell field clears it instead of writing the amount.
     */
    override fun setDescription(amount: String) {
        toWatcher.suppressNextCallback()
        if (inputEditSellAmount.text.toString().trim() == "")
            inputEditBuyAmount.setText("")
        else
            inputEditBuyAmount.setText(amount)
    }

    /**
     * Without conversion the buy field is hidden and the sell amount is returned via
     * getExchangeRate. Otherwise the buy text is parsed with commas removed: "1,250.50" gives
     * 1250.5, while blank or "abc" gives 0.0.
     */
    override fun getAmount(): Double
        {
            if (tilBuyAmount.visibility != View.VISIBLE) {
                return getExchangeRate()
            }
            val value = inputEditBuyAmount.text.toString().trim().replace(",", "")
            if (value == "") {
                return 0.0
            }
            return value.toDoubleOrNull() ?: 0.0
        }

    // prefix "(VO<code>)-" put in front of the description once a voucher code is entered
    override fun getReferenceCode(): String
        {
            // Example: voucher "12345" gives "(VO12345)-"; an empty or null voucher gives "".
            val value = inputEditVoucher.text?.toString()
            return if (value.isNullOrEmpty()) "" else "(VO$value)-"
        }

    /**
     * Opens the account picker under request 1007 with the current sender, so the pick is passed
     * to changeReceiver in onActivityResult.
     */
    override fun clearForm() {
        val from = if (presenter.senderAccount == null) null else presenter.senderAccount as AccountModel
        SelectAccountActivity.start(
            this,
            presenter.getOperationCode(),
            false,
            1007,
            senderAccount = from
        )
    }

    override fun submitStandingOrder(
        createStandingOrderReqModel: CreateStandingOrderReqModel,
        code: String
    ) {
        StandingOrderParamsActivity.start(this, createStandingOrderReqModel, code)
    }

    /**
     * Only makes the bank-rate row visible again.
     */
    override fun showDatePicker() {
        tvBankRateLabel.visibility = View.VISIBLE
        tvBankRate.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun showLimits(
        model: LimitCalculationModel?,
        fullDiscount: Boolean,
        isIndividual: Boolean
    ) {
        // Shown only when the converted discount limit is above 0.0, the discount is not full, and
        // the user is individual; a limit of 0.0 or null hides both views.
        if (model?.convertedDiscountLimit != null && model.convertedDiscountLimit!! > 0.0 && !fullDiscount && isIndividual) {
            tvDiscountLimitLabel.visibility = View.VISIBLE
            tvDiscountLimit.visibility = View.VISIBLE
            tvDiscountLimit.text =
                "${model.convertedDiscountLimit!!.formatAmount(2)} ${
                    AppHelper.currencyToSymbol(model.currency)
                }"
        } else {
            tvDiscountLimitLabel.visibility = View.GONE
            tvDiscountLimit.visibility = View.GONE
        }
    }

    /**
     * Bound to the clear-description icon. Non-residents get the budget template filled with their
     * full name and personal number; everyone else gets an empty description. Either write passes
     * through amountWatcher.
     */
    fun showBudgetDetails() {
        if (presenter.userCredentials != null && presenter.userCredentials!!.isResident == "False")
            inputEditDescription.setText(
                getString(
                    R.string.budget_transfer_non_resident,
                    presenter.userCredentials!!.fullName,
                    presenter.userCredentials!!.personalNumber
                )
            )
        else
            inputEditDescription.setText("")
    }

    /**
     * Sell amount with grouping commas removed. Empty or unparsable input gives 0.0.
     */
    override fun getExchangeRate(): Double
        = inputEditSellAmount.text.toString().trim().replace(",", "").takeIf {
            it != ""
        }?.toDoubleOrNull() ?: 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before any synthetic view access and before the presenter is
        // attached. setupListeners comes last because it reads presenter state and calls
        // refreshRateState.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)
        presenter.attach(this)
        setSupportActionBar(toolbar)

        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupListeners()
    }

    /**
     * IBAN text with surrounding whitespace trimmed.
     */
    override fun getIban(): String
        = inputEditIban.text.toString().trim()

    override fun showAttachment(fileUploadModel: FileUploadModel) {
        uploadFilesAdapter?.addItem(fileUploadModel)
    }

    /**
     * True exactly when the voucher field is visible, which happens after
     * showForeignCurrencyFields for a RUB receiver.
     */
    override fun isAttachmentRequired(): Boolean
        = tilVoucher.visibility == View.VISIBLE

    /**
     * Reports whether the receiver card is visible, which is true once showRecipient has bound a
     * receiver.
     */
    override fun isScheduled(): Boolean {
        return clAccountTo.visibility == View.VISIBLE
    }

    override fun showExchangeRate(exchangeRate: CalculatedExchangeRateModel) {
        // Prints whichever direction gives the larger number, with four decimals. Example:
        // exchangeRate 0.37 and reverse 2.70 give buy symbol, 2.7000, sell symbol; otherwise the
        // order is sell, rate, buy.
        if (exchangeRate.reverseExchangeRate > exchangeRate.exchangeRate) {
            tvBankRate.text =
                getString(
                    R.string.bank_rate_format,
                    AppHelper.currencyToSymbol(exchangeRate.buyCurrency),
                    exchangeRate.reverseExchangeRate.formatAmount(4),
                    AppHelper.currencyToSymbol(exchangeRate.sellCurrency)
                )
        } else {
            tvBankRate.text =
                getString(
                    R.string.bank_rate_format,
                    AppHelper.currencyToSymbol(exchangeRate.sellCurrency),
                    exchangeRate.exchangeRate.formatAmount(4),
                    AppHelper.currencyToSymbol(exchangeRate.buyCurrency)
                )
        }
    }

    /**
     * A non-null receiver is bound into the receiver card. For templates, a non-empty description
     * is copied in. TRANSFER type shows the bank name and a 44dp icon. BUDGET type puts the budget
     * text into the activity title and the description, and sets minCursorPosition to its length
     * so amountWatcher guards it. Accounts get a currency symbol and a rate-panel check; null
     * restores the placeholder.
     */
    override fun showRecipient(account: TransferAccountModel?) {
        if (account != null) {
            AccountViewHelper.bindTransferAccount(
                account,
                tvAccountNameTo,
                tvAccountNumberTo,
                tvBalanceTo,
                ivPrimaryTo,
                listOf(ivProductIconTo, ivCardTypeTo, ivBadgeTo)
            )

            clSelectTo.visibility = View.GONE
            clAccountTo.visibility = View.VISIBLE
        }
        if (account is TemplateModel) {
            val description = account.description
            if (description != null && description.length > 0) {
                inputEditDescription.setText(account.description)
            }
            if (account.transferType == TemplateType.TRANSFER.type) {
                tvBankNameTo.visibility = View.VISIBLE
                tvBankNameTo.text = account.receiverBankName
                val layoutLP = tvAccountNumberTo.layoutParams as ConstraintLayout.LayoutParams
                layoutLP.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.field_separator_dual_margin)
                (tvAccountNumberTo.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = 0
                ivProductIconTo.setBackgroundResource(R.drawable.ic_grey_circle)
                ivProductIconTo.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ivProductIconTo.layoutParams.width = this.dpToPx(44F).toInt()
                ivProductIconTo.layoutParams.height = this.dpToPx(44F).toInt()
                // A blank imageId falls back to a bundled drawable, with a separate one for a
                // TRN_INTERNAL "for_ukraine" receiver. Otherwise the remote image is loaded with
                // ic_external_transfer as its fallback.
                if (account.imageId.isNullOrBlank()) {
                    if (presenter.getOperationCode() == "TRN_INTERNAL") {
                        if ((presenter.receiverAccount as TemplateModel).description == "for_ukraine") {
                            ivProductIconTo.setImageResource(R.drawable.ukraine_bird)
                        } else {
                            ivProductIconTo.setImageResource(R.drawable.ic_external_transfer)
                        }
                    } else {
                        ivProductIconTo.setImageResource(R.drawable.ic_external_transfer)
                    }
                } else {
                    ivProductIconTo.loadImage(
                        account.imageId!!.toAbsoluteImageUrl(this),
                        true,
                        R.drawable.ic_external_transfer
                    )
                }
                tvLabelTo.text = getString(R.string.receiver)
            } else if (account.transferType == TemplateType.BUDGET.type) {
                tvBankNameTo.visibility = View.VISIBLE
                tvBankNameTo.text = getString(R.string._type)
                tilBudgetType.visibility = View.VISIBLE
                if (presenter.userCredentials != null) {
                    val budgetDescription: CharSequence = if (presenter.userCredentials!!.isResident == "False") getString(
                        R.string.budget_transfer_non_resident,
                        presenter.userCredentials!!.fullName,
                        presenter.userCredentials!!.personalNumber
                    ) else
                        getText(R.string.budget_transfer)
                    // Without credentials the title is not changed here, so the description below
                    // copies whatever title was already set.
                    setTitle(budgetDescription)
                }

                inputEditDescription.setText(title)
                budgetTitle = title.toString()
                minCursorPosition = title.length

                tvBankNameTo.typeface = ResourcesCompat.getFont(this, R.font.liberty_nus_medium)
                ivProductIconTo.setImageResource(R.drawable.ic_budget_item)
                ivProductIconTo.setBackgroundResource(R.drawable.ic_grey_circle)
                ivProductIconTo.scaleType = ImageView.ScaleType.CENTER_INSIDE
                val layoutLP = tvAccountNumberTo.layoutParams as ConstraintLayout.LayoutParams
                layoutLP.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.field_separator_dual_margin)
                (tvAccountNumberTo.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = 0

                ivProductIconTo.layoutParams.width = this.dpToPx(44F).toInt()
                ivProductIconTo.layoutParams.height = this.dpToPx(44F).toInt()
                tvLabelTo.text = getString(R.string.receiver)
            }
        } else if (account is AccountModel) {
            currencyTextTo.text = AppHelper.currencyToSymbol(account.currency)
            updateOwnAccountVisibility(presenter.senderAccount, account)
        } else if (account == null) {
            clSelectTo.visibility = View.VISIBLE
            clAccountTo.visibility = View.GONE
        }
    }

    /**
     * After the normal back handling, a TRN_INTERNAL "for_ukraine" template receiver also starts
     * MainActivity. The as? cast yields null for other receivers, so the check is false for them.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (presenter.getOperationCode() == "TRN_INTERNAL") {
            if ((presenter.receiverAccount as? TemplateModel)?.description == "for_ukraine") {
                MainActivity.start(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A picked file is skipped when the presenter already holds one with the same name.
        // Otherwise its bytes are read through the content resolver and uploaded.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            val newAttachment = UriAttachments.fromUri(this, data.data!!)
            if (presenter.hasFile(newAttachment.name)) return

            val inputStream = contentResolver.openInputStream(newAttachment.uri!!)
            val fileBytes = inputStream?.readBytes()

            presenter.uploadFile(newAttachment, fileBytes!!)
        }
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            // Both picker requests read the chosen item from the "product" extra; 1006 sets the
            // sender and 1007 changes the receiver.
            presenter.setSender(data?.extras?.getTransferAccount("product")!!)
        }
        if (requestCode == 1007 && resultCode == RESULT_OK) {
            presenter.changeReceiver(data?.extras?.getTransferAccount("product")!!)
        }
        // Runs after any successful result, whatever the request code, when the receiver is an
        // account or credit.
        if ((presenter.receiverAccount is AccountModel || presenter.receiverAccount is CreditModel)
            && resultCode == RESULT_OK
        ) {
            refreshRateState()
        }
        // Runs for every result, including cancelled ones.
        presenter.loadFavoriteAccounts()
        tvSaving.visibility = View.GONE
        presenter.updateButtonState()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (itemSubscription?.isDisposed == false) {
            itemSubscription?.dispose()
        }
    }

    /**
     * Off: the presenter is reset and a single amount field with the "amount" hint remains. On:
     * the presenter's exchange mode starts and sell/buy fields appear, except for
     * STANDING_ORDER_OWN. The description becomes the convert text only if no reset is pending.
     * That setText fires amountWatcher, which marks a reset pending again, so
     * setResetPending(false) must come after it.
     */
    fun setConversionMode(enabled: Boolean) {
        if (!enabled) {
            presenter.reset()
            tvSaving.visibility = View.GONE
            tilSellAmount.hint = getString(R.string.amount)
            tilBuyAmount.visibility = View.GONE
            currencyTextTo.visibility = View.GONE
            tvCalculatedRateLabel.visibility = View.GONE
            tvCalculatedRate.visibility = View.GONE
        } else {
            presenter.onExchangeActivated()
            if (presenter.getOperationCode() != "STANDING_ORDER_OWN") {
                tilSellAmount.hint = getString(R.string.sell)
                tilBuyAmount.visibility = View.VISIBLE
                currencyTextTo.visibility = View.VISIBLE
            }
            if (!presenter.isResetPending()) {
                inputEditDescription.setText(R.string.convert)
                presenter.setResetPending(false)
            }
        }
    }

    /**
     * Returns the trimmed description text.
     */
    override fun getRecipientName(): String = inputEditDescription.text.toString().trim()

    /**
     * Sets the button's enabled state to the value passed in, assigning only when it differs.
     */
    override fun setLoading(loading: Boolean) {
        if (loading != btnTransfer.isEnabled) {
            btnTransfer.isEnabled = loading
        }
    }

    override fun setSubmitButtonText(messageRes: Int) {
        btnTransfer.text = getString(messageRes)
    }

    /**
     * True exactly when the budget-type field is visible, i.e. after a BUDGET template receiver
     * was shown.
     */
    override fun isValid(): Boolean = tilBudgetType.visibility == View.VISIBLE

    /**
     * Appends to the current filters rather than replacing them. Example: 140 appends the
     * surrogate filter and LengthFilter(140). Every call, including the one with null in
     * setupListeners, appends another surrogate filter.
     */
    override fun setDescriptionMaxLength(value: Int?) {
        val items = arrayListOf<InputFilter>(AppHelper.surrogateFilter)
        if (value != null) {
            items.add(InputFilter.LengthFilter(value))
        }
        if (inputEditDescription.filters == null) {
            inputEditDescription.filters = arrayOf()
        }

        inputEditDescription.filters = inputEditDescription.filters + items.toTypedArray()
    }

    /**
     * Same direction rule as showExchangeRate, but written to the calculated-rate row, which is
     * also made visible.
     */
    override fun showCalculatedRate(exchangeRate: CalculatedExchangeRateModel) {
        tvCalculatedRateLabel.visibility = View.VISIBLE
        tvCalculatedRate.visibility = View.VISIBLE
        if (exchangeRate.reverseExchangeRate > exchangeRate.exchangeRate) {
            tvCalculatedRate.text =
                getString(
                    R.string.bank_rate_format,
                    AppHelper.currencyToSymbol(exchangeRate.buyCurrency),
                    exchangeRate.reverseExchangeRate.formatAmount(4),
                    AppHelper.currencyToSymbol(exchangeRate.sellCurrency)
                )
        } else {
            tvCalculatedRate.text =
                getString(
                    R.string.bank_rate_format,
                    AppHelper.currencyToSymbol(exchangeRate.sellCurrency),
                    exchangeRate.exchangeRate.formatAmount(4),
                    AppHelper.currencyToSymbol(exchangeRate.buyCurrency)
                )
        }
    }

    override fun setTransferTitle(index: Int) {
        setTitle(getString(index))
    }

    /**
     * Accepts any openable file type; the pick returns to onActivityResult under request 17.
     */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        startActivityForResult(intent, 17)
    }

    private fun setupListeners() {
        ivSwapAccounts.setOnClickListener {
            presenter.swapAccounts()
        }

        // The description watcher is attached before the filters, so later programmatic
        // description writes in this method also pass through it.
        inputEditDescription.addTextChangedListener(amountWatcher)
        setDescriptionMaxLength(null)
        // The sell field carries two watchers: refreshWatcher for the button state and fromWatcher
        // for the conversion.
        inputEditSellAmount.addTextChangedListener(refreshWatcher)
        inputEditSellAmount.addTextChangedListener(fromWatcher)
        inputEditBuyAmount.addTextChangedListener(toWatcher)
        // These assignments replace any filters already on the amount fields.
        inputEditSellAmount.filters = arrayOf(DecimalInputFilter(13, 2))
        inputEditBuyAmount.filters = arrayOf(DecimalInputFilter(13, 2))

        ivClearDescription.setOnClickListener { showBudgetDetails() }
        btnTransfer.setOnClickListener {
            presenter.onTransferClick(this)
        }

        clAccountFrom.setOnClickListener {
            SelectAccountActivity.start(
                this,
                presenter.getOperationCode(),
                false,
                1006,
                presenter.receiverAccount
            )
        }

        clSelectTo.setOnClickListener {
            reloadAccounts()
        }

        // The receiver card can be re-picked only for non-own transfers.
        clAccountTo.setOnClickListener {
            if (!presenter.isOwnTransfer())
                reloadAccounts()
        }

        inputEditSellAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // On gaining focus, a non-blank amount is sent to the presenter again so the other
                // field is recomputed from the focused one; the buy field does the same below.
                if (inputEditSellAmount.text.toString()
                        .trim() != ""
                ) presenter.onReceiveAmountChanged(inputEditSellAmount.text.toString().trim())
            }
        }

        inputEditBuyAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (inputEditBuyAmount.text.toString()
                        .trim() != ""
                ) presenter.onSendAmountChanged(inputEditBuyAmount.text.toString().trim())
            }
        }

        // Sets the initial single-amount or conversion mode from the accounts the presenter
        // already holds.
        refreshRateState()

        currencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                currencyText.text = currencySpinner.selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Prefills the description from the presenter. This write also goes through amountWatcher.
        if (presenter.getDescription().isNotEmpty()) {
            inputEditDescription.setText(presenter.getDescription())
        }

        // For own treasury transfers the receiver's bank name is removed, and its account number
        // is hidden while keeping its space (INVISIBLE, not GONE).
        if (presenter.getOperationCode() == "TRN_TREASURE" && presenter.isOwnTransfer()) {
            tvBankNameTo.visibility = View.GONE
            tvAccountNumberTo.visibility = View.INVISIBLE
        }
    }
}
