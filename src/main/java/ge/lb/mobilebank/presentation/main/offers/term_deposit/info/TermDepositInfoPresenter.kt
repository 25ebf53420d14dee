/*
 * Loads the deposit offer for the view's product code, then its effective pricing, and hands both,
 * plus the saved locale, to showPricing. The calls are chained: the pricing request starts only
 * when the info request succeeds, and its callback reads openDepositInfo, which that success has
 * already set. onOpenDepositClicked checks the same openDepositInfo: when it is loaded it goes to
 * showInfo, and otherwise a service-configuration request runs. A Forbidden error from the info or
 * configuration request shows the first error message through showDialogAndClose.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.info

import app.data.local.LocalDataProvider
import app.deposit.usecases.AccumulationServiceConfigurationUseCase
import app.deposit.usecases.GetEffectivePricing
import app.deposit.usecases.OpenDepositInfoUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceConfigurationResponse
import ge.lb.mobilebank.data.models.business.deposit.DepositProductType
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class TermDepositInfoPresenter(
    private val getTermDepositInfoInteractor: OpenDepositInfoUseCase,
    private val getEffectiveInterestRateListInteractor: GetEffectivePricing,
    private val getAccumulationServiceConfigurationInteractor: AccumulationServiceConfigurationUseCase,
    private val localDataProvider: LocalDataProvider,
) : BasePresenter<TermDepositInfoView>() {

    /**
     * Null until the info request succeeds.
     */
    private var openDepositInfo: OpenDepositInfoModel? = null

    /**
     * Fixed inputs for the effective-pricing query: an amount of 1000.0 over 12 months.
     */
    private val defaultAmount = 1000.0
    private val defaultTermInMonths = 12

    override fun onFirstAttach() {
        val selectedTerm = view?.getSelectedTerm()
        // Any other product code, or a null view, stops loading, so nothing is shown.
        if (selectedTerm != DepositProductType.ACCUMULATIVE && selectedTerm != DepositProductType.TERM) return
        val disposable = getTermDepositInfoInteractor.getOpenDepositInfo(selectedTerm)
            .subscribeWith(object : SecureBaseObserver<OpenDepositInfoModel>(view!!) {
                override fun handleErrorBody(body: ErrorBody?) {
                    super.handleErrorBody(body)
                    // Only the Forbidden code gets this extra dialog, and body.errors must then
                    // have at least one entry.
                    if (body != null && body.code == "Forbidden") {
                        this@TermDepositInfoPresenter.view?.showDialogAndClose(body.errors[0])
                    }
                }

                override fun onData(response: OpenDepositInfoModel) {
                    openDepositInfo = response
                    // Copies the view's product code onto the response; this throws if the view
                    // has detached by now.
                    openDepositInfo?.productCode = this@TermDepositInfoPresenter.view?.getSelectedTerm()!!
                    loadEffectiveInterestRateList()
                }
            })
        addDisposable(disposable)
    }

    private fun loadEffectiveInterestRateList() {
        // Requests pricing for the default amount and term, with payout type AtMaturity.
        val disposable = getEffectiveInterestRateListInteractor.getEffectivePricing(
            view?.getSelectedTerm()!!,
            defaultAmount,
            defaultTermInMonths,
            "AtMaturity"
        ).subscribeWith(object : SecureBaseObserver<List<OpenDepositPricingModel>>(view!!) {
            override fun onData(response: List<OpenDepositPricingModel>) {
                this@TermDepositInfoPresenter.view?.showPricing(
                    openDepositInfo!!,
                    response,
                    localDataProvider.getLocale()
                )
            }
        })
        addDisposable(disposable)
    }

    fun onOpenDepositClicked() {
        val info = openDepositInfo
        // The configuration check runs only while the offer info is still missing.
        if (info != null) view?.showInfo(info) else checkServiceAuth()
    }

    private fun checkServiceAuth() {
        val disposable =
            getAccumulationServiceConfigurationInteractor.getAccumulationServiceConfiguration()
                .subscribeWith(object : SecureBaseObserver<List<AccumulationServiceConfigurationResponse>>(view!!) {
                    override fun handleErrorBody(body: ErrorBody?) {
                        super.handleErrorBody(body)
                        if (body != null && body.code == "Forbidden") {
                            this@TermDepositInfoPresenter.view?.showDialogAndClose(body.errors[0])
                        }
                    }

                    override fun onData(response: List<AccumulationServiceConfigurationResponse>) {
                        // Success passes null to showInfo, so the activity opens nothing.
                        this@TermDepositInfoPresenter.view?.showInfo(null)
                    }
                })
        addDisposable(disposable)
    }
}
