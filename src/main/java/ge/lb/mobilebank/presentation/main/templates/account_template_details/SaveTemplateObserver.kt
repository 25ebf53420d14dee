/*
 * Opens the templates page through the presenter's view once the templates are downloaded again
 * after a save. Its error hooks are left empty, so failures do nothing here.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details

import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class SaveTemplateObserver(private val presenter : TemplateDetailsPresenter, v: TemplateDetailsView)
    : SecureBaseObserver<Boolean>(v, false) {

    override fun handleErrorBody(body: ErrorBody?) {
    }

    override fun onData(response: Boolean) {
        presenter.view?.openTemplatesPage()
    }

    override fun handleGenericError() {
    }

    override fun onError(e: Throwable) {
    }
}
