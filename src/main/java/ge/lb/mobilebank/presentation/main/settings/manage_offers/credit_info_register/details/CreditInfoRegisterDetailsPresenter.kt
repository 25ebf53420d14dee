/*
 * On first attach, loads the session user into the details view; on next, sends an
 * initiate-register request for the info id. The request is built from infoId and false and
 * subscribed through a SecureBaseObserver bound to the current view. Its disposable is registered
 * with the base presenter. A successful response goes to the view's openAgreement, and an error
 * body is only logged.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details

import android.util.Log
import app.creditinfo.api.InitiateCreditInfoRegister
import f.a.a.e.a.session.GetSessionInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class CreditInfoRegisterDetailsPresenter(
        private val infoId: Int,
        private val getSessionInteractor: GetSessionInteractor,
        private val initiateCreditInfoRegisterInteractor: InitiateCreditInfoRegister
)
    : BasePresenter<CreditInfoRegisterDetailsView>() {

    /**
     * With no session or no credentials, the detail fields stay unfilled, but the info id is still
     * passed to the view.
     */
    override fun onFirstAttach() {
        getSessionInteractor.getSession()?.userCredentials?.let {
            view?.showUserDetails(it)
        }
        view?.setInfoId(infoId)

    }

    fun onNextClicked() {
        // addDisposable keeps the subscription with the presenter, and the observer receives the
        // view reference held at click time.
        addDisposable(
                initiateCreditInfoRegisterInteractor.initiateRegister(InitiateCreditInfoRegisterModel(infoId, false))
                        .subscribeWith(object : SecureBaseObserver<InitiateCreditInfoRegisterResponseModel>(view!!) {
                            override fun onData(response: InitiateCreditInfoRegisterResponseModel) {
                                view?.openAgreement(response)
                            }

                            // Error bodies are written to the log under the tag shown, and no view
                            // method is called from here.
                            override fun handleErrorBody(errorBody: ErrorBody?) {
                                Log.e("initiateCreditInfoError", errorBody.toString())
                            }

                        }))


    }
}
