/*
 * Runs one screen that pays either traffic penalties or parking permits. The mode is fixed by
 * whether a provider list was passed in: with one it works on parkings, without one it loads
 * penalty providers itself. The flow runs in this order: onFirstAttach fills providerList,
 * selectProvider sets selectedIndex and shows that provider's fields, and fetchData loads a
 * balance or a parking list. A successful load then picks the primary account, and pay builds a
 * commission request or a car payment registration and opens confirmation. Paying needs a loaded
 * account and, for penalties, a loaded providerBalance, because both are read with !!.
 */
package ge.lb.mobilebank.presentation.main.penalty.fragment

import android.annotation.SuppressLint
import app.account.usecase.GetPrimaryAccountUseCase
import app.billing.payments.GetParking
import app.billing.payments.GetPenaltyBalance
import app.billing.payments.GetPenaltyCommission
import app.billing.payments.GetPenaltyProviders
import app.billing.payments.RegisterCarPaymentsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.ParkingModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.CarBalanceRequest
import ge.lb.mobilebank.data.models.network.billing.PenaltyPaymentCommissionRequest
import ge.lb.mobilebank.data.models.network.billing.PenaltyPaymentOrder
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceRequest
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.data.models.network.billing.UtilityPaymentAccount
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class PenaltyPresenter(
    private val getPenaltyProvidersInteractor: GetPenaltyProviders,
    private val getPenaltyBalanceInteractor: GetPenaltyBalance,
    private val getFavoriteAccountInteractor: GetPrimaryAccountUseCase,
    private val getPenaltyOrderCommissionInteractor: GetPenaltyCommission,
    private val getParkingInteractor: GetParking,
    private val registerCarPaymentsInteractor: RegisterCarPaymentsUseCase,
    private val carId: Int?,
    private val providers: ArrayList<ProviderModel>?,
) : BasePresenter<PenaltyView>() {

    /**
     * Filled only by populateProviders; selectedIndex points into it.
     */
    private var providerList = emptyList<ProviderModel>()
    /**
     * Set on a successful penalty load; payPenalty reads its parameters and providerId with !!, so
     * paying a penalty before a load throws.
     */
    private var providerBalance: ProviderBalanceResponse? = null
    private var parkings = emptyList<ParkingModel>()
    /**
     * Index into parkings; set by selectParking and reset to 0 whenever a new parking list
     * arrives, so it stays below the size of the latest list.
     */
    private var selectedParking = 0
    /**
     * Index into providerList, changed only by selectProvider; it starts at 0, so fetching before
     * a selection uses the first provider, and an empty list throws.
     */
    private var selectedIndex = 0
    // Providers passed in up front mean parking payments instead of penalties
    private val hasProviders = (providers != null)
    /**
     * True after a successful load; the next updateState call treats that load as stale and resets
     * the screen.
     */
    private var dataLoaded = false
    /**
     * Paying account, set by loadFavoriteAccount or selectAccount; pay and the confirmation step
     * read it with !!.
     */
    private var account: AccountModel? = null
    private var agreementAccepted = false

    /**
     * Builds the request from carId, which must be non-null in parking mode, the selected provider
     * and the entries from the view. On success it stores the list, shows the first parking's
     * amount and loads the account.
     */
    private fun fetchParking() {
        val request = CarBalanceRequest(
            carId = carId!!,
            providerId = providerList[selectedIndex].providerId,
            parameters = view!!.entries,
        )
        addDisposable(
            getParkingInteractor.getParking(request, false).subscribeWith(object : SecureBaseObserver<List<ParkingModel>>(view!!) {
                override fun onData(response: List<ParkingModel>) {
                    parkings = response
                    selectedParking = 0
                    // An empty list (no permit from this provider) is passed to onError, which
                    // shows it as a load error.
                    val parking = parkings.firstOrNull() ?: return onError(NoSuchElementException())
                    showAmount(parking.paymentData.amount)
                    view?.setProgressVisible(false)
                    view?.showDetails()
                    dataLoaded = true
                    loadFavoriteAccount()

                    // The name chooser appears only when there is more than one permit, so a
                    // single permit is paid without one.
                    if (parkings.size > 1) {
                        view?.showParkingNames(parkings.map { it.name })
                    }
                }

                // After the base handling it clears field errors and shows the load error; an
                // empty parking list also ends here.
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    view?.clearError()
                    view?.showLoadError()
                }
            })
        )
    }

    /**
     * Sends the selected provider and the typed parameters. On success it keeps the response for
     * payPenalty and shows the agreement and the abonent info; a null amount is shown as 0.0.
     */
    private fun fetchPenalty() {
        val request = ProviderBalanceRequest(
            providerId = providerList[selectedIndex].providerId,
            parameters = view!!.parameters,
        )
        addDisposable(
            getPenaltyBalanceInteractor.getPenaltyBalance(request).subscribeWith(object : SecureBaseObserver<ProviderBalanceResponse>(view!!) {
                override fun onData(response: ProviderBalanceResponse) {
                    providerBalance = response
                    view?.setAgreementVisible(true)
                    showAbonentAmount(response.abonentInfo.orEmpty(), response.amount ?: 0.0)
                    view?.setProgressVisible(false)
                    view?.showDetails()
                    dataLoaded = true
                    loadFavoriteAccount()
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    view?.clearError()
                    view?.showLoadError()
                }
            })
        )
    }

    /**
     * Puts the same value in the editable amount and the debt, so a permit costing 20.0 shows 20.0
     * in both.
     */
    private fun showAmount(amount: Double) {
        view?.clearError()
        view?.setAmount(amount)
        view?.setDebtAmount(amount)
    }

    private fun showAbonentAmount(abonent: String, amount: Double) {
        view?.showAbonent(abonent)
        view?.setAmount(amount)
        view?.setDebtAmount(amount)
    }

    /**
     * True only when some service has code "PENALTY" and allows the account's currency; an account
     * with no services gives false.
     */
    private fun hasPenaltyService(account: AccountModel) =
        account.accountServices.any { s ->
            s.code == "PENALTY" && account.currency in s.allowedCurrencies
        }

    fun selectAccount(account: AccountModel) {
        view?.onAccountSelected()
        this.account = account
        view?.showAccount(account)
        view?.setAccountActionsEnabled(true)
    }

    fun openAccountPicker() {
        view?.showAccountPicker()
    }

    fun setAgreementAccepted(value: Boolean) {
        agreementAccepted = value
    }

    /**
     * index must lie within the latest parkings list, or the lookup throws.
     */
    fun selectParking(index: Int) {
        selectedParking = index
        showAmount(parkings[index].paymentData.amount)
    }

    fun fetchData() {
        when {
            hasProviders -> fetchParking()
            else -> fetchPenalty()
        }
    }

    fun pay() {
        when {
            hasProviders -> payParking()
            else -> payPenalty()
        }
    }

    /**
     * Sends the chosen parking's payment data as a one-item list. On success it opens confirmation
     * with the first returned order's abonent identifier, so an empty orders list throws there.
     */
    private fun payParking() {
        val provider = providerList[selectedIndex]
        val order = parkings[selectedParking].paymentData
        addDisposable(
            registerCarPaymentsInteractor.registerCarPayments(
                carId = account!!.id,
                paymentData = listOf(order),
            ).subscribeWith(object : SecureBaseObserver<RegisterCarPaymentsResponse>(view!!) {
                override fun onData(response: RegisterCarPaymentsResponse) {
                    view?.goToConfirmation(
                        account = account!!,
                        recipientName = provider.name,
                        abonent = response.orders.first().abonentIdentifier,
                        identifier = view!!.identifier,
                        carOrder = response,
                    )
                }
            })
        )
    }

    /**
     * Combines the account, the stored balance's parameters and provider id, and the typed amount
     * into a commission request. amountText must parse as a Double: "12.50" becomes 12.5, and
     * anything unparseable throws before a request is sent.
     */
    private fun payPenalty() {
        val provider = providerList[selectedIndex]

        val accountModel = UtilityPaymentAccount(
            iban = account!!.iban,
            id = account!!.id,
        )

        val balanceRequest = ProviderBalanceRequest(
            providerId = provider.providerId,
            parameters = providerBalance!!.parameters,
            paymentProviderId = providerBalance!!.providerId,
        )

        val order = PenaltyPaymentOrder(
            template = balanceRequest,
            amount = view!!.amountText.toDouble(),
            abonentInfo = view!!.identifier,
        )

        val request = PenaltyPaymentCommissionRequest(
            account = accountModel,
            order = order,
        )

        addDisposable(
            getPenaltyOrderCommissionInteractor.getPenaltyCommission(request).subscribeWith(object : SecureBaseObserver<BillingCommissionResponse>(view!!) {
                override fun onData(response: BillingCommissionResponse) {
                    view?.goToConfirmation(
                        account = account!!,
                        recipientName = provider.name,
                        abonent = view!!.parameters.values.first(),
                        identifier = view!!.identifier,
                        billingCommission = response,
                    )
                }
            })
        )
    }

    /**
     * Once data is loaded, any change invalidates it: the screen goes back to a loading state and
     * the pay button is left as it was. Otherwise pay is enabled only when the checkbox is checked
     * and, if the provider has agreement text, the agreement is also accepted. For example,
     * checked but not accepted with agreement text present gives false.
     */
    fun updateState() {
        if (dataLoaded) {
            dataLoaded = false
            view?.clearError()
            view?.showLoadError()
            view?.hideFields()
            view?.hideAgreement()
            view?.setProgressVisible(true)
        } else {
            var payEnabled = view!!.isAgreementChecked()
            if (providerList[selectedIndex].aggreementContent != null) {
                payEnabled = payEnabled && agreementAccepted
            }
            view?.setPayEnabled(payEnabled)
        }
    }

    fun selectProvider(index: Int) {
        // An index equal to the list size is ignored: with 3 providers, index 3 returns with no
        // change, while a larger index throws.
        if (index == providerList.size) return

        view?.clearFields()
        val provider = providerList[index]
        val parameters = provider.fields
        view?.showFields(parameters.orEmpty())

        selectedIndex = index
        view?.setProgressVisible(true)
        // Pay stays disabled until a load completes and updateState checks the agreement.
        view?.setPayEnabled(false)

        if (provider.aggreementContent != null) view?.showAgreement(provider.aggreementContent)
        else view?.setAgreementVisible(false)
    }

    private fun populateProviders(list: List<ProviderModel>) {
        providerList = list
        view?.showProviders(providerList.asSequence().map { it.name }.toMutableList())
    }

    /**
     * Parking mode copies the passed providers; penalty mode subscribes to the provider fetch with
     * only a success handler.
     */
    override fun onFirstAttach() {
        if (hasProviders) {
            view?.showParkingMode()
            populateProviders(providers!!.toList())
        } else addDisposable(getPenaltyProvidersInteractor.getPenaltyProviders().subscribe(::populateProviders))
    }

    /**
     * The primary account is used only if it supports the penalty service. Otherwise showNoAccount
     * is called and account keeps whatever value it had, so the user picks one through
     * selectAccount.
     */
    private fun loadFavoriteAccount() {
        val primary = getFavoriteAccountInteractor.getPrimaryAccount()
        when {
            primary == null -> view?.showNoAccount()

            hasPenaltyService(primary) -> {
                account = primary
                view?.showAccount(primary)
                view?.setAccountActionsEnabled(true)
            }

            else -> view?.showNoAccount()
        }
    }
}
