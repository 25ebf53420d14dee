/*
 * Holds the signed-in user's products, templates, automatic payments, wallet tokens and session in
 * memory and pushes them to RxJava subscribers. Each stream is built with Flowable.create. The new
 * emitter gets the current data at once and is stored in a per-kind listener list. Most setters
 * replace the data and re-emit to every stored emitter that is not cancelled. Accounts, loans,
 * deposits, credit cards and investments are reordered by the saved OrderingModel and filtered by
 * the user settings before emission. getProducts merges those five into one ProductModel list
 * tagged with type codes 1 to 5.
 */
package app.runtime

import com.google.android.gms.tapandpay.issuer.TokenInfo

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.OrderingModel
import ge.lb.mobilebank.data.models.business.PhoneVerificationModel
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.identity.UserSettingBodyModel
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.user.Session

/**
 * State is held in plain fields and ArrayList listener registries with no locking. A cancelled
 * emitter stays in its registry and is only skipped by the isCancelled checks until clearOrdering
 * or resetSession clears that list.
 */
class ProductRepositoryImpl : RuntimeDataProvider {
    /**
     * Returned by isLoggedIn and set only through setAutoRefresh; resetSession leaves it
     * unchanged.
     */
    private var authEnabled = false
    private var authToken: String? = null
    /**
     * saveSession can store null here, but sessionListeners only ever receive non-null values.
     */
    private var session: Session? = null
    private val sessionListeners = arrayListOf<FlowableEmitter<Session>>()
    /**
     * Null until saveOrdering is called. Every reorder step tests it with a safe call before
     * calling getOrdering, whose !! throws on null.
     */
    private var ordering: OrderingModel? = null
    private var phoneVerification: PhoneVerificationModel? = null
    /**
     * Set to the current time by clearPhoneVerification, read by getTimestamp and zeroed by
     * resetSession.
     */
    private var lastUpdateTime = 0L

    /**
     * Emits the filtered deposits on subscription. While depositsClosed is false, the emitter is
     * also registered so setDeposits can refresh it; after clearCache, new subscribers get only
     * that single list.
     */
    override fun getDeposits(includeClosed: Boolean): Flowable<List<DepositModel>> {
        return Flowable.create({ emitter ->
            emitter.onNext(filterDeposits(includeClosed))
            if (!depositsClosed) depositListeners.add(emitter)
            // Membership here is how setDeposits later knows this subscriber asked for closed
            // deposits, so it calls filterDeposits(true) for it.
            if (!depositsClosed && includeClosed) closedDepositListeners.add(emitter)
        }, BackpressureStrategy.LATEST)
    }

    override fun getUtilityTemplates(): Flowable<List<UtilityTemplateModel>> {
        // Registered before the first emission and with no closed flag, so every subscriber stays
        // registered until clearOrdering.
        return Flowable.create({ emitter ->
            utilityListeners.add(emitter)
            if (!emitter.isCancelled) emitter.onNext(utilityTemplates)
        }, BackpressureStrategy.LATEST)
    }

    /**
     * With includeClosed true, hidden deposits are kept and the zero-balance setting is ignored;
     * otherwise hidden ones are dropped first.
     */
    private fun filterDeposits(includeClosed: Boolean): List<DepositModel> {
        val list = if (includeClosed) deposits.toMutableList()
            else deposits.filter { !it.hidden }.toMutableList()
        if (ordering?.deposit?.isNotEmpty() == true) {
            // Each deposit's orderIndex becomes its id's position in the saved deposit ordering,
            // or -1 when the id is absent. The index is written onto the stored model objects
            // themselves.
            list.forEach { item -> item.orderIndex = getOrdering().deposit.indexOf(item.id) }
            if (list.size > 1) list.sortWith(DepositOrderComparator())
        }
        return if (includeClosed) list.toList()
            else if (userSettings.hideZeroBalancedAccounts) list.filter { x -> x.balance != 0.0 || x.productCode != "SAVING" }
            else list.toList()
    }

    override fun getUtilityTemplate(id: Int): UtilityTemplateModel? {
        // Linear search over the list last given to setUtilityTemplates; null when no id matches.
        return utilityTemplates.firstOrNull { item -> item.id == id }
    }

    /**
     * The emitted list is the repository's own mutable ArrayList, so later clear, addAll and
     * removeAll calls change the instance subscribers already hold.
     */
    private fun emitStandingOrders(emitter: FlowableEmitter<List<StandingOrderModel>>) {
        standingOrderListeners.add(emitter)
        if (!emitter.isCancelled) emitter.onNext(standingOrders)
    }

    override fun getCredit(iban: String): CreditModel? {
        return credits.firstOrNull { it.iban == iban }
    }

    private fun emitCredits(emitter: FlowableEmitter<List<AccountModel>>) {
        // Emits first, then registers only while creditsClosed is false; invalidate sets that
        // flag.
        emitter.onNext(getVisibleCreditAccounts())
        if (!creditsClosed) creditListeners.add(emitter)
    }

    /**
     * Renames the first direct debit with this id in place and re-emits the whole list. An unknown
     * id still triggers the re-emission with unchanged data.
     */
    override fun updateName(id: Int, name: String) {
        val item = directDebits.firstOrNull { x -> x.id == id }
        if (item != null) item.serviceName = name
        directDebitListeners.forEach { if (!it.isCancelled) it.onNext(directDebits) }
    }

    private fun emitTemplates(emitter: FlowableEmitter<List<TemplateModel>>) {
        templateListeners.add(emitter)
        if (!emitter.isCancelled) emitter.onNext(templates)
    }

    /**
     * Credit cards are ordered by IBAN. Hidden entries are removed only after sorting, so their
     * orderIndex is still written. Returns the same list instance when it is empty.
     */
    private fun getVisibleCreditAccounts(): List<AccountModel> {
        if (creditAccounts.isEmpty()) return creditAccounts
        val list = creditAccounts.toMutableList()
        if (ordering?.creditCard?.isNotEmpty() == true) {
            list.forEach { x -> x.orderIndex = getOrdering().creditCard.indexOf(x.iban) }
            if (list.size > 1) list.sortWith(AccountOrderComparator())
        }
        val visible = list.filter { x -> !x.hidden }
        // Here zero means availableBalance of exactly 0.0; credit accounts never pass through
        // getMergedAccounts, so their sums are not used.
        return if (userSettings.hideZeroBalancedAccounts) visible.filter { x -> x.balance.availableBalance != 0.0 }
            else visible
    }

    /**
     * Filled only by setCredits, which emits nothing. combineProducts reads it through getCredit
     * to find card lists by IBAN.
     */
    private var credits: List<CreditModel> = emptyList()
    private var creditListeners = arrayListOf<FlowableEmitter<List<AccountModel>>>()
    private var creditsClosed = false

    private var phone = CreditInfoCheckModel("", null)

    private var loans: List<LoanModel> = emptyList()
    private var loanListeners = arrayListOf<FlowableEmitter<List<LoanModel>>>()
    private var loansClosed = false

    /**
     * Removes every entry matched by StandingOrderIdFilter(id), then pushes the same list instance
     * to subscribers.
     */
    override fun removeStandingOrder(id: Int) {
        standingOrders.removeAll(StandingOrderIdFilter(id))
        standingOrderListeners.forEach { if (!it.isCancelled) it.onNext(standingOrders) }
    }

    private var deposits: List<DepositModel> = emptyList()
    private var depositListeners = arrayListOf<FlowableEmitter<List<DepositModel>>>()
    /**
     * Set by clearCache and reset by clearOrdering; while true, getDeposits subscribers are not
     * registered.
     */
    private var depositsClosed = false
    /**
     * Subset of depositListeners, added only together with them, holding the subscribers that
     * passed includeClosed true.
     */
    private val closedDepositListeners = arrayListOf<FlowableEmitter<List<DepositModel>>>()

    /**
     * Matches standing orders by orderId and changes only the first match's name in place before
     * re-emitting.
     */
    override fun setProductAlias(id: Int, name: String) {
        val item = standingOrders.firstOrNull { it.orderId == id }
        if (item != null) item.name = name
        standingOrderListeners.forEach { if (!it.isCancelled) it.onNext(standingOrders) }
    }

    override fun getTemplateList(): List<TemplateModel> {
        return templates
    }

    override fun getUserSettings(): UserSettingBodyModel {
        return userSettings
    }

    override fun getTimestamp(): Long {
        return lastUpdateTime
    }

    /**
     * Runs clearOrdering first, so product data and listeners are dropped. It then resets settings
     * to false/false/null and clears ordering, session, session subscribers and the timestamp. The
     * auth token and the auto-refresh flag are left as they are.
     */
    override fun resetSession() {
        clearOrdering()
        userSettings = UserSettingBodyModel(false, false, null)
        ordering = null
        session = null
        sessionListeners.clear()
        lastUpdateTime = 0L
    }

    override fun saveOrdering(ordering: OrderingModel?) {
        this.ordering = ordering
    }

    /**
     * Empties product lists, templates, standing orders, direct debits and their listeners, and
     * resets the four closed flags. Mobile, ID-phone, remittance and wallet data, their listeners
     * and combinedAccountListeners keep their contents.
     */
    override fun clearOrdering() {
        accounts = emptyList()
        creditAccounts = emptyList()
        accountListeners.clear()
        loans = arrayListOf()
        loanListeners.clear()
        loansClosed = false
        deposits = emptyList()
        depositListeners.clear()
        closedDepositListeners.clear()
        depositsClosed = false
        credits = emptyList()
        creditListeners.clear()
        creditsClosed = false
        investments = emptyList()
        investmentListeners.clear()
        investmentsClosed = false
        templates = emptyList()
        templateListeners.clear()
        utilityTemplates = emptyList()
        utilityListeners.clear()
        standingOrders.clear()
        standingOrderListeners.clear()
        directDebits.clear()
        directDebitListeners.clear()
    }

    /**
     * Loans already carry setLoans' comparator order; getSortedLoans then applies the saved loan
     * ordering. Registration stops once clearData sets loansClosed.
     */
    override fun getLoans(): Flowable<List<LoanModel>> {
        return Flowable.create({ emitter ->
            emitter.onNext(getSortedLoans())
            if (!loansClosed) {
                loanListeners.add(emitter)
            }
        }, BackpressureStrategy.LATEST)
    }

    override fun getDeposit(id: Long): DepositModel? {
        return deposits.firstOrNull { it.id == id }
    }

    /**
     * Every live subscriber receives the session object itself. setIcon and storeCredentials
     * mutate that object and then call this to push the change.
     */
    override fun saveSession(session: Session?) {
        this.session = session
        sessionListeners.forEach {
            if (!it.isCancelled && this.session != null) {
                it.onNext(this.session!!)
            }
        }
    }

    /**
     * Hidden entries are filtered after merging, so a hidden lowest-priority account hides its
     * whole IBAN group. The zero check uses the merged sum: balances 100.0 and -100.0 on one IBAN
     * give 0.0, so the group is hidden when the setting is on.
     */
    private fun getVisibleAccounts(): List<AccountModel> {
        if (accounts.isEmpty()) return accounts
        return getMergedAccounts()
            .filter { !it.hidden }
            .filter { if (userSettings.hideZeroBalancedAccounts) it.sumOfBalances != 0.0 else true }
    }

    override fun setUtilityTemplates(templates: List<UtilityTemplateModel>) {
        utilityTemplates = templates
        utilityListeners.forEach { if (!it.isCancelled) it.onNext(utilityTemplates) }
    }

    override fun setTemplates(templates: List<TemplateModel>) {
        this.templates = templates
        templateListeners.forEach { if (!it.isCancelled) it.onNext(this.templates) }
    }

    /**
     * Template, standing order, direct debit and wallet streams have no closed flag and always
     * register the subscriber.
     */
    override fun getTemplates(): Flowable<List<TemplateModel>> {
        return Flowable.create({ emitter ->
            emitTemplates(emitter)
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Only sets loansClosed. Later getLoans subscribers get a single list and are not registered,
     * while existing ones keep receiving setLoans updates.
     */
    override fun clearData() {
        loansClosed = true
    }

    override fun getSession(): Session? {
        return session
    }

    override fun getToken(): String? {
        return authToken
    }

    override fun getInvestments(): Flowable<List<InvestmentModel>> {
        return Flowable.create({ emitter ->
            emitter.onNext(getSortedInvestments())
            // Registration stops once clearTemporaryData sets investmentsClosed.
            if (!investmentsClosed) investmentListeners.add(emitter)
        }, BackpressureStrategy.LATEST)
    }

    override fun setToken(token: String?) {
        authToken = token
    }

    /**
     * Raw current accounts as given to setCachedAccounts; getMergedAccounts collapses them before
     * display.
     */
    private var accounts: List<AccountModel> = emptyList()
    /**
     * Credit-card accounts, replaced by setAccounts and searched by getAccount.
     */
    private var creditAccounts: List<AccountModel> = emptyList()
    private val accountListeners = arrayListOf<FlowableEmitter<List<AccountModel>>>()
    /**
     * Subscribers of getAccountStream. They receive raw accounts plus credit accounts, with no
     * merging, ordering or filtering.
     */
    private val combinedAccountListeners = arrayListOf<FlowableEmitter<List<AccountModel>>>()

    private var userSettings = UserSettingBodyModel(false, false, null)

    private var templates: List<TemplateModel> = emptyList()
    private var templateListeners = arrayListOf<FlowableEmitter<List<TemplateModel>>>()
    override fun setMobileTemplates(templates: List<MobileTemplateModel>) {
        mobileTemplates = templates
        mobileListeners.forEach { if (!it.isCancelled) it.onNext(mobileTemplates) }
    }

    private var idPhoneTemplates: List<IDPhoneTransferTModel> = emptyList()
    private var idPhoneListeners = arrayListOf<FlowableEmitter<List<IDPhoneTransferTModel>>>()

    private var remittanceTemplates: List<RemittanceTemplateModel> = emptyList()
    private var remittanceListeners = arrayListOf<FlowableEmitter<List<RemittanceTemplateModel>>>()

    private val standingOrders = arrayListOf<StandingOrderModel>()
    private val standingOrderListeners = arrayListOf<FlowableEmitter<List<StandingOrderModel>>>()

    override fun setDirectDebits(list: List<DirectDebitModel>) {
        directDebits.clear()
        directDebits.addAll(list)
        directDebitListeners.forEach { if (!it.isCancelled) it.onNext(directDebits) }
    }

    private var utilityTemplates: List<UtilityTemplateModel> = emptyList()
    private var utilityListeners = arrayListOf<FlowableEmitter<List<UtilityTemplateModel>>>()

    private val directDebits = arrayListOf<DirectDebitModel>()
    private val directDebitListeners = arrayListOf<FlowableEmitter<List<DirectDebitModel>>>()

    /**
     * Replaces the credit-card accounts and notifies only creditListeners. getAccountStream
     * subscribers see the change on the next setCachedAccounts.
     */
    override fun setAccounts(value: List<AccountModel>) {
        creditAccounts = value
        creditListeners.forEach { if (!it.isCancelled) it.onNext(getVisibleCreditAccounts()) }
    }

    private var investments: List<InvestmentModel> = emptyList()
    private var investmentListeners = arrayListOf<FlowableEmitter<List<InvestmentModel>>>()
    private var investmentsClosed = false
    override fun setInvestments(items: List<InvestmentModel>) {
        this.investments = items
        investmentListeners.forEach {
            if (!it.isCancelled) it.onNext(getSortedInvestments())
        }
    }

    private var mobileTemplates: List<MobileTemplateModel> = emptyList()
    private var mobileListeners = arrayListOf<FlowableEmitter<List<MobileTemplateModel>>>()
    /**
     * Kept as one mutable list whose contents setWalletCards replaces; subscribers receive this
     * same instance.
     */
    private val walletTokens = arrayListOf<TokenInfo>()
    private val walletListeners = arrayListOf<FlowableEmitter<List<TokenInfo>>>()

    /**
     * When a session exists, session.userCredentials must be non-null, because the !! here throws
     * otherwise. With no session the call does nothing.
     */
    override fun setIcon(icon: String) {
        if (session != null) {
            session!!.userCredentials!!.icon = icon
            saveSession(session)
        }
    }

    override fun setLoans(loans: List<LoanModel>) {
        // Loans are stored pre-sorted by the nested comparator chain. getSortedLoans re-sorts them
        // only when a saved loan ordering exists.
        this.loans = loans.sortedWith(LoanNameComparator(LoanAmountComparator(LoanStartDateComparator(LoanEndDateComparator()))))
        loanListeners.forEach {
            if (!it.isCancelled) {
                it.onNext(getSortedLoans())
            }
        }
    }

    override fun getLoan(id: String): LoanModel? {
        return loans.firstOrNull { it.id == id }
    }

    override fun clearCache() {
        // Only sets depositsClosed; existing deposit subscribers keep receiving setDeposits
        // updates.
        depositsClosed = true
    }

    override fun getAccountList(): List<AccountModel> {
        return accounts
    }

    override fun setStandingOrders(list: List<StandingOrderModel>) {
        standingOrders.clear()
        standingOrders.addAll(list)
        standingOrderListeners.forEach { if (!it.isCancelled) it.onNext(standingOrders) }
    }

    /**
     * Converts an index within one product section into an index in the list built by
     * combineProducts; second is the section's type code. Example: first 2 with second 3
     * (deposits), 4 visible accounts and 3 loans gives 2 + 4 + 3 = 9. When second is 1 or less,
     * first is returned unchanged.
     */
    override fun compareIndexes(first: Int, second: Int): Int {
        var position = first
        // Uses the same visible-account count and non-hidden deposit count as the emitted lists.
        // Without that, offsets drift from the displayed positions. Loans use their raw size, and
        // credit accounts use the same visible count as the emitted list.
        if (second > 1) position += getVisibleAccounts().size
        if (second > 2) position += loans.size
        if (second > 3) position += deposits.filter { !it.hidden }.size
        if (second > 4) position += getVisibleCreditAccounts().size
        return position
    }

    override fun getProducts(): Flowable<List<ProductModel>> {
        // combineLatest emits only after all five streams have emitted once. Each emits on
        // subscription, so the first list arrives at subscribe time, and a change to any section
        // rebuilds the whole list.
        return Flowable.combineLatest(getAccounts(), getLoans(), getDeposits(), getCredits(), getInvestments()) { accounts, loans, deposits, credits, investments ->
            combineProducts(accounts, loans, deposits, credits, investments)
        }
    }

    // Builds the product list in display order: accounts, loans, deposits, credit cards, investments
    private fun combineProducts(
        accounts: List<AccountModel>,
        loans: List<LoanModel>,
        deposits: List<DepositModel>,
        credits: List<AccountModel>,
        investments: List<InvestmentModel>
    ): List<ProductModel> {
        val list = arrayListOf<ProductModel>()
        // The fifth constructor argument is the section type code, 1 for accounts up to 5 for
        // investments. renameProduct switches on it, and compareIndexes takes it as second.
        list.addAll(accounts.map { model ->
            ProductModel(
                model.id.toString(), model.iban, model.friendlyName, model.thirdSubName ?: "", 1,
                model.imageUrls, model.sumOfBalances, model.currency, model.closingInitialized,
                R.menu.accounts_operations, model.accountServices, model.type, emptyList(), model.subType,
                model.alerts, model.unlimitedRestriction, model.socialAccountRestriction, false, false,
                model.cards, false, model.isArrestedOnOperations
            )
        })
        list.addAll(loans.map { model ->
            ProductModel(
                model.id, null, model.friendlyName ?: model.name, model.categoryName, 2,
                listOf(model.product.imageUrl), model.outstandingPrincipalAmount, model.currency,
                model.product.hasHistory, R.menu.loan_operations, emptyList(), "",
                model.product.operations, "", emptyList(), false, model.socialAccountRestricted
            )
        })
        list.addAll(deposits.map { model ->
            ProductModel(
                model.id.toString(), model.iban, model.name, model.typeName, 3,
                listOf(model.imageUrl), model.balance, model.currency, false,
                R.menu.deposit_operations, emptyList(), "", emptyList(), "", emptyList(), false, false,
                model.amountAdd, model.hasStandingOrder, null,
                model.savingAccountDetails?.hasAccumulationService ?: false
            )
        })
        // Cards come from the CreditModel with the same IBAN, as given to setCredits; null when
        // none matches.
        list.addAll(credits.map { model ->
            ProductModel(
                model.id.toString(), model.iban, model.friendlyName, model.thirdSubName ?: "", 4,
                model.imageUrls, model.balance.availableBalance, model.currency,
                model.closingInitialized, R.menu.credit_operations, model.accountServices, "", emptyList(),
                "", emptyList(), false, false, false, false, getCredit(model.iban)?.cards
            )
        })
        list.addAll(investments.map { model ->
            ProductModel(
                model.id.toString(), model.iban, model.name, model.typeName, 5,
                listOf(model.imageUrl), model.balance, model.currency, false,
                R.menu.investment_operations
            )
        })
        return list.toList()
    }

    override fun getUtilityTemplateList(): List<UtilityTemplateModel> = utilityTemplates

    override fun getMobileTemplateList(): List<MobileTemplateModel> = mobileTemplates

    override fun getMobileTemplates(): Flowable<List<MobileTemplateModel>> {
        return Flowable.create({ emitter ->
            emitMobileTemplates(emitter)
        }, BackpressureStrategy.LATEST)
    }

    override fun setWalletCards(cards: List<TokenInfo>) {
        walletTokens.clear()
        walletTokens.addAll(cards)
        walletListeners.forEach { if (!it.isCancelled) it.onNext(walletTokens) }
    }

    override fun getStandingOrders(): Flowable<List<StandingOrderModel>> {
        return Flowable.create({ emitter ->
            emitStandingOrders(emitter)
        }, BackpressureStrategy.LATEST)
    }

    override fun setRemittanceTemplates(templates: List<RemittanceTemplateModel>) {
        remittanceTemplates = templates
        remittanceListeners.forEach { if (!it.isCancelled) it.onNext(remittanceTemplates) }
    }

    /**
     * getAccounts subscribers get the merged, ordered, filtered view. getAccountStream subscribers
     * get the raw concatenation with credit accounts.
     */
    override fun setCachedAccounts(accounts: List<AccountModel>) {
        this.accounts = accounts
        accountListeners.forEach { if (!it.isCancelled) it.onNext(getVisibleAccounts()) }
        combinedAccountListeners.forEach { if (!it.isCancelled) it.onNext(this.accounts + creditAccounts) }
    }

    override fun getWalletCards(): Flowable<List<TokenInfo>> {
        return Flowable.create({ emitter ->
            walletListeners.add(emitter)
            if (!emitter.isCancelled) emitter.onNext(walletTokens)
        }, BackpressureStrategy.LATEST)
    }

    override fun setCredits(credits: List<CreditModel>) {
        this.credits = credits
    }

    /**
     * Plain concatenation with no merging. getAccountsCached differs only in merging the current
     * accounts first.
     */
    override fun getAccountsSnapshot(): List<AccountModel> {
        return accounts + creditAccounts
    }

    // Non-mono accounts sharing an IBAN collapse into the lowest-priority-value entry with summed balances
    private fun getMergedAccounts(): List<AccountModel> {
        // Returns the stored empty list directly, so no sums or indexes are touched.
        if (accounts.isEmpty()) return accounts
        val merged = arrayListOf<AccountModel>()
        val map = accounts.asSequence().filter { !it.isMono }
            .groupBy { it.iban }

        val result = arrayListOf<AccountModel>()
        for (entry in map) {
            // A group is never empty, so minByOrNull always finds an entry. Example: one IBAN with
            // priorities 1 and 2 and available balances 100.0 and 50.0 yields the priority-1 model
            // with sumOfBalances 150.0. The sums are written onto the stored model on every call.
            entry.value.minByOrNull { it.priority }?.apply {
                sumOfBalances = entry.value.sumOf { x -> x.balanceInCurrency.availableBalance }
                sumOfBalancesInGel = entry.value.sumOf { y -> y.balanceInGel.availableBalance }
                result.add(this)
            }
        }
        merged.addAll(result)
        // Mono accounts are never merged. Their sums are just their own balances, and they are
        // appended after all merged groups.
        accounts.filter { it.isMono }.forEach {
            it.sumOfBalances = it.balanceInCurrency.availableBalance
            it.sumOfBalancesInGel = it.balanceInGel.availableBalance
        }
        merged.addAll(accounts.filter { it.isMono })
        if (ordering?.account?.isNotEmpty() == true) {
            // An ordering entry matches either the bare IBAN or the IBAN followed by the currency;
            // an account with IBAN X and currency GEL matches "X" or "XGEL". indexOfFirst gives -1
            // when neither is present.
            merged.forEach { x ->
                x.orderIndex = getOrdering().account.indexOfFirst { it == x.iban || it == x.iban + x.currency }
            }
            if (merged.size > 1) {
                merged.sortWith(AccountIndexComparator())
            }
        }
        return merged.toList()
    }

    private fun getSortedInvestments(): List<InvestmentModel> {
        val list = investments.toMutableList()
        // The guard here proves investment is non-null before the !! inside the loop. Investments
        // are matched to ordering entries by id.
        if (ordering?.investment?.isNotEmpty() == true) {
            list.forEach { x ->
                x.orderIndex = getOrdering().investment!!.indexOfFirst { it == x.id }
            }
            if (list.size > 1) {
                list.sortWith(InvestmentOrderComparator())
            }
        }
        return list.toList()
    }
    /**
     * phoneNumberVerified is stored as the string True or False. Nothing happens without a
     * session.
     */
    override fun storeCredentials(email: String, address: String, phone: String, verified: Boolean) {
        if (session != null) {
            session!!.userCredentials.email = email
            session!!.userCredentials.address = address
            session!!.userCredentials.phoneNumber = phone
            session!!.userCredentials.phoneNumberVerified = if (verified) "True" else "False"
            saveSession(session)
        }
    }

    override fun setAutoRefresh(flag: Boolean) {
        this.authEnabled = flag
    }

    override fun setIdPhoneTemplates(templates: List<IDPhoneTransferTModel>) {
        idPhoneTemplates = templates
        idPhoneListeners.forEach { if (!it.isCancelled) it.onNext(idPhoneTemplates) }
    }

    override fun setDeposits(deposits: List<DepositModel>) {
        this.deposits = deposits
        // Each registered subscriber gets its own filter. Those in closedDepositListeners receive
        // hidden deposits too; the rest get the visible list with zero-balance filtering.
        depositListeners.forEach { if (!it.isCancelled) it.onNext(filterDeposits(it in closedDepositListeners)) }
    }

    override fun getDirectDebits(): Flowable<List<DirectDebitModel>> {
        return Flowable.create({ emitter ->
            emitDirectDebits(emitter)
        }, BackpressureStrategy.LATEST)
    }

    private fun emitMobileTemplates(emitter: FlowableEmitter<List<MobileTemplateModel>>) {
        mobileListeners.add(emitter)
        if (!emitter.isCancelled) emitter.onNext(mobileTemplates)
    }

    private fun emitIdPhoneTemplates(emitter: FlowableEmitter<List<IDPhoneTransferTModel>>) {
        idPhoneListeners.add(emitter)
        if (!emitter.isCancelled) emitter.onNext(idPhoneTemplates)
    }

    private fun emitAccounts(emitter: FlowableEmitter<List<AccountModel>>) {
        accountListeners.add(emitter)
        if (!emitter.isCancelled) emitter.onNext(getVisibleAccounts())
    }

    private fun emitSession(emitter: FlowableEmitter<Session>) {
        sessionListeners.add(emitter)
        // Without a session the subscriber is registered but gets nothing until saveSession
        // receives a non-null value.
        if (!emitter.isCancelled && session != null) emitter.onNext(session!!)
    }

    override fun getSessionStream(): Flowable<Session> {
        return Flowable.create({ emitter ->
            emitSession(emitter)
        }, BackpressureStrategy.LATEST)
    }

    override fun isLoggedIn(): Boolean {
        // Reflects only the flag set by setAutoRefresh; session and token are not consulted.
        return authEnabled
    }

    override fun getCredits(): Flowable<List<AccountModel>> {
        return Flowable.create({ emitter ->
            emitCredits(emitter)
        }, BackpressureStrategy.LATEST)
    }

    override fun saveUserSettings(settings: UserSettingBodyModel) {
        userSettings = settings
    }

    private var pensionOfferIntroduced = false

    override fun setPensionOfferIntroduced(introduced: Boolean) {
        pensionOfferIntroduced = introduced
    }

    override fun getAccount(iban: String): AccountModel? {
        // Searches only credit-card accounts, not the ones given to setCachedAccounts.
        return creditAccounts.firstOrNull { it.iban == iban }
    }

    override fun renameProduct(product: ProductModel, name: String) {
        // Dispatches on the type code set in combineProducts; codes outside 1 to 5 do nothing.
        // Each branch rebuilds its list and passes it to the matching setter, so subscribers are
        // notified.
        when (product.type) {
            1 -> {
                val acct = accounts.map {
                    // Matches by IBAN, so every current account sharing that IBAN gets the new
                    // friendly name.
                    if (it.iban == product.iban) it.copy(friendlyName = name)
                    else it
                }
                setCachedAccounts(acct)
            }
            2 -> {
                val loan = loans.map {
                    if (it.id == product.id) it.copy(friendlyName = name)
                    else it
                }
                setLoans(loan)
            }
            3 -> {
                val deposit = deposits.map {
                    // Deposits are renamed in place on the existing objects rather than copied,
                    // and the same objects go back into setDeposits.
                    if (it.id.toString() == product.id) it.name = name
                    it
                }
                setDeposits(deposit)
            }
            4 -> {
                val credit = creditAccounts.map {
                    if (it.iban == product.iban) it.copy(friendlyName = name)
                    else it
                }
                setAccounts(credit)
            }
            5 -> {
                val investment = investments.map {
                    if (it.id.toString() == product.id) it.copy(name = name)
                    else it
                }
                setInvestments(investment)
            }
        }
    }

    override fun invalidate() {
        // Only sets creditsClosed; existing credit subscribers keep receiving setAccounts updates.
        creditsClosed = true
    }

    private fun getSortedLoans(): List<LoanModel> {
        val list = loans.toMutableList()
        // Loan ids are strings and must equal ordering entries exactly; unmatched loans get -1.
        if (ordering?.loan?.isNotEmpty() == true) {
            list.forEach { x ->
                x.orderIndex = getOrdering().loan.indexOfFirst { it == x.id }
            }
            if (list.size > 1) {
                list.sortWith(LoanOrderComparator())
            }
        }
        return list.toList()
    }

    override fun getAccountsByCurrency(iban: String): List<AccountModel> {
        // Returns every current and credit account whose IBAN equals the argument, unmerged, so
        // one IBAN can yield several entries.
        return (accounts + creditAccounts).filter { it.iban == iban }
    }

    override fun clearTemporaryData() {
        // Only sets investmentsClosed; existing subscribers keep receiving setInvestments updates.
        investmentsClosed = true
    }

    override fun getAccountStream(): Flowable<List<AccountModel>> {
        return Flowable.create({ emitter ->
            combinedAccountListeners.add(emitter)
            if (!emitter.isCancelled) {
                emitter.onNext(accounts + creditAccounts)
            }
        }, BackpressureStrategy.LATEST)
    }

    private fun emitRemittanceTemplates(emitter: FlowableEmitter<List<RemittanceTemplateModel>>) {
        remittanceListeners.add(emitter)
        if (!emitter.isCancelled) emitter.onNext(remittanceTemplates)
    }

    override fun getAccounts(): Flowable<List<AccountModel>> {
        return Flowable.create({ emitter ->
            emitAccounts(emitter)
        }, BackpressureStrategy.LATEST)
    }

    override fun savePhoneVerification(model: PhoneVerificationModel) {
        phoneVerification = model
    }

    override fun clearPhoneVerification() {
        // Only records the current time in lastUpdateTime; the stored phoneVerification is left as
        // is.
        lastUpdateTime = System.currentTimeMillis()
    }

    override fun getAccountsCached(): List<AccountModel> {
        // Merged current accounts followed by raw credit accounts, with no hidden or zero-balance
        // filtering.
        return getMergedAccounts() + creditAccounts
    }

    private fun emitDirectDebits(emitter: FlowableEmitter<List<DirectDebitModel>>) {
        directDebitListeners.add(emitter)
        if (!emitter.isCancelled) emitter.onNext(directDebits)
    }

    override fun getOrdering(): OrderingModel {
        // Throws when no ordering is saved. The callers in this class first check ordering with a
        // safe call.
        return ordering!!
    }

    override fun getInvestment(id: Long): InvestmentModel? {
        return investments.firstOrNull { it.id == id }
    }

    override fun getRemittanceTemplates(): Flowable<List<RemittanceTemplateModel>> {
        return Flowable.create({ emitter ->
            emitRemittanceTemplates(emitter)
        }, BackpressureStrategy.LATEST)
    }

    override fun getIdPhoneTemplateList(): List<IDPhoneTransferTModel> = idPhoneTemplates

    override fun removeDirectDebit(id: Int) {
        // Removes entries matched by DirectDebitIdFilter(id), then pushes the same mutable list
        // instance to subscribers.
        directDebits.removeAll(DirectDebitIdFilter(id))
        directDebitListeners.forEach { if (!it.isCancelled) it.onNext(directDebits) }
    }

    override fun getIDPhoneTemplates(): Flowable<List<IDPhoneTransferTModel>> {
        return Flowable.create({ emitter ->
            emitIdPhoneTemplates(emitter)
        }, BackpressureStrategy.LATEST)
    }
}
