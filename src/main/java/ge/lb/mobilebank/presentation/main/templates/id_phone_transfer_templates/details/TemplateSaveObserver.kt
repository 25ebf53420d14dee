/*
 * Receives the result of the add-template call for the presenter. onComplete clears loading before
 * handing off to the base observer. onData either reports a save-only success, or sets the pay
 * type, stores the template on the presenter, shows it and closes the screen.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

internal class TemplateSaveObserver(
    private val isSaveTemplate: Boolean,
    private val presenter: IdPhoneTransferTemplatePresenter,
    view: IdPhoneTransferTemplateView
) :
    SecureBaseObserver<IDPhoneTransferTModel>(view, false) {
    override fun onComplete() {
        presenter.view?.setLoading(false)
        super.onComplete()
    }

    override fun onData(response: IDPhoneTransferTModel) {
        if (isSaveTemplate) {
            presenter.view?.onSaveOnlySuccess()
        } else {
            // The pay type follows whether the template was made for a phone number or a personal number
            response.payType = if (presenter.receiverMobile.isNullOrBlank()) "ToSomeoneByPin" else "ToSomeoneByMobile"
            presenter.savedTemplate = response
            presenter.view?.showSavedTemplate(response)
            presenter.view?.closeScreen()
        }
    }
}
