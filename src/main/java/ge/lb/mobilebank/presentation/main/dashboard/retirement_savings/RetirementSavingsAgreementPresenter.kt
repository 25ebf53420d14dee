/*
 * Drives the agreement screen: on first attach it loads the agreement HTML, adjusts a few style
 * fragments for a small screen and hands the result to the view. Confirming calls enable pensions
 * and then, only on success, reads the membership state. A member finishes the screen and both
 * local pension flags are stored, while an error or a non-member result shows the no-member
 * dialog. Each subscription is passed to addDisposable.
 */
package ge.lb.mobilebank.presentation.main.dashboard.retirement_savings

import app.data.local.LocalDataProvider
import app.model.factory.EnablePensionsUseCase
import app.model.factory.GetPensionMembersUseCase
import app.model.factory.GetPensionsAgreementUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import okhttp3.ResponseBody

class RetirementSavingsAgreementPresenter(
    private val enablePensionsInteractor: EnablePensionsUseCase,
    private val localDataProvider: LocalDataProvider,
    getPensionsIsMemberInteractor: GetPensionMembersUseCase,
    private val getPensionsAgreementInteractor: GetPensionsAgreementUseCase
) :
    BasePresenter<RetirementSavingsAgreementView>() {

    private val getPensionsIsMemberInteractor = getPensionsIsMemberInteractor

    fun onCheckChanged(b: Boolean) {
        view?.setConfirmEnabled(b)
    }

    fun onDownloadRequested() {
        view?.startDownloadWorker()
    }

    fun onConfirmClicked() {
        // view!! throws if no view is attached, so this must only be called while the activity is
        // attached.
        val disposable = enablePensionsInteractor.enablePensions().subscribeWith(object : ResponseObserver(view!!) {
            override fun onErrorResponse(errorBody: ErrorBody?) {
                super.onErrorResponse(errorBody)
                view?.showNoMemberError()
            }

            override fun onSuccessResponse() {
                val memberDisposable = getPensionsIsMemberInteractor.getPensionMembers()
                    .subscribeWith(object : SecureBaseObserver<PensionMemberDataModel>(view!!, false) {
                        override fun onData(data: PensionMemberDataModel) {
                            if (data.isMember) {
                                view?.finishWithSuccess()
                                localDataProvider.setPensionMember(true)
                                localDataProvider.setPensionEnabled(true)
                            } else {
                                view?.showNoMemberError()
                            }
                        }
                    })
                // Added inside the success callback, so the membership request is tracked only
                // once enable pensions has succeeded.
                addDisposable(memberDisposable)
            }
        })
        addDisposable(disposable)
    }

    override fun onFirstAttach() {
        val disposable = getPensionsAgreementInteractor.getPensionsAgreement().subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
            override fun onData(data: ResponseBody) {
                // string() reads the whole body into memory, and the body cannot be read a second
                // time.
                val replacedText = data.string()
                view?.showLoading()
                // Tightens the agreement's HTML layout for a phone screen
                var formattedText = replacedText.replace("text-align: justify", "text-align: left")
                // Each replace matches exact text, so any change in spacing or class order in the
                // served HTML leaves that part unchanged; for example, 'padding: 40px 50px;'
                // becomes 'padding: 10px 10px;' only on an exact match.
                formattedText = formattedText.replace("fnt15 bold text-center mt-100", "fnt15 bold text-center mt-20")
                formattedText = formattedText.replace("padding: 40px 50px;", "padding: 10px 10px;")
                formattedText = formattedText.replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify")
                view?.hideLoading()
                view?.showAgreement(formattedText)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                super.handleErrorBody(errorBody)
            }
        })
        addDisposable(disposable)
    }
}
