/*
 * Drives the credit details screen for one IBAN. onFirstAttach looks up the credit, pushes its
 * fields to the view and starts the cashback request. That request sums the cashback amounts,
 * stores the category id, then starts the category request, which reads that id to choose a title.
 * The fields creditModel, priorityCurrency, cashbackTotal and categoryId are filled by these steps
 * and read by the show* methods. Each subscription calls view!!, so the view must be attached when
 * a load is started.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details

import app.account.usecase.CreateCardSessionUseCase
import app.account.usecase.GpayCardTokenFilter
import app.cashback.interactor.CashbackCategoriesInteractor
import app.cashback.interactor.CashbackDetailsInteractor
import app.credit.CreditByIbanFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackDetailsModel
import ge.lb.mobilebank.data.models.business.cashback.CreditCardType
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.network.account.CreateCardSessionRequest
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear

/**
 * cardInteractor may be null; the presenter only hands it out through getCardInteractor.
 */
class CreditDetailsPresenter(
    private val iban: String,
    private val getCashbackCategoriesInteractor: CashbackCategoriesInteractor,
    private val getCreditByIbanInteractor: CreditByIbanFetcher,
    private val getCashbackDetailsInteractor: CashbackDetailsInteractor,
    private val createCardDetailsSessionInteractor: CreateCardSessionUseCase,
    private val cardInteractor: GpayCardTokenFilter?,

) : BasePresenter<CreditDetailsView>() {

    /**
     * Set only by onFirstAttach and stays null when no credit matches the IBAN.
     */
    private var creditModel: CreditModel? = null
    private var priorityCurrency: String? = null
    private var cashbackTotal: Double = 0.0
    /**
     * Written by loadCashbackDetails before it calls loadCategories; null or 0 means no selected
     * category.
     */
    private var categoryId: Int? = null

    fun loadCategories() {
        addDisposable(
            getCashbackCategoriesInteractor.getCashbackCategories()
                .subscribeWith(object : SecureBaseObserver<CashbackCategoryModel>(view!!) {
                    override fun onData(response: CashbackCategoryModel) {
                        // Shows the title of the selected cashback category, or none when no category is set
                        if (categoryId != null && categoryId != 0) {
                            // If the response has no categories list, onData returns here and
                            // showCategoryTitle is not called at all. One matching id gives one
                            // call. For example, categoryId 3 and ids [1, 3] show the title of 3.
                            // No match gives no call, and duplicate ids give several calls.
                            val filtered = response.categories?.filter { model ->
                                model.id == categoryId
                            } ?: return
                            filtered.forEach { model ->
                                view?.showCategoryTitle(model.title)
                            }
                            return
                        }
                        view?.showCategoryTitle(null)
                    }
                })
        )
    }

    fun loadCashbackDetails() {
        // Reset first so that repeated loads do not add to the previous total. For example,
        // amounts 2.5 and 1.0 give 3.5 each time.
        cashbackTotal = 0.0
        addDisposable(
            getCashbackDetailsInteractor.getCashbackDetails(iban)
                .subscribeWith(object : SecureBaseObserver<CashbackDetailsModel>(view!!) {
                    override fun onData(response: CashbackDetailsModel) {
                        val models = response.accumulatedAmountByCategory
                        for (itm in models) {
                            cashbackTotal += itm.amount
                        }
                        // categoryId must be set before loadCategories runs, because its onData
                        // reads this field.
                        categoryId = response.categoryId
                        loadCategories()
                        view?.showCashbackTotal(cashbackTotal)
                    }
                })
        )
    }

    /**
     * Returns null when no token filter was injected.
     */
    fun getCardInteractor(): GpayCardTokenFilter? {
        return cardInteractor
    }

    fun onCardViewClicked(card: CardModel) {
        addDisposable(
            createCardDetailsSessionInteractor.createCardSession(CreateCardSessionRequest(card.id))
                .subscribeWith(object : SecureBaseObserver<PriteRixCreateDetailsSessionResponse>(view!!) {
                    override fun onData(response: PriteRixCreateDetailsSessionResponse) {
                        view?.showCardSession(response)
                    }
                })
        )
    }


    fun showCurrency(){
        // Falls back to "GEL" when onFirstAttach has not run, has found no credit, or the credit
        // has no priority currency.
        view?.showIbanAndCurrency(iban, priorityCurrency ?: "GEL")
    }
    fun showCreditCardInfo(){

        // The !! throws if onFirstAttach found no credit. A credit without card details shows
        // nothing.
        val creditDetail = creditModel!!.creditCardDetail
        creditDetail?.let {
            view?.showCardProduct(it.id, it.product.nameCore)
        }
    }

    fun showIban(){
        view?.showIban(iban)
    }

    override fun onFirstAttach() {
        // With no matching credit, the method returns before any view call or cashback load, and
        // creditModel stays null.
        creditModel = getCreditByIbanInteractor.findCreditByIban(iban) ?: return

        view?.showAccountIban(iban)
        loadCashbackDetails()

        // Kept in a field so that showCurrency can use it later.
        priorityCurrency = creditModel!!.priorityCurrency
        val creditDetail = creditModel!!.creditCardDetail
        var isRepaymentService = creditDetail?.product?.repaymentService == true

        // The repayment button is shown only when repaymentService is true and the type equals
        // NEWCREDITCARD's type. A null creditDetail hides it.
        if (isRepaymentService && creditDetail?.product?.repaymentServiceType == CreditCardType.NEWCREDITCARD.type) {
            view?.setRepaymentButtonVisible(true)
        } else {
            view?.setRepaymentButtonVisible(false)
        }

        if (creditDetail != null) {
            // The balance and limit use two decimals. The balance takes the symbol of the priority
            // currency, while the limit takes the currency code of the first balance.
            view?.showBalance(creditDetail.balance.formatAmount(2) + " " + AppHelper.currencyToSymbol(creditModel!!.priorityCurrency))
            // showBlockedAmount is skipped when the blocked amount is null.
            creditModel!!.blockedAmountInCurrency?.let { view?.showBlockedAmount(it.toString()) }
            view?.showPaymentDate(creditDetail.nextPaymentDate.formatDayMonthYear())
            view?.showCardType(creditDetail.cardType)
            view?.showInterestRate(creditDetail.interestRate)
            // first() throws NoSuchElementException when balances is empty.
            view?.showLimit(creditDetail.limit.formatAmount(2) + " " + creditModel!!.balances.first().currency())
            // The payment day is shown only when payments are not due at the end of the month
            view?.showPaymentDay(if (!creditDetail.eomPayments) creditDetail.paymentDay else null)
            view?.showNextBillingDate(creditDetail.nextBillingDate.formatDayMonthYear())
            view?.showEndDate(creditDetail.endDate.formatDayMonthYear())
            view?.showFixedCommission(creditDetail.fixedCommission)
        } else {
            // Without card details, both the card section and the credit info are hidden.
            view?.hideCardSection()
            view?.hideCreditInfo()
        }

        // showCards is not called for an empty card list.
        if (creditModel!!.cards.isNotEmpty()) {
            view?.showCards(creditModel!!.cards)
        }
    }
}
