/*
 * Notifies the presenter's current view of a deletion on success and, once the stream completes,
 * makes the presenter download its templates again.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates

import ge.lb.mobilebank.presentation.helper.ResponseObserver

class DeleteTemplatesObserver(private val presenter: TemplateListPresenter, view: TemplateListView) : ResponseObserver(view, false) {
    override fun onSuccessResponse() {
        presenter.view?.onTemplatesDeleted()
    }

    override fun onComplete() {
        super.onComplete()
        presenter.refreshTemplates()
    }
}
