/*
 * Runs a money-transfer screen. It fills the view from the sender, receiver, initial amount and
 * operation code given at construction. For currency exchange it chains three requests (all rates,
 * then the currency limit, then the calculator), and each result is stored in a field that later
 * steps read. Amount edits are converted through ExchangeCalculator only once all those fields are
 * set, and the resulting exchange type and rate feed the transfer request and its result text.
 * onTransferClick first runs checkLimits, then either hands a standing-order model to the view or
 * submits a transfer, while uploaded attachments are kept in the receiver template's files list.
 */
package ge.lb.mobilebank.presentation.main.transfer

import android.annotation.SuppressLint
import android.content.Context
import app.account.usecase.GetPrimaryAccountUseCase
import app.exchange.AllExchangeRatesFetcher
import app.exchange.ExchangeCalculatorFetcher
import f.a.a.e.a.session.GetSessionInteractor
import app.loan.UploadLoanFileUseCase
import transfer.usecase.CurrencyLimitUseCase
import transfer.usecase.TransferUseCase
import app.feature.base.BasePresenter
import com.google.firebase.analytics.FirebaseAnalytics
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.FileUploadModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TemplateType
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.CalculationAmountResult
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.ExchangeType
import ge.lb.mobilebank.data.models.business.exchange.LimitCalculationModel
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel
import ge.lb.mobilebank.data.models.business.transfer.InBudgetResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse
import ge.lb.mobilebank.presentation.helper.ExchangeCalculator
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatFixedComma
import ge.lb.mobilebank.presentation.helper.setAdditionalInfo
import ge.lb.mobilebank.presentation.helper.setDescription
import ge.lb.mobilebank.presentation.helper.AppHelper.symbolToCurrencyCode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@SuppressLint("CheckResult")
class TransferPresenter(
    @get:JvmName("senderAccountValue") var senderAccount: TransferAccountModel?,
    @get:JvmName("receiverAccountValue") @set:JvmName("receiverAccountValue") var receiverAccount: TransferAccountModel?,
    private val getFavoriteAccountInteractor: GetPrimaryAccountUseCase,
    private val transferInteractor: TransferUseCase,
    private val getExchangeRatesCalculatorInteractor: ExchangeCalculatorFetcher,
    private val getTransferLimitInteractor: CurrencyLimitUseCase,
    private val getAllExchangeRatesInteractor: AllExchangeRatesFetcher,
    private val getSessionInteractor: GetSessionInteractor,
    private val uploadFileToStorageInteractor: UploadLoanFileUseCase,
    private val initialAmount: Double?,
    private val ownTransfer: Boolean,
    private val code: String,
    private val description: String
) : BasePresenter<TransferView>() {

    /**
     * Filled by onExchangeActivated; while it is empty, both amount-change handlers skip
     * recalculation.
     */
    private var exchangeRates: List<ExchangeRateModel> = emptyList()
    /**
     * Pair built by ExchangeCalculator.computeLimitModels in fetchRates; updateViewState shows
     * first for receive-side edits and second for send-side edits, and checkLimits reads the
     * STANDARD_RATE range of first.
     */
    private var limitCalculation: Pair<LimitCalculationModel, LimitCalculationModel>? = null

    /**
     * Set by calculateAmount to the discount rate for CATEGORY_RATE results and to the plain rate
     * otherwise; onTransferClick uses it to build the rate text.
     */
    private var calculatedExchangeRate: CalculatedExchangeRateModel? = null
    /**
     * Non-null marks an exchange flow: updateButtonState then also needs a non-zero amount, and
     * handleErrorBody always shows the conversion message.
     */
    private var exchangeCalculatorResponse: ExchangeCalculatorResponse? = null
    /**
     * Must be set before the calculator response arrives, because fetchRates dereferences it with
     * !!; fetchLimit guarantees this order.
     */
    private var currencyLimit: CurrencyLimitModel? = null
    private var calculationResult: CalculationAmountResult? = null
    /**
     * Only loaded for budget templates in onFirstAttach, and stays null if getSession returns
     * null.
     */
    @get:JvmName("userCredentialsValue") var userCredentials: UserCredentialsModel? = null
    private var resetPending: Boolean = false

    /**
     * Prepares the view once: standing-order settings, prefilled amount, sender, recipient and a
     * title chosen by receiver type.
     */
    override fun onFirstAttach() {

        // Both standing-order codes relabel the submit button and cap the description at 127
        // characters.
        if (code == "STANDING_ORDER_OWN" ||
            code == "STANDING_ORDER_EXT"
        ) {
            view?.setSubmitButtonText(R.string.next)
            view?.setDescriptionMaxLength(127)
        }

        // Zero or negative initial amounts leave the field empty; positive ones are written with
        // two decimals.
        if (initialAmount != null && initialAmount > 0) {
            view?.setAmount(initialAmount.formatFixedComma(2), true)
        }

        // Throws if the sender is null or not an AccountModel, so callers must supply an account
        // here.
        view?.showFromAccount(senderAccount as AccountModel)

        if (receiverAccount != null) {
            if (receiverAccount is TemplateModel &&
                (receiverAccount as TemplateModel).transferType ==
                TemplateType.BUDGET.type
            ) {
                userCredentials = getSessionInteractor.getSession()?.userCredentials
            }

            view?.showRecipient(receiverAccount!!)
        }

        // Exchange views stay hidden until onExchangeActivated and the amount handlers show
        // limits.
        view?.hideExchangeViews()

        // A null or AccountModel receiver counts as own account; a TRANSFER template gets the
        // other-account title (plus foreign-currency fields for that subtype), a BUDGET template
        // gets the budget title, and any other template leaves the title untouched.
        if (receiverAccount == null || receiverAccount is AccountModel) {
            view?.setTransferTitle(R.string.on_own_account)
        } else if (receiverAccount is TemplateModel
        ) {
            if ((receiverAccount as TemplateModel).transferType == TemplateType.TRANSFER.type) {
                view?.setTransferTitle(R.string.on_other_account)
                if ((receiverAccount as TemplateModel).subType == "External Foreign Currency") view?.showForeignCurrencyFields()
            } else if ((receiverAccount as TemplateModel).transferType == TemplateType.BUDGET.type) {
                view?.setTransferTitle(R.string.in_budget)
            }
        }
    }

    fun getDescription() = description

    fun getOperationCode() = code

    fun isOwnTransfer() = ownTransfer

    /**
     * Combines several view checks into one flag; a null view makes the first check true but then
     * throws at isValid()!!.
     */
    fun updateButtonState() {
        val senderReceiverAccountsSet = senderAccount != null && receiverAccount != null
        var isButtonEnabled = view?.getExchangeRate() != 0.0

        // Only a valid form additionally requires a non-empty recipient name.
        if (view?.isValid()!!) {
            isButtonEnabled = isButtonEnabled && view?.getRecipientName() != ""
        }

        // In an exchange flow the flag also needs getAmount() to be non-zero.
        if (exchangeCalculatorResponse != null) {
            isButtonEnabled = isButtonEnabled && view?.getAmount() != 0.0
        }

        // The reference code must be exactly 10 characters long
        isButtonEnabled = if (view?.isAttachmentRequired()!!) {
            isButtonEnabled &&
                    view?.getReferenceCode() != null &&
                    view?.getReferenceCode()!!.length == 10
        } else {
            isButtonEnabled
        }

        // Submit enablement depends only on the recipient name, independent of the computed flag.
        view?.setSubmitEnabled(view?.getRecipientName() != "")

        // The computed flag, isScheduled and both accounts being set together drive setLoading.
        view?.setLoading(isButtonEnabled && view?.isScheduled()!! && senderReceiverAccountsSet)
    }

    /**
     * Wraps the bytes as a multipart field named "ImageSource"; a null mimeType (via !!) or an
     * unparseable media type lands in the catch, shows the default error and returns before any
     * request.
     */
    fun uploadFile(attachmentViewModel: AttachmentViewModel, bArray: ByteArray) {
        val part = try {
            val body = bArray.toRequestBody(attachmentViewModel.mimeType!!.toMediaType(), 0, bArray.size)
            MultipartBody.Part.createFormData("ImageSource", attachmentViewModel.name, body)
        } catch (exception: Exception) {
            view?.showDefaultError()
            null
        } ?: return

        val observable = uploadFileToStorageInteractor(part)

        val observer = object : SecureBaseObserver<String>(view!!, true) {
            override fun onData(response: String) {
                // The string returned by the upload becomes the file id stored with the attachment
                // name.
                addFile(attachmentViewModel.name, response)
            }
        }

        addDisposable(observable.subscribeWith(observer))
    }

    /**
     * Matches by file name; returns false when the template has no file list; the cast throws
     * unless the receiver is a TemplateModel.
     */
    fun hasFile(name: String): Boolean {
        val template = receiverAccount as TemplateModel

        template.files?.let {
            return it.any { fileViewModel -> fileViewModel.name == name }
        }

        return false
    }

    /**
     * Creates the list lazily before appending, and makes no duplicate check; hasFile offers a
     * name check.
     */
    fun addFile(name: String, id: String) {
        val model = FileUploadModel(name, id)
        if ((receiverAccount as TemplateModel).files == null) {
            (receiverAccount as TemplateModel).files = arrayListOf()
        }

        (receiverAccount as TemplateModel).files?.add(model)
        view?.showAttachment(model)
    }

    /**
     * indexOfFirst returns -1 when no id matches and the safe call gives null when there is no
     * list, and both leave the list unchanged; the view is not updated here.
     */
    fun removeFile(id: String) {
        val template = receiverAccount as TemplateModel

        val removeFileIndex =
            template.files?.indexOfFirst { fileViewModel -> fileViewModel.fileId == id }

        if (removeFileIndex != null && removeFileIndex >= 0) {
            template.files?.removeAt(removeFileIndex)
        }
    }

    fun loadFavoriteAccounts() {
        view?.showFavoriteAccount(getFavoriteAccountInteractor.getPrimaryAccount())
    }

    /**
     * Because && binds tighter than ||, the form clears when the receiver is null, when it is an
     * account and no initial amount was given, or for any own transfer.
     */
    fun validateReceiver() {
        if (receiverAccount == null || receiverAccount is AccountModel && initialAmount == null || ownTransfer) {
            view?.clearForm()
        }
    }

    /**
     * Only replaces and shows the receiver; no limits or rates are refetched, unlike swapAccounts.
     */
    fun changeReceiver(receiver: TransferAccountModel) {
        receiverAccount = receiver
        view?.showRecipient(receiver)
    }

    fun setSender(sender: TransferAccountModel) {
        senderAccount = sender
        view?.showFromAccount(sender)
    }

    /**
     * The showLimits argument is evaluated before calculationResult is cleared, so it reflects the
     * previous calculation.
     */
    fun reset() {
        exchangeCalculatorResponse = null
        view?.showLimits(null, calculationResult?.rateDiff == null, false)
        view?.showConfirmation()

        // Exchange views are hidden only when no reset is pending.
        if (!resetPending) {
            view?.hideExchangeViews()
            resetPending = false
        }

        calculatedExchangeRate = null
        calculationResult = null
    }

    /**
     * First step of the exchange chain: rates, then fetchLimit, then fetchRates, each started from
     * the previous success.
     */
    fun onExchangeActivated() {
        val observable = getAllExchangeRatesInteractor.fetchAllRates()

        val observer = object : SecureBaseObserver<List<ExchangeRateModel>>(view!!) {
            override fun onData(response: List<ExchangeRateModel>) {
                exchangeRates = response
                fetchLimit()
            }
        }

        addDisposable(observable.subscribeWith(observer))
    }

    /**
     * The receiver's currency is bought and the sender's sold; both must be AccountModel instances
     * or the casts throw.
     */
    private fun fetchLimit() {
        val buyCurrency = (receiverAccount as AccountModel).currency
        val sellCurrency = (senderAccount as AccountModel).currency

        val observable = getTransferLimitInteractor.loadTransferLimit(buyCurrency, sellCurrency)

        val observer = object : SecureBaseObserver<CurrencyLimitModel>(view!!) {
            override fun onData(response: CurrencyLimitModel) {
                currencyLimit = response
                fetchRates(
                    (getReceiverAccount() as AccountModel).currency,
                    (getSenderAccount() as AccountModel).currency
                )
            }
        }

        addDisposable(observable.subscribeWith(observer))
    }

    /**
     * On success it stores the response, shows rates for TRN_OWN, rebuilds the limit pair and
     * shows its first model.
     */
    fun fetchRates(buyCurrency: String, sellCurrency: String) {
        val observable = getExchangeRatesCalculatorInteractor.calculateExchange(buyCurrency, sellCurrency)

        val observer = object : SecureBaseObserver<ExchangeCalculatorResponse>(view!!) {
            override fun onData(response: ExchangeCalculatorResponse) {
                exchangeCalculatorResponse = response
                if (code == "TRN_OWN") {
                    exchangeCalculatorResponse!!.exchangeRateDiscount?.let {
                        view?.showExchangeRate(it)
                    }
                    view?.showCalculatedRate(exchangeCalculatorResponse!!.exchangeRate)
                }
                // Both values come from the limit loaded by fetchLimit; calling fetchRates
                // directly before that throws.
                val limit = currencyLimit!!.limit
                val ranges = currencyLimit!!.ranges

                limitCalculation = ExchangeCalculator.computeLimitModels(
                    sellCurrency,
                    buyCurrency,
                    exchangeRates,
                    limit,
                    ranges,
                    exchangeCalculatorResponse!!
                )

                view?.showLimits(
                    limitCalculation?.first,
                    calculationResult?.rateDiff == null,
                    calculationResult?.exchangeType == ExchangeType.CATEGORY_RATE
                )

                // An amount entered before the rates arrived is reconverted through the
                // receive-side path.
                if (view != null && view!!.getExchangeRate() > 0) {
                    onReceiveAmountChanged(view!!.getExchangeRate().toString())
                }
            }
        }

        addDisposable(observable.subscribeWith(observer))
    }

    /**
     * reverse=true writes toAmount through setDescription; reverse=false writes fromAmount through
     * setAmount; the rate is then chosen by exchange type and the button state refreshed.
     */
    private fun calculateAmount(amount: Double, reverse: Boolean) {
        calculationResult = ExchangeCalculator.calculateAmountResult(
            amount, reverse,
            limitCalculation!!.first, limitCalculation!!.second
        )

        if (code == "TRN_OWN") view?.showRateDiff(calculationResult!!.rateDiff)

        if (reverse) {
            view?.setDescription(calculationResult!!.toAmount.formatFixedComma(2))
        } else {
            view?.setAmount(calculationResult!!.fromAmount.formatFixedComma(2))
        }

        // A CATEGORY_RATE result keeps the discount rate, and for TRN_OWN opens the date picker;
        // any other type uses the plain rate and clears the rate difference.
        if (calculationResult!!.exchangeType == ExchangeType.CATEGORY_RATE) {
            calculatedExchangeRate = exchangeCalculatorResponse?.exchangeRateDiscount

            if (code == "TRN_OWN") {
                view?.showDatePicker()
            }
        } else {
            calculatedExchangeRate = exchangeCalculatorResponse?.exchangeRate
            view?.showRateDiff(null)
            view?.showConfirmation()
        }

        updateButtonState()
    }

    /**
     * Empty text clears amount, rate difference and limits; otherwise conversion waits until
     * rates, limit, calculator response and limit pair are all present.
     */
    fun onSendAmountChanged(amountText: String) {
        if (amountText == "") {
            view?.setAmount("")
            view?.showRateDiff(null)
            view?.showLimits(null, calculationResult?.rateDiff == null, false)
            view?.showConfirmation()
        } else {
            if (exchangeCalculatorResponse != null && currencyLimit != null &&
                exchangeRates.isNotEmpty() && limitCalculation != null
            ) {
                calculateAmount(amountText.replace(",", "").toDouble(), false)
                updateViewState(false)
            }
        }
    }

    /**
     * Mirror of onSendAmountChanged for the other field, converting with reverse=true.
     */
    fun onReceiveAmountChanged(amountText: String) {
        if (amountText == "") {
            view?.setDescription("")
            view?.showRateDiff(null)
            view?.showLimits(null, calculationResult?.rateDiff == null, false)
            view?.showConfirmation()
        } else {
            if (exchangeCalculatorResponse != null && currencyLimit != null &&
                exchangeRates.isNotEmpty() && limitCalculation != null
            ) {
                calculateAmount(amountText.replace(",", "").toDouble(), true)
                updateViewState(true)
            }
        }
    }

    /**
     * The old receiver is kept in temp because setReceiverAccount overwrites it before the sender
     * is replaced.
     */
    fun swapAccounts() {
        val temp = receiverAccount

        setReceiverAccount(getSenderAccount())
        senderAccount = temp

        view?.showFromAccount(senderAccount)
        view?.showRecipient(receiverAccount)

        // Limits and rates are refetched only when both accounts exist and their currencies
        // differ; a template on either side makes the casts throw.
        if (senderAccount != null
            && receiverAccount != null
            && (receiverAccount as AccountModel).currency != (senderAccount as AccountModel).currency
        ) {
            fetchLimit()
        }
    }

    /**
     * Limits are shown only for cross-currency transfers; a null receiver yields a null currency
     * and therefore counts as different.
     */
    private fun updateViewState(fillFrom: Boolean) {
        val account = senderAccount as AccountModel

        if ((receiverAccount as AccountModel?)?.currency != account.currency) {
            view?.showLimits(
                if (fillFrom) limitCalculation?.first else limitCalculation?.second,
                calculationResult?.rateDiff == null,
                calculationResult?.exchangeType == ExchangeType.CATEGORY_RATE
            )
        }
    }

    /**
     * Budget templates get their own cap and skip the conversion checks; other receivers are
     * checked only in an exchange flow.
     */
    private fun checkLimits(): Boolean {
        if (receiverAccount is TemplateModel && (receiverAccount as TemplateModel).transferType == "Budget"
        ) {
            // Budget transfers of the "Other" subtype are capped at 1500
            if ((receiverAccount as TemplateModel).subType == "Other") {
                if ((view?.getExchangeRate() ?: 0.0) > 1500) {
                    view?.showMessage(R.string.budget_limits_text)
                    return false
                }
            }
            return true
        }

        // The entered value must lie between 1 and the STANDARD_RATE maxAmount; with maxAmount
        // 10000, 12000 shows the limit warning and 0.5 the wrong-amount message, and a missing
        // range makes the limit 0.0 so any value of 1 or more fails.
        if (receiverAccount is AccountModel && exchangeCalculatorResponse != null && limitCalculation != null) {
            val enteredLimit = view?.getExchangeRate() ?: 0.0
            val limit = limitCalculation?.first?.ranges?.get(ExchangeType.STANDARD_RATE)?.maxAmount ?: 0.0

            if (enteredLimit > limit) {
                view?.showMessage(R.string.convert_limit_warning_text)
                return false
            } else if (enteredLimit < 1) {
                view?.showMessage(R.string.wrong_convert_amount_text)
                return false
            }
        }

        return true
    }

    /**
     * Setting exchangeCalculatorResponse and limitCalculation here lets the amount handlers
     * convert without a fresh fetch, provided currencyLimit and exchangeRates are also set.
     */
    fun setExchangeCalculatorResponse(exchangeCalculatorResponse: ExchangeCalculatorResponse?) {
        this.exchangeCalculatorResponse = exchangeCalculatorResponse
    }

    fun setLimitCalculation(limitCalculation: Pair<LimitCalculationModel, LimitCalculationModel>?) {
        this.limitCalculation = limitCalculation
    }

    fun setResetPending(resetPending: Boolean) {
        this.resetPending = resetPending
    }

    fun setReceiverAccount(receiverAccount: TransferAccountModel?) {
        this.receiverAccount = receiverAccount
    }

    fun getExchangeCalculatorResponse() = exchangeCalculatorResponse

    fun getReceiverAccount() = receiverAccount

    fun getSenderAccount() = senderAccount

    fun getCalculatedExchangeRate() = calculatedExchangeRate

    fun getUserCredentials() = userCredentials

    fun getLimitCalculation(): Pair<LimitCalculationModel, LimitCalculationModel>? = limitCalculation

    fun isResetPending() = resetPending

    /**
     * Logs the event with no parameters.
     */
    fun logAnalyticsEvent(event: String, context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }

    /**
     * Nothing is sent when checkLimits fails; both standing-order codes return after handing a
     * model to the view, with no network request from this presenter.
     */
    fun onTransferClick(context: Context) {
        if (!checkLimits()) {
            return
        }

        // Both accounts must be AccountModel instances; the currency code is derived from the
        // symbol in the view's description text, with "" used when that text is null.
        if (code == "STANDING_ORDER_OWN") {
            view?.run {
                val model = CreateStandingOrderReqModel()
                model.name = (getReceiverAccount() as AccountModel).friendlyName
                model.fromAccountId = (getSenderAccount() as AccountModel).id
                model.toAccountId = (getReceiverAccount() as AccountModel).id
                model.amount = getExchangeRate()
                model.currency = symbolToCurrencyCode(getDescriptionText() ?: "")
                model.description = getRecipientName()
                submitStandingOrder(model, code)
            }
            return
        } else if (code == "STANDING_ORDER_EXT") {
            view?.run {
                val model = CreateStandingOrderReqModel()
                model.fromAccountId = (getSenderAccount() as AccountModel).id
                model.receiverIban = (getReceiverAccount() as TemplateModel).receiverIban
                model.receiverName = (getReceiverAccount() as TemplateModel).receiverName
                model.receiverTemplateId = (getReceiverAccount() as TemplateModel).id
                model.senderDocumentIssuerCountryCode = (getReceiverAccount() as TemplateModel).country
                model.amount = getExchangeRate()
                model.currency = (getSenderAccount() as AccountModel).currency
                model.description = getRecipientName()
                submitStandingOrder(model, code)
            }

            return
        } else if (code == "TRN_OWN") {
            logAnalyticsEvent("app_transfers_to_me_transfer_button", context)
        }

        // Both accounts are dereferenced with !!; the exchange type and amount currency come from
        // the last calculation and are null when no conversion was made.
        val observable = transferInteractor.transfer(
            senderAccount!!, receiverAccount!!,
            view?.getExchangeRate()!!,
            view?.getAmount()!!,
            calculationResult?.exchangeType?.type,
            calculationResult?.amountCurrency
        )

        val observer = object : SecureBaseObserver<TransferResponseModel>(view!!) {
            override fun onData(response: TransferResponseModel) {
                // Budget responses for templates take the recipient name directly; all others go
                // through the description and IBAN helpers.
                if (response is InBudgetResponseModel && receiverAccount is TemplateModel) {
                    response.description = view?.getRecipientName()!!
                } else {
                    response.setDescription(view?.getRecipientName()!!)
                    response.setAdditionalInfo(view?.getIban())
                    // The rate text always puts the larger rate on the right: with exchangeRate
                    // 0.37 and reverseExchangeRate 2.70, the reverse rate is used and the text
                    // starts with one unit of the buy currency.
                    if (response is InternalTransferResponseModel && calculatedExchangeRate != null) {
                        // Show the rate in the direction in which it is greater than one
                        if ((calculatedExchangeRate?.reverseExchangeRate ?: 0.0)
                            > (calculatedExchangeRate?.exchangeRate ?: 0.0)
                        ) {
                            response.rate =
                                "1 ${calculatedExchangeRate?.buyCurrency!!.currencyToSymbol()} =" +
                                        " ${calculatedExchangeRate?.reverseExchangeRate?.formatAmount(4)}" +
                                        " ${calculatedExchangeRate?.sellCurrency!!.currencyToSymbol()}"
                        } else {
                            response.rate =
                                "1 ${calculatedExchangeRate?.sellCurrency!!.currencyToSymbol()} =" +
                                        " ${calculatedExchangeRate?.exchangeRate?.formatAmount(4)}" +
                                        " ${calculatedExchangeRate?.buyCurrency!!.currencyToSymbol()}"
                        }
                    }
                }

                // Templates pass their description (or "" when null) and themselves; account
                // receivers pass "" and null.
                view?.showTransferResult(
                    response,
                    if (receiverAccount is TemplateModel) (receiverAccount as TemplateModel).description
                        ?: "" else "",
                    if (receiverAccount is TemplateModel) receiverAccount as TemplateModel else null
                )
            }

            // In an exchange flow the conversion message replaces any server error; otherwise the
            // first server error is shown, falling back to the default error.
            override fun handleErrorBody(body: ErrorBody?) {
                if (exchangeCalculatorResponse != null) {
                    view?.showMessage(R.string.wrong_convert_amount_text)
                } else if (body != null && body.errors.isNotEmpty()) {
                    view?.showMessage(body.errors[0])
                } else {
                    view?.showDefaultError()
                }
            }
        }

        addDisposable(observable.subscribeWith(observer))
    }
}
