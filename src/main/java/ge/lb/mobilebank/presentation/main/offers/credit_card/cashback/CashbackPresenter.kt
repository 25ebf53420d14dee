/*
 * Drives the cashback step of the credit-card application. On first attach it loads the cashback
 * categories and the card config. It then fills the shared NewCreditCardRegisterRequest in place:
 * term comes from the config and cashbackCategoryId from the user's pick. registerCreditCard sends
 * that same request, and on success the request and the branch model go to the next screen.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback

import app.cashback.interactor.CashbackCategoriesInteractor
import app.credit.CreditCardRegistrationUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class CashbackPresenter(private val getCashbackCategoriesInteractor: CashbackCategoriesInteractor,
                        private val creditCardRegisterCashbackIteractor: CreditCardRegistrationUseCase,
                        private val newCreditCardRegisterRequest:NewCreditCardRegisterRequest,
                        private val selectBranchModel:NewCreditCardSelectBrancheModel,
                        private val isRefinance: Boolean,
                        private val productId: String)
    :BasePresenter<CashbackView>(){

    private fun getCategories() {
        // view!! is read when the subscription is made, so this must run while a view is attached.
        addDisposable(getCashbackCategoriesInteractor.getCashbackCategories().subscribeWith(object:
            SecureBaseObserver<CashbackCategoryModel>(view!!){
            override fun onData(data: CashbackCategoryModel) {
                // The day range is shown for every successful response, but the list only when it
                // has entries, so an empty or null list leaves the adapter as it was.
                view?.showChangeDayRange(data.changeDayMin, data.changeDayMax)
                if (!data.categories.isNullOrEmpty())
                    view?.showCategories(data.categories!!)
            }
        }))
    }


    override fun onFirstAttach() {
        super.onFirstAttach()
        getCategories()

        // A failed config load is ignored, so a failure leaves the term unset on the request.
        addDisposable(creditCardRegisterCashbackIteractor.loadCardConfig()
            .subscribe({ model: NewCreditCardConfigModel -> applyConfigTerm(model) }, { _: Throwable -> }))
    }

    private fun applyConfigTerm(model: NewCreditCardConfigModel) {
        newCreditCardRegisterRequest.term = model.maxTerm
    }

    fun setCashbackCategoryId(id: Int) {
        newCreditCardRegisterRequest.cashbackCategoryId = id
    }

    fun isRefinance() = isRefinance

    /**
     * Sends the request in whatever state it is in at that moment, including any term or category
     * id set so far.
     */
    fun registerCreditCard() {
        addDisposable(creditCardRegisterCashbackIteractor.registerCreditCard(newCreditCardRegisterRequest).subscribeWith(object :
            ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                notifyRegistered()
            }
        }))
    }
     fun notifyRegistered() {
        view?.openRegisterScreen(newCreditCardRegisterRequest, selectBranchModel)
    }}
