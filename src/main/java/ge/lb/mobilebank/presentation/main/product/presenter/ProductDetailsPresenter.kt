/*
 * Presenter for a product-details screen built around one ProductModel, turning user actions into
 * view navigation calls. On first attach it subscribes to the local account list, caches every
 * emission in accounts, and pushes the product's title, category, amount and state flags to the
 * view. Transfer, account details, card blocking and menu state all resolve the product to the
 * lowest-priority cached account with the same IBAN, so they rely on that subscription having
 * delivered. Other actions fetch fresh data through the use cases and report to the view.
 * loadDebitAccount writes cards back into the product, and scheduleRiskLevelCheck reads them half
 * a second later.
 */
package ge.lb.mobilebank.presentation.main.product.presenter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import app.account.usecase.GetAccountsByIbanUseCase
import app.account.usecase.GetAccountsUseCase
import app.account.usecase.GetDebitAccountUseCase
import app.account.usecase.GetRemoteAccountsUseCase
import app.deposit.usecases.DeletePiggyBankDeposit
import app.feature.base.BasePresenter
import f.a.a.e.a.debitcard.CheckRenewalAllowed
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.DebitAccountModel
import ge.lb.mobilebank.data.models.business.deposit.DeletePiggyBankDepositModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.injection.ProductsActions

@SuppressLint("CheckResult")
class ProductDetailsPresenter(
        product: ProductModel,
        private val getAccountsPerCurrencyFlowableInteractor: GetAccountsUseCase,
        private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
        private val myProductNavigator: ProductsActions,
        private val deletePiggyBankInteractor: DeletePiggyBankDeposit,
        private val getRemoteAccountsInteractor: GetRemoteAccountsUseCase,
        private val getDebitAccountByIbanInteractor: GetDebitAccountUseCase,
        private val debitCardRenewalAllowedInteractor: CheckRenewalAllowed
) : BasePresenter<ProductView>() {


    /**
     * Snapshot of the latest local account list, the only source for findLowestPriorityAccount and
     * updateMenuState.
     */
    private val accounts = ArrayList<AccountModel>()

    /**
     * Clears before adding so each emission replaces the previous list instead of accumulating
     * duplicates.
     */
    private fun replaceAccounts(list: List<AccountModel>) {
        accounts.clear()
        accounts.addAll(list)
    }

    /**
     * Kept in a var so setProductName can swap in a retitled copy; every later call reads the
     * replaced instance.
     */
    private var product = product
        private set

    /**
     * Set only in onFirstAttach and passed to the menu dialog in updateMenuState.
     */
    private var socialRestricted = false

    /**
     * With an accumulation service it fetches remote accounts. Otherwise type 3 products open a
     * deposit transfer by id, and other products use the local account under their IBAN. Without
     * an IBAN the non-accumulation branch does nothing.
     */
    fun addMoney() {
        if (product.hasAccumulationService) {
            product.id?.let {
                addDisposable(
                        getRemoteAccountsInteractor.getRemoteAccounts()
                                .subscribeWith(object : SecureBaseObserver<List<AccountModel>>(view!!) {
                                    override fun onData(response: List<AccountModel>) {
                                        // product.id is a string, so it is converted to compare
                                        // with the numeric account id: id "42" matches a SAVING
                                        // account with id 42 held in GEL.
                                        val account = response.filter { model ->
                                            model.type == "SAVING" && model.id == product.id!!.toInt() && model.currency == "GEL"
                                        }

                                        view?.openAccountHistory(account[0])
                                    }
                                })
                )
            }

        } else {
            product.iban?.let { iban ->
                if (product.type == 3) {
                    view?.openDepositTransfer(product.id!!.toInt())
                } else {
                    // first, unlike firstOrNull in showGelAccount, throws if no account under the
                    // IBAN has the product's currency.
                    getAccountsByIbanInteractor.getAccountsByIban(iban)
                            .first { model -> model.currency == product.currency }
                            .let { account ->
                                view?.openAccountHistory(account)
                            }
                }
            }
        }
    }

    override fun onFirstAttach() {
        // Each emission replaces the cached accounts, so later actions read whichever list arrived
        // last.
        getAccountsPerCurrencyFlowableInteractor.getAccounts()
                .subscribe { replaceAccounts(it) }

        view?.showIbanCopied(product.title)
        view?.showName(product.category)

        // Amount is formatted to two decimals and followed by the symbol AppHelper maps from the
        // currency code.
        view?.showCurrency("${product.amount.formatAmount(2)} ${AppHelper.currencyToSymbol(product.currency)}")

        // Type 2 products show an empty state and a balance title instead of the numeric balance.
        if (product.type == 2) {
            view?.showEmptyState()
            if (product.type == 2) view?.showTitle(R.string.balance_)
        } else {
            view?.showBalance(product.amount)
        }
        if (product.type == 4 || product.type == 1) {
            // For types 1 and 4, a started closing or an arrest on operations triggers
            // showSuccess.
            if (product.closingInitialized || product.isArrestedOnOperations)
                view?.showSuccess()
        }
        if (product.type == 1 && product.socialAccountRestriction) {
            socialRestricted = true
        }
        view?.showProductOptions(product, product.images)

        // True only when alerts exist and the product is not arrested: two alerts and no arrest
        // give !(false || false) = true.
        view?.setLoading(!(product.alerts.isEmpty() || product.isArrestedOnOperations))

        if (product.unlimitedRestriction) {
            view?.refreshProducts()
        }
    }

    /**
     * Opens the account statement when the card's renewal is allowed, otherwise just hides
     * progress.
     */
    fun checkDebitCardRenewal(account: AccountModel, cardModel: CardModel) {
        debitCardRenewalAllowedInteractor.checkRenewalAllowed(cardModel.id)
                .subscribeWith(object : SecureBaseObserver<DebitCardRenewalResponse>(view!!) {
                    override fun onData(response: DebitCardRenewalResponse) {
                        if (response.isRenewalAllowed) view?.openAccountStatement(account)
                        else view?.hideProgress()
                    }
                })
    }

    fun deletePiggyBank() {
        addDisposable(
                deletePiggyBankInteractor.deletePiggyBank(
                        DeletePiggyBankDepositModel(product.id!!.toInt())
                ).subscribeWith(object : ResponseObserver(view!!) {
                    // Success calls showRetry on the view.
                    override fun onSuccessResponse() {
                        view?.showRetry()
                    }
                })
        )
    }


    /**
     * Among cached accounts sharing the product's IBAN it picks the smallest priority; priorities
     * 3 and 1 yield the account with 1. At least one match must be cached, or the !! throws.
     */
    fun findLowestPriorityAccount() = accounts.filter {
        it.iban == product.iban
    }.minByOrNull { it.priority }!!

    fun onTransfer() {
        // Types 1 and 4 transfer from a resolved account; other types hand the product itself to
        // the view.
        if (product.type == 1 || product.type == 4) {
            view?.openTransfer(findLowestPriorityAccount(), null)
        } else {
            view?.openTransfer(null, product)
        }
    }

    fun showProductSettings() {
        view?.openProductReport(product)
    }

    fun showProductInfo() {
        view?.openProductSettings(product)
    }

    fun showDetailsHeader() {
        view?.closeScreen()
    }

    fun showAccountDetails() {
        view?.openAccountDetails(findLowestPriorityAccount())
    }

    /**
     * Opens requisites for the first GEL account under the IBAN; with no GEL account nothing
     * happens.
     */
    fun showGelAccountForTopUp() {
        product.iban?.let { iban ->
            getAccountsByIbanInteractor.getAccountsByIban(iban)
                    .firstOrNull { account ->
                        account.currency == "GEL"
                    }
                    ?.let { account ->
                        view?.openAccountRequisites(account)
                    }
        }
    }

    fun showGelAccount() {
        product.iban?.let { iban ->
            getAccountsByIbanInteractor.getAccountsByIban(iban)
                    .firstOrNull { account ->
                        account.currency == "GEL"
                    }
                    ?.let { account ->
                        view?.showAccountLimits(account)
                    }
        }
    }

    fun navigateToProducts() {
        myProductNavigator.onRefresh()
    }

    fun openCurrencyPriority() {
        // Requires a non-null IBAN.
        view?.openCurrencyPriority(product.iban!!)
    }

    fun showFirstAlert() {
        // Only the first alert's message is shown.
        if (product.alerts.isNotEmpty()) {
            view?.showCardNumber(product.alerts[0].message)
        }
    }

    /**
     * Exactly one blockable card opens its modifier directly; zero or several cards open the
     * selection screen in mode 1.
     */
    fun blockCard() {
        var account = findLowestPriorityAccount()
        val cards = account.cards.filter { it.service.canBlock }
        if (cards.size == 1)
            view?.openCardModifierActivity(cards.single())
        else view?.openSelectCardActivity(account, 1)
    }

    fun loadDebitAccount(iban: String) {
        // The blocked flag is reset before the request and again on error, so a failed load leaves
        // it false.
        view?.setCardBlocked(false, product.menuId)
        addDisposable(
                getDebitAccountByIbanInteractor.getDebitAccount(iban)
                        .subscribeWith(object : SecureBaseObserver<DebitAccountModel>(view!!, false) {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                view?.setCardBlocked(false, product.menuId)
                            }

                            override fun handleErrorBody(body: ErrorBody?) {
                                super.handleErrorBody(body)
                            }

                            override fun onData(response: DebitAccountModel) {
                                // An empty card list leaves both the flag and product.cards as
                                // they were.
                                if (response.cards.isNotEmpty()) {
                                    // Stores the cards in the product so scheduleRiskLevelCheck
                                    // can read them later.
                                    view?.setCardBlocked(response.cards.any { it.canChangeRiskLevel } || response.cards.isEmpty(), product.menuId)
                                    product.cards = response.cards
                                }
                            }
                        })
        )
    }

    /**
     * Unlike blockCard and releaseBlock, zero digital cards does nothing.
     */
    fun showPriteRixOptions() {
        var account = findLowestPriorityAccount()
        val cards = account.cards.filter { it.isDigital }
        if (cards.size == 1)
            view?.openCardModifierActivity(cards.single(), 4)
        else if (cards.size > 1)
            view?.openSelectCardActivity(account, 4)
    }

    fun onInternalTransfer() {
        // Products outside the two savings-deposit category labels resolve locally by IBAN and
        // currency; savings deposits are looked up remotely by id.
        if (product.category != "შემნახველი ანაბარი" && product.category != "Savings Deposit") {
            product.iban?.let { iban ->
                getAccountsByIbanInteractor.getAccountsByIban(iban)
                        .first { model -> model.currency == product.currency }
                        .let { account ->
                            view?.openAccountSettings(account)
                        }
            }
        } else {
            product.id?.let {
                addDisposable(
                        getRemoteAccountsInteractor.getRemoteAccounts()
                                .subscribeWith(object : SecureBaseObserver<List<AccountModel>>(view!!) {
                                    override fun onData(response: List<AccountModel>) {
                                        // Matches type and id only, without the GEL filter used in
                                        // addMoney.
                                        val account = response.filter { model -> model.type == "SAVING" && model.id == product.id!!.toInt() }
                                        view?.openAccountSettings(account[0])
                                    }
                                })
                )
            }
        }
    }

    fun onCardSelected(card: CardModel) {

    }

    fun showProductMenu() {
        view?.showProduct(product)
    }

    fun scheduleRiskLevelCheck() {
        // Runs on the main thread after 500 ms, reading product.cards as loadDebitAccount left it
        // by then.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                val l = product.cards?.filter {
                    it.canChangeRiskLevel
                }
                // A null list, or a number of eligible cards other than one, opens history. Two
                // eligible cards open history, one opens that card's details.
                if (l == null || l.size != 1)
                    view?.openProductHistory(product)
                else view?.showCardDetails(l[0])

            }
        }, 500)

    }

    fun setProductName(name: String) {
        view?.showIbanCopied(name)
        // The view gets the new name first; the copy then keeps every other field of the product.
        product = product.copy(title = name)
    }

    fun showProgress() {
        view?.showEmptyContent()
    }

    /**
     * Same selection rule as blockCard, but for cards whose block can be released, in mode 2.
     */
    fun releaseBlock() {
        var account = findLowestPriorityAccount()
        val cards = account.cards.filter { it.service.canReleaseBlock }
        if (cards.size == 1)
            view?.openCardModifierActivity(cards.single(), 2)
        else view?.openSelectCardActivity(account, 2)
    }

    fun updateMenuState() {
        // Other accounts (different id) with a service participant of the product's subType; any
        // such account enables the reference-savings flag.
        val referenceSavings = accounts.filter { account ->
            account.accountServices.any { service ->
                service.participant.any { participant ->
                    participant.subType == product.subType
                }
            } && product.id != account.id.toString()
        }

        val cards: List<CardModel>
        val canMakeDebit: Boolean
        val chargeOffStatistics: Int

        // Card statistics apply only to types 1 and 4; other types send false and 0.
        if (product.type == 1 || product.type == 4) {
            cards = findLowestPriorityAccount().cards.filter {
                it.service.canBlock || it.service.canReleaseBlock
            }
            canMakeDebit = cards.isNotEmpty()

            // 1: every card can be blocked, 2: every card can be released, 3: mixed
            chargeOffStatistics = when {
                // Order matters because all is true on an empty list: with no eligible cards
                // canMakeDebit is false and the value is still 1.
                cards.all { it.service.canBlock } -> 1
                cards.all { it.service.canReleaseBlock } -> 2
                else -> 3
            }

        } else {
            canMakeDebit = false
            chargeOffStatistics = 0
        }
        view?.openProductDialog(product.menuId, product,
                !referenceSavings.isEmpty(),
                canMakeDebit,
                chargeOffStatistics,
                socialRestricted
        )
    }

    /**
     * Exactly one active, non-additional card is shown directly; otherwise the selection screen
     * opens in mode 5 with the extra flag set.
     */
    fun showActiveCard() {
        val account = findLowestPriorityAccount()
        val cards = account.cards.filter {
            it.active && !it.isAdditonal
        }
        if (cards.size == 1)
            view?.showCard(cards[0])
        else
            view?.openSelectCardActivity(account, 5, true)

    }
}
