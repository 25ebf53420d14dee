/*
 * Drives a credit card debt screen for one IBAN. On first attach it loads the credit and shows one
 * of three results: a debt warning, a details-only card view, or the full breakdown. It also
 * records which amount a later payment should use. The account is looked up once, at construction,
 * and the credit is looked up in onFirstAttach. The private show and calculate helpers dereference
 * the credit and its card details with !!, so they rely on that lookup having found both.
 * setAccountPayment or setZeroInterestPayment sets the mode that showPaymentAmount reads.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.ui

import app.credit.AccountByIbanFetcher
import app.credit.CreditByIbanFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullName

class CreditCardPresenter(
    private val iban: String,
    getCreditByIbanInteractor: CreditByIbanFetcher,
    getCreditAccountByIbanInteractor: AccountByIbanFetcher
) : BasePresenter<CreditCardView>() {

    private val creditByIbanInteractor: CreditByIbanFetcher = getCreditByIbanInteractor
    private var creditModel: CreditModel? = null
    /**
     * Resolved once, when the presenter is built, and never refreshed; if it is null,
     * showPaymentAmount shows nothing in any mode.
     */
    private val creditAccount: AccountModel? = getCreditAccountByIbanInteractor.findAccountByIban(iban)

    // payment mode:
    // 0 - no payment mode selected, 1 - payment amount 2 - zero interest rate payment, 3 - card details only
    private var paymentMode = 0

    override fun onFirstAttach() {
        creditModel = creditByIbanInteractor.findCreditByIban(iban)
        creditModel?.let { credit ->
            val cardDetails = credit.creditCardDetail ?: return@let
            // Either zero amount shows the warning and ends the checks, so the terminated and
            // repayment-service branches run only when both amounts are nonzero; for example,
            // fixedCommissionDebt 0.0 on a terminated card gives only the warning.
            if (cardDetails.fixedCommissionDebt == 0.0 || cardDetails.zeroInterestRateAmount == 0.0)
                view?.showDebtWarning()
            else if (cardDetails.terminated) showTerminatedCard()
            else if (cardDetails.product.repaymentService.not()) {
                showTerminatedCard()
                view?.showNoRepaymentService()
            } else showCardDetails()
        }
    }

    private fun showCardDetails() {
        // The currency symbol comes from the credit's first account; first() throws if the
        // accounts list is empty.
        val currency = creditModel!!.accounts.first().currency.currencyToSymbol()
        val creditCardDetails = creditModel!!.creditCardDetail!!
        view?.run {
            // Clears the old content first, so the calls below fill an empty screen.
            clearContent()

            showTotalCommission(calculateTotalCommission(), currency)
            showCardInfo(currency, creditCardDetails)
            showZeroInterestRateAmount(creditCardDetails.zeroInterestRateAmount, currency)
            showNextPaymentDate(creditCardDetails.nextPaymentDate.formatDayMonthFullName())
            showPrevBillingDate(creditCardDetails.prevBillingDate.formatDayMonthFullName())
            showZeroInterestPaymentDate(creditCardDetails.zeroInterestPaymentDate.formatDayMonthFullName())
        }
    }

    private fun showTerminatedCard() {
        // Mode 3 makes showPaymentAmount offer the total commission.
        paymentMode = 3
        view?.showCreditCardDetails(
            currency = creditModel!!.accounts.first().currency.currencyToSymbol(),
            creditCardDetail = creditModel!!.creditCardDetail!!
        )
    }

    private fun calculateTotalCommission(): Double {
        return with(creditModel!!.creditCardDetail!!) {
            // The amount due is fixed commission plus penalty; for example, 10.0 and 2.5 give
            // 12.5.
            fixedCommission + penalty
        }
    }

    fun showPaymentAmount() {
        val amount = when (paymentMode) {
            // Modes 1 and 3 pay the total commission and mode 2 pays the zero-interest amount;
            // mode 0 gives null, so no payment screen opens.
            1, 3 -> calculateTotalCommission()
            2 -> creditModel!!.creditCardDetail!!.zeroInterestRateAmount
            else -> null
        }
        if (creditAccount != null && amount != null) view?.showPaymentFromAccount(creditAccount, amount)
    }

    fun setAccountPayment() {
        paymentMode = 1
    }

    fun onRepayClick() {
        view?.showRepaymentDialog()
    }

    fun setZeroInterestPayment() {
        paymentMode = 2
    }

    companion object
}
