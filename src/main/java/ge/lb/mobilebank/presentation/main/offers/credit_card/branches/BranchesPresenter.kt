/*
 * Drives the branch screen. On first attach it fetches the branch list to fill the city spinner,
 * and on each city choice it fetches the list again and shows only that city's branches. Selecting
 * a branch writes its id into the shared registration request and builds the summary model that
 * confirm hands to the cashback screen. For that reason, selectBranch must run before confirm.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches

import app.credit.CreditCardBranchesUseCase
import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.credit_card_registration.Branche
import ge.lb.mobilebank.data.models.business.credit_card_registration.GetCreditCardBranchesItem
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class BranchesPresenter(
    private val interactor: CreditCardBranchesUseCase,
    private val iconBase64: String,
    private val request: NewCreditCardRegisterRequest,
    private val fixedCommission: String,
    val isRefinance: Boolean,
    val productId: String
) : BasePresenter<BranchesView>() {


    /**
     * Filled with one city name per response item, in response order.
     */
    val branchNames: MutableList<String> = mutableListOf()
    /**
     * Set only by selectBranch; confirm reads it, so calling confirm before any selection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectBrancheModel: NewCreditCardSelectBrancheModel


    override fun onFirstAttach() {
        super.onFirstAttach()
        addDisposable(
            interactor.loadBranches().subscribeWith(object : SecureBaseObserver<List<GetCreditCardBranchesItem>>(view!!) {
                override fun onData(response: List<GetCreditCardBranchesItem>) {
                    response.forEach {
                        branchNames.add(it.cityName)
                    }
                    view?.showCities(branchNames)
                }
            })
        )
    }

    fun loadBranches(title: String) {
        addDisposable(
            interactor.loadBranches().subscribeWith(object : SecureBaseObserver<List<GetCreditCardBranchesItem>>(view!!) {
                override fun onData(response: List<GetCreditCardBranchesItem>) {
                    response.forEach {
                        // Matching is by exact city name. With no match nothing is shown, and with
                        // several matches showBranches runs once per match.
                        if (it.cityName == title) {
                            view?.showBranches(it.branches)
                        }
                    }
                }
            })
        )
    }

    fun selectBranch(branche: Branche, branchTitle: String) {
        // Mutates the request held by the presenter, which is the same object later passed to
        // openCashback.
        request.cardDeliveryBranchId = branche.id
        selectBrancheModel = NewCreditCardSelectBrancheModel(branche.name, branchTitle, fixedCommission, iconBase64)
    }

    fun confirm() {
        view?.openCashback(request, selectBrancheModel)
    }

}
