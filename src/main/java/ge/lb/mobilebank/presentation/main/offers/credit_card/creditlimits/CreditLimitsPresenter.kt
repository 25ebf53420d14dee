/*
 * Shows the limits of an approved credit card agreement and routes the user to its next steps. On
 * first attach it sums what the cards to be refinanced still owe. It then pushes the term, the
 * limit and that summary to the view. Last, it loads the commission bands and shows the fixed
 * commission that matches the agreed limit. confirmAgreement and openAgreement only forward the
 * agreement data to the view.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits

import app.credit.CommissionsFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.CommissionsModelItem
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class CreditLimitsPresenter(
    private val configModel: CreditCardRegistrationRsAgreementModel,
    private val config: NewCreditCardConfigModel,
    private val getCommissionsCreditsInteractor: CommissionsFetcher
) : BasePresenter<CreditLimitsView>() {

    fun isCreditCardsToRefinanceEmpty(): Boolean = configModel.creditCardsToRefinance.isNullOrEmpty()
    fun isEligibleProduct(): Boolean = configModel.productId.toString() != "5144" && configModel.productId.toString() == "5148"

    fun confirmAgreement() {
        view?.showRefinanceConfirmation(configModel.id, configModel.productId.toString())
    }

    fun openAgreement() {
        view?.showAgreement(configModel)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // For each card to refinance, adds its used limit, fee, fixed commission, penalty and
        // accrued interest. For example, 1000 + 10 + 5 + 0 + 20 gives 1035, and an empty list
        // gives 0.0.
        var totalLiabilities = 0.0
        configModel.creditCardsToRefinance.forEach {
            totalLiabilities += it.utilizedLimit + it.fee + it.fixedCommission + it.penalty + it.accruedInterest
        }
        // Integer division, so 30 months shows as 2 years.
        view?.showTermInYears(config.maxTerm / 12)
        view?.showLimit(configModel.limit.toString())
        view?.showLimitSummary(configModel.limit, configModel.minimumLimit, totalLiabilities)
        fillCommission(configModel.limit)
    }

    fun fillCommission(amount: Int) {
        addDisposable(
            getCommissionsCreditsInteractor.loadCommissions()
                .subscribeWith(object : SecureBaseObserver<List<CommissionsModelItem>>(view!!, false) {
                    override fun onData(response: List<CommissionsModelItem>) {
                        response.forEach {
                            // The ranges are inclusive. Every matching band calls the view, so
                            // overlapping bands show several values in list order, and no match
                            // shows nothing.
                            if (amount in it.minAmount..it.maxAmount) {
                                view?.showFixedCommission(it.fixedCommission)
                            }
                        }
                    }
                })
        )
    }
}
