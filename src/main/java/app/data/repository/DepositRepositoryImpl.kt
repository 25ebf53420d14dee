/*
 * Implements DepositService by forwarding each call to one of three collaborators and keeps no
 * state of its own. runtimeDataProvider holds the in-memory deposit list: setDeposits fills it,
 * fetchDeposits and getDepositById read it, and refreshDeposits clears its cache.
 * remoteDataProviderGet serves reads such as rates, statements, PDFs and deposit lists.
 * remoteDataProvider serves writes such as opening, top-up, rename and piggy bank changes.
 * Register and confirm calls are independent here, so the class enforces no order between them and
 * the caller must keep it.
 */
package app.data.repository

import app.runtime.RuntimeDataProvider
import app.repository.DepositService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.RenameDepositRequestModel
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
import okhttp3.ResponseBody

/**
 * Every method returns the provider's Single, Flowable or Completable as is, with no retry,
 * caching or error mapping added.
 */
class DepositRepositoryImpl(
    private val runtimeDataProvider: RuntimeDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : DepositService {
    /**
     * Only the runtime provider's cache is cleared. Nothing is re-fetched here, so fresh data
     * appears only after a later setDeposits or provider load.
     */
    override fun refreshDeposits() {
        runtimeDataProvider.clearCache()
    }

    /**
     * Unpacks six fields of the open-deposit model positionally, so their order must match the
     * provider's parameter list. The name and fromAccountId fields are not sent.
     */
    override fun calculateDepositInterest(openDeposit: RegisterOpenDepositModel) =
        remoteDataProviderGet.getOpenDepositEffectiveInterestRate(
            openDeposit.productCode,
            openDeposit.amount,
            openDeposit.depositCurrency,
            openDeposit.termInMonth,
            openDeposit.interestRate,
            openDeposit.accrualPeriod
        )

    /**
     * Reuses the same request model as updatePiggyBankDeposit; only the provider method differs.
     */
    override fun openPiggyBankDeposit(registerPiggyBankDepositModel: RegisterPiggyBankDepositModel): Single<RegisterPiggyBankResponseModel> =
        remoteDataProvider.registerPiggyBank(registerPiggyBankDepositModel)

    override fun getOpenDepositInfo(id: Int): Single<OpenDepositInfoModel> =
        remoteDataProviderGet.getOpenDepositInfo(id)

    override fun checkCashbackExists(
        accountNumberToAddCashback: String,
        accountCurrencyToAddCashback: String
    ): Single<List<CashbackExistsModel>> =
        remoteDataProviderGet.checkCashbackExists(
            accountNumberToAddCashback,
            accountCurrencyToAddCashback
        )

    /**
     * Returns the raw response body undecoded, so the caller parses whatever the server sends.
     */
    override fun checkOpenAccountLimit(): Single<ResponseBody> =
        remoteDataProviderGet.checkOpenAccountLimit()

    override fun confirmDepositTopUp(depositTopUpConfirmModel: DepositTopUpConfirmModel): Single<ApproveResultModel> =
        remoteDataProvider.confirmDepositTopUp(depositTopUpConfirmModel)

    override fun createAccDepositStandingOrder(createAccDepositStaOrdReqModel: CreateAccDepositStaOrdReqModel): Single<DepAccumulativeStOrderResponse> =
        remoteDataProvider.createAccDepositStandingOrder(createAccDepositStaOrdReqModel)

    override fun getAccDepositTwoFactorType(): Single<AccDepTwoFactorType> =
        remoteDataProviderGet.getDepositAccAutoTwoFactorType()

    override fun deletePiggyBank(deletePiggyBankDepositModel: DeletePiggyBankDepositModel): Completable =
        remoteDataProvider.deletePiggyBank(deletePiggyBankDepositModel)

    /**
     * Registers the opening and yields a PaymentModel, which confirmDepositPayment later finalizes
     * with a separate PaymentConfirmRequest.
     */
    override fun createOpenDepositPayment(
        request: RegisterOpenDepositModel
    ): Single<PaymentModel> = remoteDataProvider.registerOpenDeposit(request)

    /**
     * Stores the list in the runtime provider, the only way fetchDeposits and getDepositById get
     * data.
     */
    override fun setDeposits(deposits: List<DepositModel>) {
        runtimeDataProvider.setDeposits(deposits)
    }

    /**
     * Unlike calculateDepositInterest, this omits currency and interest rate and returns a list of
     * pricing options rather than one rate.
     */
    override fun getOpenDepositPricing(
        productCode: Int,
        amount: Double,
        termInMonth: Int,
        accrualPeriod: String
    ): Single<List<OpenDepositPricingModel>> =
        remoteDataProviderGet.getOpenDepositEffectiveInterestRateList(
            productCode,
            amount,
            termInMonth,
            accrualPeriod
        )

    override fun getAccumulationService(id: Int): Single<List<AccumulationServiceModel>> {
        return remoteDataProviderGet.getAccumulationService(id)
    }

    override fun getAccumulationServiceConfiguration(): Single<List<AccumulationServiceConfigurationResponse>> {
        return remoteDataProviderGet.getAccumulationServiceConfiguration()
    }

    /**
     * isCertificate is passed through unchanged; its meaning is decided by the provider.
     */
    override fun getDepositDetailsPdf(depositId: Long, isCertificate: Boolean): Flowable<ResponseBody> {
        return remoteDataProviderGet.getDepositDetailsPdf(depositId, isCertificate)
    }

    override fun getDepositEnabledList(): Single<List<DepositEnabledModel>> =
        remoteDataProviderGet.getDepositEnabledList()

    override fun getDepositStatementPdf(depositId: Long): Flowable<ResponseBody> =
        remoteDataProviderGet.getDepositStatementPdf(depositId)

    /**
     * Returns the tranche percent as a Double straight from the server, with no rounding or range
     * check here.
     */
    override fun getDepositTranchePercent(id: Int): Single<Double> =
        remoteDataProviderGet.getDepositTranchePercent(id)

    override fun getPiggyBankGallery(): Single<List<String>> =
        remoteDataProviderGet.getPiggyBankGallery()

    // Uses the provider's default argument value
    override fun fetchDeposits(): Flowable<List<DepositModel>> = runtimeDataProvider.getDeposits()

    /**
     * Pairs with createOpenDepositPayment. This class does not check that the request belongs to
     * an earlier registration.
     */
    override fun confirmDepositPayment(
        request: PaymentConfirmRequest
    ): Single<PaymentModel> = remoteDataProvider.confirmOpenDeposit(request)

    /**
     * Wraps the id and new name into a RenameDepositRequestModel in that order. Neither value is
     * validated, so an empty name goes to the server unchanged.
     */
    override fun changeDepositAccount(depositId: String, newName: String) =
        remoteDataProvider.renameDeposit(RenameDepositRequestModel(
            depositId,
            newName
        ))

    /**
     * The id here is an Int, while the PDF methods take a Long depositId; callers must convert
     * between them.
     */
    override fun getDepositStatements(id: Int, isCertificate: Boolean): Single<List<DepositStatementModel>> =
        remoteDataProviderGet.getDepositStatement(id, isCertificate)

    /**
     * Despite the method name, this fetches the provider's piggy bank deposit agreement PDF and
     * takes no deposit id.
     */
    override fun getDepositCertificatePdf(): Flowable<ResponseBody> =
        remoteDataProviderGet.getPiggyBankDepositAgreementPdf()

    /**
     * Reads from the remote provider, not the runtime cache, and does not store the result. Call
     * setDeposits to make it visible to fetchDeposits.
     */
    override fun getDeposits(): Single<List<DepositModel>> =
        remoteDataProviderGet.getDeposits()

    /**
     * Sends eight fields positionally, including name and fromAccountId, which the interest
     * calculation leaves out.
     */
    override fun getOpenDepositAgreementPdf(openDeposit: RegisterOpenDepositModel): Flowable<ResponseBody> =
        remoteDataProviderGet.getOpenDepositAgreementPdf(
            openDeposit.productCode,
            openDeposit.name,
            openDeposit.depositCurrency,
            openDeposit.amount,
            openDeposit.termInMonth,
            openDeposit.interestRate,
            openDeposit.accrualPeriod,
            openDeposit.fromAccountId
        )

    override fun updatePiggyBankDeposit(registerPiggyBankDepositModel: RegisterPiggyBankDepositModel): Single<RegisterPiggyBankResponseModel> =
        remoteDataProvider.updatePiggyBank(registerPiggyBankDepositModel)

    override fun renameAccumulationService(accumulationServiceRenameRequest: AccumulationServiceRenameRequest): Single<RegisterPiggyBankResponseModel> =
        remoteDataProvider.renameAccumulationService(accumulationServiceRenameRequest)

    override fun registerDepositTopUp(depositTopUpRegisterModel: DepositTopUpRegisterModel): Single<ApproveResultModel> =
        remoteDataProvider.registerDepositTopUp(depositTopUpRegisterModel)

    /**
     * Synchronous cache lookup. The !! throws a NullPointerException when the id is not in the
     * runtime provider, for example before setDeposits or after refreshDeposits.
     */
    override fun getDepositById(id: Long): DepositModel = runtimeDataProvider.getDeposit(id)!!
}
