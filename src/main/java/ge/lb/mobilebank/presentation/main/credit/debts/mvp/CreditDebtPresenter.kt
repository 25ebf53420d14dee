/*
 * Loads a credit card by IBAN on first attach and tells the CreditDebtsView to show one of three
 * things: an empty state, a debt breakdown for terminated cards or products without repayment
 * service, or the repayment details. onFirstAttach caches the model in creditModel, and every
 * private helper reads it with !!, so the helpers run only after that load has found a card
 * detail. selectFullDebt and selectZeroInterest record the choice in state. openPayment then turns
 * that choice into an amount and passes it, together with the account looked up at construction,
 * to openAccountSelection.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.mvp

import app.credit.AccountByIbanFetcher
import app.credit.CreditByIbanFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullName

class CreditDebtPresenter(
    private val iban: String,
    private val getCreditByIbanInteractor: CreditByIbanFetcher,
    getCreditAccountByIbanInteractor: AccountByIbanFetcher
) : BasePresenter<CreditDebtsView>() {

    /**
     * Looked up once at construction; openPayment opens nothing while it is null.
     */
    private val creditAccount = getCreditAccountByIbanInteractor.findAccountByIban(iban)

    private var creditModel: CreditModel? = null
    private var state: Int = INITIAL_SELECTION

    companion object {
        // Selected payment option; decides which amount openPayment() passes on
        private const val INITIAL_SELECTION = 0

        private const val FULL_DEBT = 1
        private const val ZERO_INTEREST = 2

        /**
         * Set only by showTerminated, so a terminated or non-repayment card pays the full total
         * without any selection.
         */
        private const val NO_REPAYMENT = 3
    }

    private fun showRepaymentDetails() {
        val cardDetail = creditModel!!.creditCardDetail!!
        val currency = AppHelper.currencyToSymbol(creditModel!!.accounts.first().currency)

        view?.showContent()
        view?.showFixedMonthlyPayment(
            getTotalDebt(),
            currency
        )

        // Exact comparison of the four-part sum: principal 100, interest 5, fee 2, penalty 0 gives
        // 107, so fees and penalty are shown instead.
        if (getTotalDebt() == 0.0) view?.showNoDebt()
        else {
            view?.showFeesAndPenalty(
                currency,
                cardDetail
            )
        }

        view?.showNextPayment(cardDetail.zeroInterestRateAmount, currency)
        view?.showNextPaymentDate(cardDetail.nextPaymentDate.formatDayMonthFullName())
        view?.showPrevBillingDate(cardDetail.prevBillingDate.formatDayMonthFullName())
    }


    private fun showTerminated() {
        state = NO_REPAYMENT
        val cardDetail = creditModel!!.creditCardDetail!!
        val currency = AppHelper.currencyToSymbol(creditModel!!.accounts.first().currency)

        view?.showDebtBreakdown(
            currency,
            cardDetail
        )
    }

    private fun getTotalDebt(): Double {
        val cardDetail = creditModel!!.creditCardDetail!!
        return cardDetail.principal + cardDetail.accruedInterest + cardDetail.fee + cardDetail.penalty
    }

    private fun hasPayableDebt(): Boolean {
        val cardDetail = creditModel!!.creditCardDetail!!
        val totalDebt = cardDetail.principal +
                cardDetail.accruedInterest +
                cardDetail.fee +
                cardDetail.penalty

        // The zero-interest amount counts here too: a total of 0 with a zero-interest amount of 20
        // still passes, and showRepaymentDetails then calls showNoDebt.
        return totalDebt + cardDetail.zeroInterestRateAmount > 0
    }

    fun openPayment() {
        var amount: Double? = null

        // FULL_DEBT, NO_REPAYMENT and ZERO_INTEREST read creditModel with !!, so they need a
        // loaded card detail; INITIAL_SELECTION leaves amount null and nothing opens.
        if (state == FULL_DEBT || state == NO_REPAYMENT) {
            amount = getTotalDebt()
        }

        if (state == ZERO_INTEREST) {
            val cardDetail = creditModel!!.creditCardDetail!!
            amount = cardDetail.zeroInterestRateAmount
        }

        if (creditAccount != null && amount != null) {
            view?.openAccountSelection(creditAccount, amount)
        }
    }


    fun selectFullDebt() {
        state = FULL_DEBT
    }

    fun toggleDetails() {
        view?.toggleDetails()
    }

    fun selectZeroInterest() {
        state = ZERO_INTEREST
    }


    override fun onFirstAttach() {
        creditModel = getCreditByIbanInteractor.findCreditByIban(iban)

        // The null checks come first, so hasPayableDebt never reaches its !! on a missing model or
        // detail.
        if (creditModel == null || creditModel!!.creditCardDetail == null || !hasPayableDebt()) {
            view?.showEmptyState()
            return
        }

        val creditCard = creditModel!!.creditCardDetail!!

        // Terminated is checked before the repayment service, so hideRepaymentInfo runs only for
        // active cards whose product lacks that service.
        when {
            creditCard.terminated -> {
                showTerminated()
            }

            !creditCard.product.repaymentService -> {
                showTerminated()
                view?.hideRepaymentInfo()
            }

            else -> {
                showRepaymentDetails()
            }
        }
    }

}
