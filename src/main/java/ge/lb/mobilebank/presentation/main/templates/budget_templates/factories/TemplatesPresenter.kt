/*
 * Fetches templates once on first attach and keeps those that pass NoTaxPayerFilter when forMyself
 * is true, or TaxPayerFilter otherwise. Each call to filterTemplates then narrows that cached list
 * by the current keyword and hands it to the view. Deleting reads the selected ids from the view,
 * and on success reload asks the navigator to load again instead of refetching here.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories

import android.annotation.SuppressLint

import app.feature.base.BasePresenter
import app.templates.interactor.DeleteTemplatesInteractor
import app.templates.interactor.GetTemplatesInteractor

import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesPresenterContract

@SuppressLint("CheckResult")
class TemplatesPresenter(private val getTemplatesInteractor: GetTemplatesInteractor,
                         private val deleteTemplatesInteractor: DeleteTemplatesInteractor,
                         private val budgetTemplatesNavigator: BudgetTemplatesPresenterContract,
                         private val forMyself: Boolean)
    : BasePresenter<TemplatesView>() {

    private val templates = arrayListOf<TemplateModel>()

    /**
     * The fragment reads this to choose between its two empty messages; only search changes it.
     */
    var keyword = ""
        private set

    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.showLoading()
        // On error the loading indicator is hidden and the old list stays.
        val disposable = getTemplatesInteractor.getTemplates().subscribe({ templates ->
            view?.hideLoading()
            val filteredTemplates = if (forMyself) {
                templates.asSequence().filter(NoTaxPayerFilter)
            } else {
                templates.asSequence().filter(TaxPayerFilter)
            }
            this@TemplatesPresenter.templates.clear()
            this@TemplatesPresenter.templates.addAll(filteredTemplates.toList())
            filterTemplates()
        }, { view?.hideLoading() })
        addDisposable(disposable)
    }

    /**
     * An empty keyword lets every template through. Otherwise a template matches, ignoring case,
     * on its name or its treasury code, so "tax" matches a name of "Property TAX".
     */
    private fun filterTemplates() {
        view?.let { v ->
            v.showTemplates(templates.filter {
                (keyword == "" || it.name.contains(keyword, true)
                        || it.treasuryCode?.contains(keyword, true) == true)
            })
        }
    }

    fun deleteSelectedTemplates() {
        val ids = view!!.getSelectedIds()
        // With nothing selected, no delete request is sent.
        if (ids.isEmpty()) return
        val disposable = deleteTemplatesInteractor.delete(ids)
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    reload()
                }
            })
        addDisposable(disposable)
    }

    fun search(query: String) {
        keyword = query
        filterTemplates()
    }

    fun onPaySelected(position: Int) {
        budgetTemplatesNavigator.onSelectionChanged(position, forMyself)
    }

    fun reload() = budgetTemplatesNavigator.loadTemplates()
}
