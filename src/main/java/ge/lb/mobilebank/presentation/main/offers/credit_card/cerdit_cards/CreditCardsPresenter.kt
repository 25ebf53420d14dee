/*
 * Loads the user's credits through CreditListUseCase and hands them, together with the agreement
 * model it was built with, to the view's showCreditCards.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards

import app.credit.CreditListUseCase
import app.feature.base.BasePresenter
import app.runtime.RuntimeDataProvider

import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class CreditCardsPresenter(
  private val configModel: CreditCardRegistrationRsAgreementModel,
  private val getAllAccountsInteractor: CreditListUseCase,
  private val runtimeDataProvider: RuntimeDataProvider
) : BasePresenter<CreditCardsView>() {
  fun loadCreditCards() {
    addDisposable(
        getAllAccountsInteractor.loadCredits()
            .subscribeWith(
                object :
                    SecureBaseObserver<List<CreditModel>>(view!!) {
                  override fun onData(response: List<CreditModel>) {
                    // The view is read again when the data arrives, and the call is skipped if it
                    // is null by then.
                    this@CreditCardsPresenter.view?.showCreditCards(configModel, response)
                  }
                }
            )
    )
  }
}
