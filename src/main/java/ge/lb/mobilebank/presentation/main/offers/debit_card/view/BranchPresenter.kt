/*
 * Loads cities with their branches, hands them to the attached BranchView and tracks the branch
 * the user picks inside the debit card data. The fetched list is kept in cities, so later spinner
 * choices index it without another request. selectBranch replaces debitCardData with a copy
 * holding the chosen id and name, and proceed passes whatever debitCardData currently holds to the
 * navigator.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.view

import app.credit.CreditCardBranchesUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.GetCreditCardBranchesItem
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class BranchPresenter(
    private val getNewCreditCardBranchesInteractor: CreditCardBranchesUseCase,
    private val debitCardNavigator: DebitCardCallbacks,
    private var debitCardData: DebitCardData
) : BasePresenter<BranchView>() {

    private var cities: List<GetCreditCardBranchesItem> = emptyList()

    fun loadCreditCardBranches() {
        addDisposable(
            getNewCreditCardBranchesInteractor.loadBranches()
                .subscribeWith(object : SecureBaseObserver<List<GetCreditCardBranchesItem>>(view!!) {
                    override fun onData(response: List<GetCreditCardBranchesItem>) {
                        cities = response
                        this@BranchPresenter.view?.showCities(cities)
                    }
                })
        )
    }

    fun proceed() {
        debitCardNavigator.onPayrollDebitCardSelected(debitCardData)
    }

    fun selectBranch(id: Int, name: String) {
        debitCardData = debitCardData.copy(selectedBranch = Pair(id, name))
        view?.setSubmitEnabled(true)
    }

    fun showBranchesForCity(i: Int) {
        view?.setSubmitVisible(true)
        // i must be a valid index into cities, which stays empty until onData runs, or this lookup
        // throws.
        view?.showBranches(cities[i].branches)
    }
}
