/*
 * Loads direct debits once, on the first attach, and hands them to the view with the highest id
 * first. The subscription is registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits

import app.billing.payments.DirectDebitsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel

class DirectDebitsPresenter(
    private val getDirectDebitsInteractor: DirectDebitsUseCase
): BasePresenter<DirectDebitsView>() {

    /**
     * With no view attached, view is null and the list is dropped. Ids 3, 7, 5 arrive as 7, 5, 3.
     */
    private fun onDirectDebitsLoaded(items: List<DirectDebitModel>) {
        view?.showDirectDebits(
            items.sortedByDescending { it.id }
        )
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Load errors are ignored, so a failed load never reaches the view.
        addDisposable(
            getDirectDebitsInteractor.getDirectDebits()
                .subscribe(
                    ::onDirectDebitsLoaded,
                    { }
                )
        )
    }
}
