/*
 * Contract the transfer screen implements. Callers push models and state in through show and set
 * methods, and read form input back through get and is methods. It covers recipient and source
 * accounts, exchange rates, limits, attachments, scheduling and standing orders.
 */
package ge.lb.mobilebank.presentation.main.transfer

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.FileUploadModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.LimitCalculationModel
import ge.lb.mobilebank.data.models.business.exchange.RateDiffModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel

interface TransferView : BaseView {
    fun showConfirmation()
    fun hideExchangeViews()
    /**
     * limits may be null, but both flags are always passed.
     */
    fun showLimits(limits: LimitCalculationModel?, isEnough: Boolean, limitsBlocked: Boolean)
    fun showTransferResult(response: TransferResponseModel, amountFormatted: String, templateModel: TemplateModel?)
    fun showFavoriteAccount(account: AccountModel?)
    fun showRecipient(model: TransferAccountModel?)
    fun showFromAccount(account: TransferAccountModel?)
    fun showExchangeRate(rate: CalculatedExchangeRateModel)
    fun showAttachment(file: FileUploadModel)
    fun getRecipientName(): String
    fun getDescriptionText(): String
    /**
     * fireListener is false when omitted; Kotlin does not let overriding implementations redefine
     * that default.
     */
    fun setAmount(value: String, fireListener: Boolean = false)
    fun getAmount(): Double
    fun getExchangeRate(): Double
    fun setTransferTitle(titleRes: Int)
    fun setDescriptionMaxLength(length: Int?)
    /**
     * The reference code may be null, unlike the non-null IBAN, recipient name and description
     * getters.
     */
    fun getReferenceCode(): String?
    fun getIban(): String
    fun isValid(): Boolean
    fun isAttachmentRequired(): Boolean
    fun isScheduled(): Boolean
    fun setLoading(loading: Boolean)
    fun setSubmitEnabled(enabled: Boolean)
    fun setSubmitButtonText(textRes: Int)
    fun clearForm()
    fun showCalculatedRate(rate: CalculatedExchangeRateModel)
    /**
     * rateDiff may be null, unlike the rate passed to showCalculatedRate.
     */
    fun showRateDiff(rateDiff: RateDiffModel?)
    fun showForeignCurrencyFields()
    fun setDescription(description: String)
    fun showDatePicker()
    fun submitStandingOrder(reqModel: CreateStandingOrderReqModel, sessionGuid: String)
}
