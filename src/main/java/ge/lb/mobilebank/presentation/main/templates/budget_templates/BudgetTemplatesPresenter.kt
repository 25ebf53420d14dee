/*
 * Handles the budget templates screen's logic. It forwards add clicks to the view and reloads
 * templates. After a successful download it resets the selection by passing position -1, which the
 * activity treats as clearing both tab counts.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates

import android.annotation.SuppressLint
import app.feature.base.BasePresenter
import app.templates.interactor.DownloadTemplatesInteractor
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class BudgetTemplatesPresenter(
        private val downloadTemplatesInteractor: DownloadTemplatesInteractor
) : BasePresenter<BudgetTemplatesView>(), BudgetTemplatesPresenterContract {

    fun onAddClicked(isBudgetTransfer: Boolean) {
        view?.openTemplateDetail(isBudgetTransfer)
    }

    override fun loadTemplates() {
        addDisposable(downloadTemplatesInteractor.download()
                .subscribeWith(object : SecureBaseObserver<Boolean>(view!!, false) {
                    // Runs for any emitted value, true or false, so every successful reload clears
                    // the selection.
                    override fun onData(t: Boolean) = onSelectionChanged(-1, true)
                }))
    }

    override fun onSelectionChanged(position: Int, isIncrement: Boolean) {
        view?.updateSelection(position, isIncrement)
    }

}
