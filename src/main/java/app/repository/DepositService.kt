/*
 * Declares the deposit repository contract: reading and holding deposits, statements and PDFs,
 * top-ups, opening new deposits, piggy-bank and accumulation services, and standing orders. Single
 * returns one result, Flowable serves PDF bodies and fetchDeposits, and Completable is used where
 * only success matters. A few members are plain synchronous calls with no reactive wrapper or
 * error channel. Identifiers are not uniform: a deposit number is a Long in getDepositById, an Int
 * in getDepositStatements and getDepositTranchePercent, and a String in changeDepositAccount.
 * Callers must convert to the type each method asks for.
 */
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
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Holds deposits in memory besides fetching them; getDeposits and fetchDeposits return Single and Flowable
 * respectively.
 */
interface DepositService {
    fun getDeposits(): Single<List<DepositModel>>
    fun setDeposits(deposits: List<DepositModel>)
    /**
     * The return type is non-null, unlike the nullable lookups in CreditCardService and
     * InvestmentService, so a missing deposit cannot be reported as null.
     */
    fun getDepositById(depositNumber: Long): DepositModel
    fun getDepositStatements(depositNumber: Int, isCertificate: Boolean): Single<List<DepositStatementModel>>
    fun getDepositStatementPdf(depositId: Long): Flowable<ResponseBody>
    /**
     * isCertificate selects between the deposit and certificate forms, as in getDepositStatements.
     */
    fun getDepositDetailsPdf(depositId: Long, isCertificate: Boolean): Flowable<ResponseBody>
    fun getDepositCertificatePdf(): Flowable<ResponseBody>
    /**
     * Returns nothing, so it gives callers no completion or error signal.
     */
    fun refreshDeposits()
    fun getDepositTranchePercent(depositNumber: Int): Single<Double>
    /**
     * Register and confirm top-up calls share ApproveResultModel as their result type.
     */
    fun registerDepositTopUp(depositTopUpRegisterModel: DepositTopUpRegisterModel): Single<ApproveResultModel>
    fun confirmDepositTopUp(depositTopUpConfirmModel: DepositTopUpConfirmModel): Single<ApproveResultModel>
    fun changeDepositAccount(depositNumber: String, newName: String): Completable
    /**
     * Open and update both take RegisterPiggyBankDepositModel and return
     * RegisterPiggyBankResponseModel, which renameAccumulationService also returns.
     */
    fun openPiggyBankDeposit(piggyBankRegisterDepostModel: RegisterPiggyBankDepositModel): Single<RegisterPiggyBankResponseModel>
    fun updatePiggyBankDeposit(model: RegisterPiggyBankDepositModel): Single<RegisterPiggyBankResponseModel>
    fun getPiggyBankGallery(): Single<List<String>>
    fun getAccumulationService(id: Int): Single<List<AccumulationServiceModel>>

    fun getDepositEnabledList(): Single<List<DepositEnabledModel>>
    /**
     * amount is a Double although the other values are Int or String.
     */
    fun getOpenDepositPricing(
        productCode: Int,
        amount: Double,
        termInMonth: Int,
        accrualPeriod: String
    ): Single<List<OpenDepositPricingModel>>

    /**
     * calculateDepositInterest, getOpenDepositAgreementPdf and createOpenDepositPayment all take
     * the same RegisterOpenDepositModel, so one built model can feed each of them.
     */
    fun calculateDepositInterest(registerOpenDepositModel: RegisterOpenDepositModel): Single<Double>
    fun getOpenDepositInfo(productId: Int): Single<OpenDepositInfoModel>
    fun getOpenDepositAgreementPdf(registerOpenDepositModel: RegisterOpenDepositModel): Flowable<ResponseBody>
    fun checkCashbackExists(accountNumberToAddCashback: String, accountCurrencyToAddCashback: String): Single<List<CashbackExistsModel>>
    /**
     * Yields a raw ResponseBody rather than a parsed limit, so the caller reads the body itself.
     */
    fun checkOpenAccountLimit(): Single<ResponseBody>
    fun createOpenDepositPayment(registerOpenDepositModel: RegisterOpenDepositModel): Single<PaymentModel>
    /**
     * Takes the PaymentConfirmRequest from the billing package and yields a PaymentModel, as
     * createOpenDepositPayment does.
     */
    fun confirmDepositPayment(paymentConfirmRequest: PaymentConfirmRequest): Single<PaymentModel>
    fun deletePiggyBank(model: DeletePiggyBankDepositModel): Completable
    fun renameAccumulationService(renameRequest: AccumulationServiceRenameRequest): Single<RegisterPiggyBankResponseModel>
    fun getAccumulationServiceConfiguration(): Single<List<AccumulationServiceConfigurationResponse>>
    fun createAccDepositStandingOrder(createAccDepositStaOrdReqModel: CreateAccDepositStaOrdReqModel): Single<DepAccumulativeStOrderResponse>
    fun getAccDepositTwoFactorType(): Single<AccDepTwoFactorType>
    /**
     * Flowable counterpart to getDeposits, able to emit more than once.
     */
    fun fetchDeposits(): Flowable<List<DepositModel>>
}
