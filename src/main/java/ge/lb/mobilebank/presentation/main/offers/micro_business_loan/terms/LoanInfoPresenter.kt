/*
 * Loads the loan request config on first attach, caches it and pushes it to the view; later
 * attaches replay the cached config without reloading it. proceed forwards the cached config to
 * openNextStep and does nothing while loading has not finished. A "Forbidden" error shows its
 * first message through showDialogAndClose.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.terms

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.loan.LoanRequestConfigUseCase
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class LoanInfoPresenter(
    private val getLoanConfiguration: LoanRequestConfigUseCase,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<LoanInfoView>() {

    private var config: LoanRequestConfigModel? = null


    fun getLanguage(): String {
        return localDataProvider.getLanguage()
    }

    fun proceed() {
        config?.let { view?.openNextStep(it) }
    }


    override fun onFirstAttach() {
        super.onFirstAttach()
        addDisposable(
            getLoanConfiguration()
                .subscribeWith(object : SecureBaseObserver<LoanRequestConfigModel>(
                    view!!
                ) {
                    override fun onData(response: LoanRequestConfigModel) {
                        config = response
                        config?.let {
                            view?.showConfig(it)
                        }
                    }

                    override fun handleErrorBody(body: ErrorBody?) {
                        super.handleErrorBody(body)
                        if (body?.code == "Forbidden") {
                            // Assumes a Forbidden body carries at least one error; an empty list
                            // throws.
                            view?.showDialogAndClose(body.errors[0])
                        }
                    }
                })
        )
    }

    override fun onNextAttach() {
        super.onNextAttach()
        config?.let { view?.showConfig(it) }
    }
}
