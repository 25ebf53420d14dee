/*
 * Keeps the list of remittance templates for the template screen and filters it by a search
 * keyword. Each list from the templates stream replaces the stored list and is shown through the
 * current keyword, so a reload keeps the filter. Cache sync runs on first attach only when the
 * view reports a download in progress. It also runs on retry, after a delete and on reset. The
 * single chosen template for a transfer is kept apart from the view's selected ids, which drive
 * delete and show.
 */
package ge.lb.mobilebank.presentation.main.remittance.request

import app.feature.base.BasePresenter
import app.remittance.usecase.DeleteRemittanceTemplates
import app.remittance.usecase.GetRemittanceTemplates
import app.remittance.usecase.SyncRemittanceCache
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class TemplatesPresenter (private val getRemittanceTemplatesInteractor: GetRemittanceTemplates,
                          private val deleteRemittanceTemplatesInteractor:DeleteRemittanceTemplates,
                          private val downloadRemittanceTemplatesInteractor: SyncRemittanceCache) :
    BasePresenter<TemplatesView>() {

    private var selectedTemplate: RemittanceTemplateModel? = null
    private var keyword = ""
    private var templates: List<RemittanceTemplateModel> = emptyList()

    override fun onFirstAttach() {
        addDisposable(
            getRemittanceTemplatesInteractor
                .templates()
                .subscribe { templates -> onTemplatesLoaded(templates) }
        )

        // A null download state counts as not downloading, so no sync starts.
        if (view?.getDownloadState()?.isDownloading == true)
            downloadTemplates()
    }

    private fun onTemplatesLoaded(templates: List<RemittanceTemplateModel>) {
        this.templates = templates
        view?.showTemplates(filterTemplates(keyword))
    }

    /**
     * Matching ignores case and checks the template name, receiver first name and receiver last
     * name. For example, keyword "en" keeps a template named "Rent". An empty keyword returns the
     * full list.
     */
    private fun filterTemplates(keyword: String): List<RemittanceTemplateModel> {
        return if (keyword.isEmpty()) {
            templates
        } else {
            templates.filter {
                it.templateName.contains(keyword, ignoreCase = true) ||
                        it.receiverFirstName.contains(keyword, ignoreCase = true) ||
                        it.receiverLastName.contains(keyword, ignoreCase = true)
            }
        }
    }

    private fun downloadTemplates() {
        addDisposable(
            downloadRemittanceTemplatesInteractor
                .syncCache()
                .subscribeWith(
                    object: SecureBaseObserver<Boolean>(view!!) {
                        override fun onNoContent() {
                            view?.showLoadError()
                        }

                        // A false result is treated as a failed sync, the same as no content. A
                        // true result shows nothing from here.
                        override fun onData(data: Boolean) {
                            data.let {
                                if(!it)
                                    view?.showLoadError()
                            }
                        }
                    }
                )
        )
    }

    fun onTransferClicked(accountModel: AccountModel) {
        view?.openTransfer(accountModel, selectedTemplate)
    }

    fun clearSelectedTemplate() {
        selectedTemplate = null
        view?.clearSelection()
    }

    fun onRetryClicked() {
        downloadTemplates()
    }

    fun deleteSelectedTemplates(){
        val selected = view?.getSelectedIds() ?: emptyList()

        addDisposable(
            deleteRemittanceTemplatesInteractor
                .deleteTemplates(selected)
                .subscribeWith(object :ResponseObserver(view!!){
                    // After a successful delete, the view is told the list changed and the cache
                    // is synced again.
                    override fun onSuccessResponse() {
                        view?.onTemplatesChanged()
                        downloadTemplates()
                    }
                }))
    }

    fun showSelectedTemplate() {
        // Uses only the first selected id. first throws NoSuchElementException if nothing is
        // selected or if no stored template has that id.
        val template = templates.first{it.templateId == view!!.getSelectedIds().first()}
        view?.showSelectedTemplate(template)
    }

    fun resetTemplates() {
        view?.onTemplatesChanged()
        downloadTemplates()
    }

    /**
     * The keyword is stored so that later template emissions are filtered the same way.
     */
    fun onKeywordChanged(text: String) {
        this.keyword = text
        view?.showTemplates(filterTemplates(this.keyword))
    }

    /**
     * Stores the template that onTransferClicked later passes to openTransfer, and clears the
     * view's multi-selection.
     */
    fun selectTemplate(templateModel: RemittanceTemplateModel) {
        selectedTemplate = templateModel
        view?.clearSelection()
    }
}
