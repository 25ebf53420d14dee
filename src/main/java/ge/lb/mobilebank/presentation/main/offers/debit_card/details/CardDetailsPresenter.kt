/*
 * Holds the state of the debit card details step and decides when the user can continue. Session
 * updates supply the phone number and a short name, and loadAccounts fetches accounts and asks the
 * view to offer the order options that the allowed products permit. Choosing an option (0 new
 * account, 1 package, 2 payroll) resets earlier choices and narrows the accounts to those that
 * fit. Where an account is needed, onAccountSelected then picks the matching card products. Each
 * step rewrites debitCardData by copy, and onNextClicked hands the final copy to the navigator.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.details

import app.account.usecase.GetRemoteAccountsUseCase
import f.a.a.e.a.session.SessionFlowInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.debit_card.PackageProducts
import ge.lb.mobilebank.data.models.network.debit_card.PayrollProduct
import ge.lb.mobilebank.data.models.network.debit_card.Product
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData
import ge.lb.mobilebank.presentation.main.offers.debit_card.abbreviateFullName

class CardDetailsPresenter(
    private val getSessionFlowableInteractor: SessionFlowInteractor,
    private val getRemoteAccountsInteractor: GetRemoteAccountsUseCase,
    private val debitCardNavigator: DebitCardCallbacks,
    private var debitCardData: DebitCardData
) : BasePresenter<CardDetailsView>() {

    companion object {
    }

    /**
     * Set when debitCardData holds a product list to order: at once for a new account, or after an
     * account is picked for the package and payroll options.
     */
    private var productReady = false
    /**
     * Becomes true on the first applied option and is never reset here.
     */
    private var optionChosen = false

    private var accounts = emptyList<AccountModel>()

    // Can be:
    // Accounts with allowed packages for open account
    // Accounts with payroll products
    private var filteredAccounts = emptyList<AccountModel>()

    /**
     * The session subscription is added to the presenter's disposables, so it is released with
     * them.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        getSessionFlowableInteractor
            .observeSession()
            .subscribe { onSessionReceived(it) }
            .apply { addDisposable(this) }
    }

    /**
     * Runs on each session emission, replacing only the phone number and re-sending the
     * abbreviated name.
     */
    private fun onSessionReceived(session: Session) {
        debitCardData = debitCardData.copy(
            phoneNumber = session.userCredentials.phoneNumber,
        )

        view?.showUserName(session.userCredentials.abbreviateFullName())
    }

    /**
     * Index 0 hides the account spinner, and 1 and 2 show it. The list is emptied before the new
     * option is applied, so the previous option's accounts are dropped.
     */
    fun selectOption(index: Int) {
        when (index) {
            0 -> {
                view?.setAccountsVisible(false)
            }

            1, 2 -> {
                view?.setAccountsVisible(true)
            }
        }
        view?.showAccounts(emptyList())
        applyOption(index)
    }

    private fun applyOption(index: Int) {
        when (index) {
            0 -> {
                applyNewAccountProducts(debitCardData.allowedProducts.newAccountProducts)
            }

            1 -> {
                applyPackageProducts(debitCardData.allowedProducts.packageProducts!!)
            }

            2 -> {
                applyPayrollProducts(debitCardData.allowedProducts.payrollProducts)
            }
        }
        optionChosen = true
        updateContinueButton()
    }

    private fun isProductReady() =
        productReady

    /**
     * False when the view is gone or the name field is empty.
     */
    private fun hasFullName() = view?.getUserName()?.isNotEmpty() ?: false

    private fun isOptionChosen() =
        optionChosen

    /**
     * Resets the option-specific fields and readiness. Product, selectedAccountTitle and
     * selectedAccountIBAN are left as they were.
     */
    private fun clearSelection() {
        debitCardData = debitCardData.copy(
            isPayrollProduct = null,
            createNewAccount = null,
            payrollProducts = null,
            packageProducts = null
        )
        productReady = false
    }

    private fun applyNewAccountProducts(allowedProducts: List<Product>) {
        clearSelection()
        // No account choice is needed here, so the product is ready as soon as the option is
        // applied; the title comes from the view's default option name.
        productReady = true
        debitCardData = debitCardData.copy(
            product = allowedProducts,
            createNewAccount = true,
            selectedAccountTitle = view?.getDefaultOptionName()
        )
    }

    private fun applyPackageProducts(allowedProducts: PackageProducts) {
        clearSelection()
        debitCardData = debitCardData.copy(
            packageProducts = allowedProducts
        )

        // Collects the account product ids that have a card product entry.
        val range = allowedProducts.productsByAccountType.map { it.accountProductId }
        // Keeps accounts whose product id is listed and whose IBAN isn't restricted, one per IBAN,
        // so spinner positions line up with this list.
        filteredAccounts = accounts.filter {
            range.contains(it.productId) && !allowedProducts.restrictedAccounts.contains(it.iban)
        }.distinctBy { it.iban }

        view?.showAccounts(filteredAccounts.map { it.secondarySubName })
    }

    private fun applyPayrollProducts(allowedProducts: List<PayrollProduct>) {
        clearSelection()
        debitCardData = debitCardData.copy(
            isPayrollProduct = true,
            payrollProducts = allowedProducts
        )
        // Use ibans as range to search
        val range = allowedProducts.map { it.iban }
        // Duplicates by IBAN are removed from filteredAccounts itself, so the spinner indexes
        // match the list.
        filteredAccounts = accounts.filter { range.contains(it.iban) }.distinctBy { it.iban }
        view?.showAccounts(filteredAccounts.map { it.secondarySubName })
    }

    /**
     * Expects an index into filteredAccounts, which the view sends as spinner position minus one.
     * An out-of-range index leaves product and readiness unchanged and only refreshes the button.
     */
    fun onAccountSelected(index: Int) {
        val account = filteredAccounts.getOrNull(index)
        if (account != null) {
            productReady = true
            debitCardData = debitCardData.copy(
                selectedAccountTitle = account.secondarySubName
            )
            // Package is checked before payroll. The product list comes from the entry whose
            // accountProductId equals the account's productId. For example, with accounts [A with
            // productId 5, B with productId 7], index 1 picks B and the products of the productId
            // 7 entry; no match gives a null product.
            if (debitCardData.packageProducts != null) {
                // It means that card package order option selected
                val product =
                    debitCardData.packageProducts!!.productsByAccountType.find { it.accountProductId == account.productId }

                debitCardData = debitCardData.copy(
                    product = product?.products,
                    selectedAccountIBAN = account.iban
                )
            } else if (debitCardData.payrollProducts != null) {
                // It means that payroll product selected
                val payroll = debitCardData.payrollProducts!!.find { it.iban == account.iban }
                debitCardData = debitCardData.copy(
                    product = payroll?.cardProducts,
                    selectedAccountIBAN = account.iban
                )
            }
        }
        updateContinueButton()
    }

    /**
     * Sends a copy carrying the name currently in the field; the continue conditions aren't
     * rechecked here.
     */
    fun onNextClicked() {
        debitCardNavigator.onDebitCardDataReady(
            debitCardData.copy(
                nameOnCard = view?.getUserName()
            )
        )
    }

    /**
     * Each response replaces the cached accounts and restarts option selection from a cleared
     * state with continue disabled.
     */
    fun loadAccounts() {
        getRemoteAccountsInteractor.getRemoteAccounts()
            .subscribeWith(object : SecureBaseObserver<List<AccountModel>>(view!!) {
                override fun onData(response: List<AccountModel>) {
                    accounts = response
                    // Here we include allowed options related to accounts
                    val options = debitCardData.allowedProducts
                    // We have 3 cases:
                    val payroll = options.payrollProducts.isNotEmpty()
                    // 1. User has payroll card account
                    val newAcc = options.newAccountProducts.isNotEmpty()
                    // 2. User can open new account
                    val hasPackage = options.packageProducts != null
                    // 3. User can use card package product
                    // Clearing happens before the options are shown, so an auto-selected single
                    // option applied through showOrderOptions is kept.
                    clearSelection()

                    // Hide continue until something is selected
                    view?.setContinueEnabled(false)
                    view?.showOrderOptions(payroll, newAcc, hasPackage)
                }
            })
            .apply { addDisposable(this) }
    }

    /**
     * Continue needs all three: a non-empty name, an applied option and a ready product. For
     * example, payroll chosen but no account picked keeps it disabled.
     */
    fun updateContinueButton() {
        view?.setContinueEnabled(
            hasFullName() && isOptionChosen() && isProductReady()
        )
    }

}
