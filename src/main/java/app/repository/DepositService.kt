package app.repository

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.automatic_payments.AccDepTwoFactorType
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateAccDepositStaOrdReqModel
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceConfigurationResponse
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.CashbackExistsModel
import ge.lb.mobilebank.data.models.business.deposit.DeletePiggyBankDepositModel
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.deposit.DepositStatementModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpRegisterModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankDepositModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankResponseModel
import ge.lb.mobilebank.data.models.network.billing.PaymentConfirmRequest
import ge.lb.mobilebank.data.models.network.deposit.AccumulationServiceRenameRequest
import ge.lb.mobilebank.data.models.network.deposit.DepAccumulativeStOrderResponse
import g.a.b_2
import g.a.f_2
import g.a.w
import okhttp3.ResponseBody

/**
 * Holds deposits in memory besides fetching them; getDeposits and fetchDeposits return w and f_2
 * respectively.
 */
interface DepositService {
    fun getDeposits(): w<List<DepositModel>>
    fun setDeposits(deposits: List<DepositModel>)
    /**
     * Synchronous lookup in the stored deposits; returns null when the number is not among them.
     */
    fun getDeposit(depositNumber: Long): DepositModel?
    fun getDepositStatements(depositNumber: Int, isIbanAccount: Boolean): w<List<DepositStatementModel>>
    fun getDepositStatementPdf(date: Long): f_2<ResponseBody>
    /**
     * isIbanAccount selects between the two account forms, as in getDepositStatements.
     */
    fun getDepositDetailsPdf(date: Long, isIbanAccount: Boolean): f_2<ResponseBody>
    fun getDepositCertificatePdf(): f_2<ResponseBody>
    /**
     * Returns nothing, so callers cannot observe when the refresh finishes.
     */
    fun refreshDeposits()
    fun getDepositTranchePercent(depositNumber: Int): w<Double>
    /**
     * Top-up is two steps: register first, then confirm with the confirm model; both return an
     * ApproveResultModel.
     */
    fun registerDepositTopUp(depositTopUpRegisterModel: DepositTopUpRegisterModel): w<ApproveResultModel>
    fun confirmDepositTopUp(depositTopUpConfirmModel: DepositTopUpConfirmModel): w<ApproveResultModel>
    fun changeDepositAccount(depositNumber: String, newAccount: String): b_2
    fun openPiggyBankDeposit(piggyBankRegisterDepostModel: RegisterPiggyBankDepositModel): w<RegisterPiggyBankResponseModel>
    /**
     * Reuses the open model for updates, so the same fields must be filled.
     */
    fun updatePiggyBankDeposit(model: RegisterPiggyBankDepositModel): w<RegisterPiggyBankResponseModel>
    fun getPiggyBankGallery(): w<List<String>>
    fun getAccumulationService(clientNumber: Int): w<List<AccumulationServiceModel>>

    fun getDepositEnabledList(): w<List<DepositEnabledModel>>
    /**
     * cpdaNumber is a Double although the other identifiers are Int or String.
     */
    fun getOpenDepositPricing(
        clientNumber: Int,
        cpdaNumber: Double,
        productCode: Int,
        currencyCode: String
    ): w<List<OpenDepositPricingModel>>

    fun calculateDepositInterest(registerOpenDepositModel: RegisterOpenDepositModel): w<Double>
    fun getOpenDepositInfo(productId: Int): w<OpenDepositInfoModel>
    fun getOpenDepositAgreementPdf(registerOpenDepositModel: RegisterOpenDepositModel): f_2<ResponseBody>
    fun checkCashbackExists(currency: String, accountNumber: String): w<List<CashbackExistsModel>>
    fun checkOpenAccountLimit(): w<ResponseBody>
    /**
     * Opening a deposit creates a payment first, then confirmDepositPayment confirms it with a
     * PaymentConfirmRequest.
     */
    fun createOpenDepositPayment(registerOpenDepositModel: RegisterOpenDepositModel): w<PaymentModel>
    fun confirmDepositPayment(paymentConfirmRequest: PaymentConfirmRequest): w<PaymentModel>
    fun deletePiggyBank(model: DeletePiggyBankDepositModel): b_2
    fun renameAccumulationService(renameRequest: AccumulationServiceRenameRequest): w<RegisterPiggyBankResponseModel>
    fun getAccumulationServiceConfiguration(): w<List<AccumulationServiceConfigurationResponse>>
    fun createAccDepositStandingOrder(createAccDepositStaOrdReqModel: CreateAccDepositStaOrdReqModel): w<DepAccumulativeStOrderResponse>
    fun getAccDepositTwoFactorType(): w<AccDepTwoFactorType>
    fun fetchDeposits(): f_2<List<DepositModel>>
}
