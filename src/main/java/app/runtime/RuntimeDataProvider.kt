/*
 * Defines the in-memory store that repositories read the session and cached banking lists from:
 * ExchangeRepository checks it for a session, and ProductRepository uses it for products. Most
 * data kinds follow one pattern: a setter that replaces the whole list, and sometimes a lookup by
 * key that may return null. Clearing is split across several methods, and their scopes are not
 * defined in this interface. The getDeposits default of includeClosed = false belongs to the
 * interface, and Kotlin forbids overrides from redeclaring it, so every implementation shares that
 * default.
 */
package app.runtime

import com.google.android.gms.tapandpay.issuer.TokenInfo

import io.reactivex.Flowable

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
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.identity.UserSettingBodyModel
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.user.Session

/**
 * Contract for the in-memory store of session, products and cached lists; several getters return
 * Flowable streams while the matching List getters return a current value.
 */
interface RuntimeDataProvider {
    // Session management
    fun getSession(): Session?
    fun getSessionStream(): Flowable<Session>
    /**
     * This takes a nullable session. getSession is the nullable reader that ExchangeRepository
     * checks to choose between the public and the user rate endpoints.
     */
    fun saveSession(session: Session?)
    fun resetSession()

    // Credentials and settings
    fun storeCredentials(email: String, address: String, phone: String, verified: Boolean)
    /**
     * Returns a non-null settings model, unlike the nullable session getter.
     */
    fun getUserSettings(): UserSettingBodyModel
    fun saveUserSettings(userSettingBodyModel: UserSettingBodyModel)
    fun setPensionOfferIntroduced(introduced: Boolean)

    // Cache management
    fun setToken(token: String?)
    fun clearData()
    fun clearCache()
    fun clearTemporaryData()
    fun invalidate()

    // Account operations
    fun getAccounts(): Flowable<List<AccountModel>>
    /**
     * The lookup is by IBAN and its result is nullable, so callers need a branch for an account
     * that is not found.
     */
    fun getAccount(iban: String): AccountModel?
    fun getAccountList(): List<AccountModel>
    fun getAccountStream(): Flowable<List<AccountModel>>
    fun getAccountsSnapshot(): List<AccountModel>
    fun getAccountsCached(): List<AccountModel>
    fun setAccounts(accounts: List<AccountModel>)
    fun setCachedAccounts(accounts: List<AccountModel>)
    fun getAccountsByCurrency(iban: String): List<AccountModel>
    fun getTimestamp(): Long

    // Products
    fun getProducts(): Flowable<List<ProductModel>>
    /**
     * ProductRepository.setProductAlias forwards here with the product model and the new alias,
     * while the server-side rename there is a separate remote call.
     */
    fun renameProduct(product: ProductModel, alias: String)
    /**
     * Works on a standing order id rather than a ProductModel; renameProduct takes the model itself.
     */
    fun setProductAlias(id: Int, alias: String)
    /**
     * ProductRepository.calculateMinimum returns this result unchanged.
     */
    fun compareIndexes(sender: Int, receiver: Int): Int

    // Cards
    fun getWalletCards(): Flowable<List<TokenInfo>>
    /**
     * Holds TokenInfo values from the Play services tap-and-pay issuer API rather than a bank card
     * model.
     */
    fun setWalletCards(cards: List<TokenInfo>)

    // Templates
    fun getTemplates(): Flowable<List<TemplateModel>>
    fun getTemplateList(): List<TemplateModel>
    fun setTemplates(templates: List<TemplateModel>)
    fun getMobileTemplates(): Flowable<List<MobileTemplateModel>>
    fun getMobileTemplateList(): List<MobileTemplateModel>
    fun setMobileTemplates(mobileTemplates: List<MobileTemplateModel>)
    fun getUtilityTemplates(): Flowable<List<UtilityTemplateModel>>
    fun getUtilityTemplateList(): List<UtilityTemplateModel>
    /**
     * Returns a nullable template, so callers need a branch for an id with no match.
     */
    fun getUtilityTemplate(id: Int): UtilityTemplateModel?
    fun setUtilityTemplates(utilityTemplates: List<UtilityTemplateModel>)
    fun getIDPhoneTemplates(): Flowable<List<IDPhoneTransferTModel>>
    fun getIdPhoneTemplateList(): List<IDPhoneTransferTModel>
    fun setIdPhoneTemplates(idPhoneTransferT: List<IDPhoneTransferTModel>)
    fun getRemittanceTemplates(): Flowable<List<RemittanceTemplateModel>>
    fun setRemittanceTemplates(remittanceTemplates: List<RemittanceTemplateModel>)

    // Credits
    fun getCredits(): Flowable<List<AccountModel>>
    /**
     * getCredits streams lists of AccountModel, while this lookup and setCredits use CreditModel,
     * so the stream and the setter use different element types.
     */
    fun getCredit(iban: String): CreditModel?
    fun setCredits(credits: List<CreditModel>)

    // Loans
    fun getLoans(): Flowable<List<LoanModel>>
    /**
     * Loans are looked up by a String id, whereas deposits and investments use Long ids.
     */
    fun getLoan(id: String): LoanModel?
    fun setLoans(loans: List<LoanModel>)

    // Direct debits
    fun getDirectDebits(): Flowable<List<DirectDebitModel>>
    fun setDirectDebits(directDebits: List<DirectDebitModel>)

    // Standing orders
    fun getStandingOrders(): Flowable<List<StandingOrderModel>>
    fun setStandingOrders(standingOrders: List<StandingOrderModel>)
    /**
     * Removes by id, the field DirectDebitIdFilter matches on.
     */
    fun removeDirectDebit(id: Int)

    // Deposits
    fun getDeposits(includeClosed: Boolean = false): Flowable<List<DepositModel>>
    fun getDeposit(id: Long): DepositModel?
    fun setDeposits(deposits: List<DepositModel>)

    // Investments
    fun getInvestments(): Flowable<List<InvestmentModel>>
    fun getInvestment(id: Long): InvestmentModel?
    fun setInvestments(investments: List<InvestmentModel>)

    // Ordering
    fun removeStandingOrder(id: Int)
    /**
     * Ordering is nullable and saveOrdering accepts null, while clearOrdering is a separate call.
     */
    fun getOrdering(): OrderingModel?
    fun saveOrdering(ordering: OrderingModel?)
    fun clearOrdering()
    fun updateName(id: Int, name: String)

    // The session user's avatar address
    fun setIcon(icon: String)

    // Phone verification
    fun savePhoneVerification(phoneVerification: PhoneVerificationModel)
    fun clearPhoneVerification()

    // Auth token
    fun getToken(): String?
    fun isLoggedIn(): Boolean

    // Refresh control
    fun setAutoRefresh(refresh: Boolean)
}
