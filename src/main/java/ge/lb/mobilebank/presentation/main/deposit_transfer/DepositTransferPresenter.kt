/*
 * Drives the screen for moving money from an account into a deposit, either as a one-off top-up
 * registration or as a standing order. onFirstAttach loads the deposit and decides whether it is
 * accumulative, and nearly every other method dereferences that deposit, so it must be loaded
 * first. The first submit only sets submitted and loads the tranche percent and the primary
 * account. Later submits read amount, currency and description from the view to build either a
 * standing-order request handed to the view or a top-up registered over the network, whose result
 * becomes a confirmation model. Account selection, amount edits and the standing-order toggle
 * re-run the currency, amount and button checks.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer

import app.account.usecase.GetPrimaryAccountUseCase
import app.deposit.usecases.DepositTopUpRegisterUseCase
import app.deposit.usecases.GetDepositById
import app.deposit.usecases.GetDepositTranchePercent
import app.exchange.ExchangeCalculatorFetcher
import app.feature.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpRegisterModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import retrofit2.HttpException

/**
 * depositId names both the deposit loaded on first attach and the destination account of a
 * standing order.
 */
class DepositTransferPresenter(
    private val depositId: Int,
    private val getFavoriteAccountInteractor: GetPrimaryAccountUseCase,
    private val getDepositByIdInteractor: GetDepositById,
    private val getDepositTranchePercentInteractor: GetDepositTranchePercent,
    private val getExchangeRatesCalculatorInteractor: ExchangeCalculatorFetcher,
    private val registerDepositTopUpInteractor: DepositTopUpRegisterUseCase
) : BasePresenter<DepositTransferView>() {

    /**
     * Null until loadFavoriteAccount finds an eligible primary account or the user picks one;
     * reset clears it again.
     */
    private var selectedAccount: AccountModel? = null
    private var deposit: DepositModel? = null
    /**
     * Assigned only inside submit, right before it is used.
     */
    private lateinit var topUpRegisterModel: DepositTopUpRegisterModel
    private var standingOrder: Boolean = false
    private lateinit var standingOrderRequest: CreateStandingOrderReqModel
    /**
     * False until the first submit; it decides whether submit loads data or sends a request, and
     * reset does nothing while it is false.
     */
    private var submitted = false
    /**
     * Set once in onFirstAttach from the deposit type and lowers the minimum amount from 5.0 to
     * 0.01.
     */
    private var accumulative: Boolean = false
    /**
     * Passed unchanged to the top-up confirmation; emptied whenever no exchange applies, otherwise
     * set only through setCalculatedCurrencyRate.
     */
    private var calculatedCurrencyRate: String = ""

    private fun setStandingOrder(value: Boolean) {
        standingOrder = value
    }

    /**
     * Requires a selected account, a loaded deposit and an attached view; if any of them is
     * missing, the !! dereferences throw NullPointerException.
     */
    private fun buildStandingOrderRequest(): CreateStandingOrderReqModel =
        CreateStandingOrderReqModel().apply {
            fromAccountId = selectedAccount!!.id
            toAccountId = depositId
            receiverIban = deposit!!.iban
            receiverName = deposit!!.name
            amount = view?.getAmount()!!
            currency = view?.getCurrency()!!
            description = view?.getDescription()
        }

    private fun buildTopUpRequest(): DepositTopUpRegisterModel =
        DepositTopUpRegisterModel(
            depositId,
            selectedAccount!!.id,
            view?.getAmount()!!,
            view?.getCurrency()!!,
            view?.getDescription()!!
        )

    private fun updateStandingOrderViews() {
        // If exactly one of the two flags is true, each control follows its own flag; if both are
        // true, only the amount-add control is updated; if both are false, nothing changes.
        if (deposit!!.amountAdd xor deposit!!.hasStandingOrder) {
            view?.setAmountAddVisible(deposit!!.amountAdd)
            view?.setStandingOrderAvailable(deposit!!.hasStandingOrder)
        } else if (deposit!!.amountAdd && deposit!!.hasStandingOrder) {
            view?.setAmountAddVisible(deposit!!.amountAdd)
        }
    }

    private fun updateDepositInfo() {
        view?.showAmountAdd(deposit!!.amountAdd)
        view?.showStandingOrderState(deposit!!.hasStandingOrder)
    }

    private fun reloadData() {
        loadTranchePercent()
        loadFavoriteAccount()
        view?.showDataLoaded()
    }

    private fun isAccountEligible(account: AccountModel): Boolean {
        // In standing-order mode the account needs the standing-order service for its currency and
        // must share the deposit's currency; otherwise the top-up service for its own currency is
        // enough, so a GEL account can top up a USD deposit but cannot set a standing order for
        // it.
        return if (standingOrder)
            account.accountServices.any {
                it.code == "TRN_DEPO_ACCUMULATIVE_STORDER" &&
                        it.allowedCurrencies.contains(account.currency) &&
                        account.currency == deposit!!.currency
            }
        else
            account.accountServices.any {
                it.code == "TRN_DEPOSIT_ACCUMULATIVE_TOPUP" &&
                        it.allowedCurrencies.contains(account.currency)
            }
    }

    private fun loadExchangeRate() {
        addDisposable(
            getExchangeRatesCalculatorInteractor
                .calculateExchange(deposit!!.currency, selectedAccount!!.currency)
                .subscribe(
                    {
                        if (it.exchangeRate != null) {
                            it.exchangeRate?.let { rate -> view?.showExchangeRate(rate) }
                        }
                    },
                    {
                        // An HTTP error whose body parses to an ErrorBody with at least one
                        // message shows that first message; any other exception, missing or empty
                        // body, or unparsable JSON shows the default error.
                        if (it is HttpException) {
                            if (it.response()?.errorBody() != null) {
                                val errorString = it.response()!!.errorBody()!!.string()
                                if (errorString.isNotEmpty()) {
                                    val error = try {
                                        Gson().fromJson(errorString, ErrorBody::class.java)
                                    } catch (e: JsonParseException) {
                                        null
                                    }
                                    if (null != error && error.errors.isNotEmpty()) {
                                        view?.showMessage(error.errors[0])
                                    } else {
                                        view?.showDefaultError()
                                    }
                                } else view?.showDefaultError()
                            } else view?.showDefaultError()
                        } else view?.showDefaultError()
                    }
                )
        )
    }

    private fun loadTranchePercent() {
        addDisposable(
            getDepositTranchePercentInteractor.getDepositTranchePercent(deposit!!.id.toInt())
                .subscribeWith(object : SecureBaseObserver<Double>(view!!) {
                    override fun onData(data: Double) {
                        view?.showTranchePercent(data)
                    }
                })
        )
    }

    private fun registerTopUp(registerModel: DepositTopUpRegisterModel) {
        addDisposable(
            registerDepositTopUpInteractor
                .registerDepositTopUp(registerModel)
                .subscribeWith(object : SecureBaseObserver<ApproveResultModel>(view!!) {
                    override fun onData(response: ApproveResultModel) {
                        // Combines the server's payment id and two-factor type with the current
                        // account and deposit and the amount that was registered, so the
                        // confirmation shows what was sent rather than the current field value.
                        val confirmModel = DepositTopUpConfirmParameterModel(
                            response.paymentsId,
                            response.twoFactorType!!,
                            view?.getDescription()!!,
                            selectedAccount?.friendlyName!!,
                            selectedAccount?.balance!!.availableBalance,
                            selectedAccount?.balance!!.currency,
                            deposit!!.name,
                            deposit!!.balance,
                            deposit!!.currency,
                            registerModel.amount
                        )
                        view?.showTopUpConfirm(confirmModel, calculatedCurrencyRate)
                    }
                })
        )
    }

    /**
     * After the first submit it clears the account and fields, reloads the primary account under
     * the current mode, and re-runs the checks that depend on it.
     */
    private fun reset() {
        if (submitted) {
            selectedAccount = null
            view?.clearFields()
            loadFavoriteAccount()
            checkCurrencyMatch()
            validateAmount()
            updateConfirmButton()
        }
    }

    private fun loadFavoriteAccount() {
        // The primary account is returned directly and may be null; an ineligible account only
        // shows the no-account state and leaves selectedAccount unchanged.
        getFavoriteAccountInteractor.getPrimaryAccount().let {
            if (it != null) {
                if (isAccountEligible(it)) {
                    this.selectedAccount = it
                    view?.clearAccount()
                    view?.showAccount(it)
                } else {
                    view?.showNoAccount()
                }
            } else {
                view?.showNoAccount()
            }
        }
    }

    /**
     * Both branches show the deposit currency; only the exchange branch requests a rate, and the
     * other also empties calculatedCurrencyRate and the displayed rate.
     */
    private fun updateCurrencyState(exchange: Boolean) {
        if (exchange) {
            view?.showCurrency(deposit!!.currency)
            loadExchangeRate()
        } else {
            view?.showCurrency(deposit!!.currency)
            setCalculatedCurrencyRate("")
            view?.clearCurrencyRate()
        }
    }

    /**
     * A rate is needed only for a top-up from a selected account whose currency differs from the
     * deposit's. For example, a USD deposit with a GEL account loads a rate. Standing orders never
     * load one, because eligibility already forces the currencies to be equal.
     */
    fun checkCurrencyMatch() {
        if (standingOrder) {
            updateCurrencyState(false)
        } else {
            if (selectedAccount == null) {
                updateCurrencyState(false)
            } else {
                if (deposit!!.currency == selectedAccount!!.currency) updateCurrencyState(false)
                else updateCurrencyState(true)
            }
        }
    }

    fun getDeposit(): DepositModel? {
        return deposit
    }

    fun isAccumulative(): Boolean {
        return accumulative
    }

    /**
     * Replaces the selection without an eligibility check, then refreshes the dependent state in
     * the same order as reset.
     */
    fun onAccountSelected(account: AccountModel) {
        view?.clearAccount()
        this.selectedAccount = account
        view?.showAccount(account)
        checkCurrencyMatch()
        validateAmount()
        updateConfirmButton()
    }

    fun updateSummary() {
        view?.showStandingOrderCurrency(standingOrder, deposit!!.currency)
    }

    fun validateAmount() {
        // Accumulative deposits accept a lower minimum amount
        if (view?.getAmount()!! >= (if (accumulative) 0.01 else 5.0)) {
            view?.setAmountError(false)
        } else view?.setAmountError(true)
    }

    /**
     * Works in two phases: the first call only loads data, and each later call builds a fresh
     * request from the current view values.
     */
    fun submit() {
        if (submitted) {
            if (standingOrder) {
                standingOrderRequest = buildStandingOrderRequest()
                // The second argument is the service code that isAccountEligible requires in
                // standing-order mode.
                view?.showStandingOrderConfirm(
                    standingOrderRequest,
                    "TRN_DEPO_ACCUMULATIVE_STORDER"
                )
            } else {
                topUpRegisterModel = buildTopUpRequest()
                registerTopUp(topUpRegisterModel)
            }
        } else {
            submitted = true
            reloadData()
        }
    }

    fun updateConfirmButton() {
        // Confirm needs an amount at the minimum, a non-blank description and a selected account;
        // submit only needs a description that differs from "", so a whitespace-only description
        // enables submit but not confirm.
        val amount = view?.getAmount()!!
        view?.setConfirmEnabled(
            amount >= (if (accumulative) 0.01 else 5.0) &&
                    view?.getDescription()?.isNotBlank() == true &&
                    selectedAccount != null
        )
        view?.setSubmitEnabled(view?.getDescription() != "")
    }

    fun onStandingOrderToggled(new_checked: Boolean) {
        // Only records the mode; accounts are re-checked against it when reset runs after the
        // first submit, or when the next primary account is loaded.
        setStandingOrder(new_checked)
        reset()
    }

    fun setCalculatedCurrencyRate(calculatedCurrencyRate: String) {
        this.calculatedCurrencyRate = calculatedCurrencyRate
    }

    override fun onFirstAttach() {
        // Loaded without a callback; if it is null, nothing is shown, accumulative stays false,
        // and later calls that dereference deposit throw.
        deposit = getDepositByIdInteractor.getDepositById(depositId.toLong())
        deposit?.let {
            view?.showDeposit(it)
            updateDepositInfo()
            updateStandingOrderViews()
            // A deposit counts as accumulative only when its type name equals one of these two
            // fixed display names.
            accumulative = it.typeName == "დაგროვებადი ანაბარი"
                    || it.typeName == "Accumulative deposit"
        }
    }
}
