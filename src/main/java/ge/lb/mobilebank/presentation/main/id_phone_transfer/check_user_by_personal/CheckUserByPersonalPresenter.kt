/*
 * Drives a screen that finds a transfer receiver, either by phone or personal number through
 * IdPhoneUserLookupUseCase or by IBAN through ReceiverAccountInfoUseCase. Each request switches
 * the view's loading state on, and the observer's onComplete switches it off. Each subscription is
 * registered with addDisposable. The entered IBAN and currency are read back from the view, so the
 * IBAN methods need an attached view. Constructor arguments are returned unchanged by getters, and
 * initialFlag also tells the view on first attach whether own transfers are allowed.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal

import app.runtime.RuntimeDataProvider
import app.idphone.IdPhoneUserLookupUseCase
import transfer.usecase.ReceiverAccountInfoUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.isValidIban

class CheckUserByPersonalPresenter(
    private val interactor: IdPhoneUserLookupUseCase,
    private val getReceiverAccountInfoInteractor: ReceiverAccountInfoUseCase,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val optionalFlag: Boolean?,
    private val initialFlag: Boolean,
    private val iban: String?,
    val templateModel: TemplateModel?
) : BasePresenter<CheckUserByPersonalView>() {

    private var ready = false

    /**
     * Returns the IBAN passed at construction (may be null).
     */
    fun getIban(): String? = iban

    /**
     * Returns the optional flag passed at construction (nullable).
     */
    fun getOptionalFlag(): Boolean? = optionalFlag

    fun isReady(): Boolean = ready

    fun isFromAutomaticTransactions(): Boolean = initialFlag

    /**
     * Runs once on first attach, sending the view the same value that isFromAutomaticTransactions
     * returns.
     */
    override fun onFirstAttach() {
        view?.setOwnTransferAllowed(initialFlag)
    }

    /**
     * Loads the accounts and shows their distinct currencies other than GEL.
     */
    fun loadAccounts() {
        view?.setLoading(true)

        // Example: accounts in GEL, USD, EUR and USD give the list USD, EUR, because Kotlin's
        // toSet keeps first-seen order. On error only the loading state is cleared and no message
        // is shown.
        val subscription = runtimeDataProvider.getAccountStream().subscribe({ acc ->
            view?.setLoading(false)
            view?.showCurrencies(
                acc.map { it.currency }.filter { it != "GEL" }.toSet().toList()
            )
        }, {
            view?.setLoading(false)
        })
        addDisposable(subscription)
    }

    /**
     * Triggers a user lookup based on the provided currency and contact details,
     * unless the details belong to the current user.
     */
    fun getUser(
        currency: String,
        phoneNumber: String?,
        countryCode: String,
        personalNumber: String?
    ) {
        // Stops when the receiver is the signed-in user. That is either an exact phone match or an
        // entered phone contained in the session's phone, such as 555123456 against a stored
        // +995555123456. The screen is then pointed to the own-transfer category and no request is
        // made.
        if (phoneNumber.isNullOrEmpty().not() &&
            (phoneNumber == runtimeProvider.getSession()!!.userCredentials.phoneNumber ||
                runtimeProvider.getSession()!!.userCredentials.phoneNumber.contains(phoneNumber!!))
        ) {
            view?.showMessage(R.string.plsease_goto_own_transfer_category)

            return
        }
        // Same check for the personal number, but only exact equality counts.
        if (personalNumber.isNullOrEmpty().not() &&
            personalNumber == runtimeProvider.getSession()!!.userCredentials.personalNumber
        ) {
            view?.showMessage(R.string.plsease_goto_own_transfer_category)

            return
        }

        view?.setLoading(true)

        val subscription = interactor
            .lookupUser(currency, phoneNumber, countryCode, personalNumber)
            .subscribeWith(object : SecureBaseObserver<IDPhoneTemplateDetailModel>(view!!, false) {
                override fun onData(response: IDPhoneTemplateDetailModel) {
                    this@CheckUserByPersonalPresenter.view?.showTransferDetails(response, phoneNumber, countryCode, personalNumber)
                }

                override fun onComplete() {
                    super.onComplete()
                    this@CheckUserByPersonalPresenter.view?.setLoading(false)
                }
            })

        addDisposable(subscription)
    }

    /**
     * Looks up the receiver account using the entered IBAN and the selected currency.
     */
    fun getUserByIban() {
        // Only an empty entered IBAN returns early here, and it does so without showing any error.
        view?.getEnteredIban()?.isEmpty()?.let {
            if (it) {
                return
            }
        }

        val ibanValid = isValidIban()

        // The error flag is set before branching, so a valid IBAN also clears an error shown
        // earlier.
        view?.showIbanError(ibanValid.not())

        if (ibanValid.not()) {
            resetIbanState()

            return
        }

        val currency: String? = view?.getCurrency()
        view?.setLoading(true)

        val subscription =
            getReceiverAccountInfoInteractor.loadReceiverInfo(view?.getEnteredIban()!!, currency ?: "GEL")
                .subscribeWith(ReceiverInfoCallback(currency, view!!))

        addDisposable(subscription)
    }

    /**
     * Hides the IBAN error when the entered value is empty, then shows the invalid IBAN state.
     */
    fun resetIbanState() {
        // For an empty field the error is hidden; showInvalidIban runs in every case.
        if (view?.getEnteredIban().isNullOrEmpty()) {
            view?.showIbanError(false)
        }

        view?.showInvalidIban()
    }

    /**
     * Validates the entered IBAN using the expected alphanumeric pattern.
     */
    fun isValidIban(): Boolean = view?.getEnteredIban()!!.matches("[a-zA-Z0-9]{22}".toRegex())

    /**
     * Only asks the view to open the contact picker.
     */
    fun hideTemplateInfo() {
        view?.openContactPicker()
    }

    fun showDetails() {
        view?.showEmptyState()
    }

    /**
     * Tags the response with the requested currency, then chooses a screen. GEL, or an IBAN
     * passing isValidIban("LB"), goes to showReceiverInfo. Anything else goes to
     * showForeignReceiver, for example USD with an IBAN failing that check.
     */
    private inner class ReceiverInfoCallback(
        private val currency: String?,
        view: CheckUserByPersonalView
    ) : SecureBaseObserver<ReceiverAccountInfoModel>(view, false) {

        override fun onData(response: ReceiverAccountInfoModel) {
            // The response is changed in place, so the view sees the requested currency, possibly
            // null, not the service's value.
            response.receiverCurrency = currency

            if (currency == "GEL" ||
                this@CheckUserByPersonalPresenter.view?.getEnteredIban()
                    ?.isValidIban("LB") == true
            ) {
                this@CheckUserByPersonalPresenter.view?.showReceiverInfo(response)

                return
            }

            this@CheckUserByPersonalPresenter.view?.showForeignReceiver(response)
        }

        override fun onComplete() {
            super.onComplete()
            this@CheckUserByPersonalPresenter.view?.setLoading(false)
        }
    }
}
