/*
 * Drives the screen for creating or editing a piggy-bank deposit and its save-up methods
 * (cashback, fixed amount, rounding, standing order). On first attach it loads the stored
 * accumulation service for depositId, then tells the view which methods are already active. Method
 * taps either open that method's editor or, for cashback, first check whether a cashback service
 * already exists on the deposit account. On save it builds one request from the view's model,
 * filling blank fields from the loaded service, and after success reads the deposits stream to
 * finish with the saved product. accumulationService is null until the load succeeds, and every
 * later step reads it with !!, so the load has to finish first.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details

import app.deposit.usecases.AccumulationServiceUseCase
import app.deposit.usecases.CheckCashbackExists
import app.deposit.usecases.GetDepositsStream
import app.deposit.usecases.UpdatePiggyBankDepositUseCase
import app.repository.factory.ProductCalculationUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.CashbackExistsModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankDepositModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankMethodAccountModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankMethodModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankResponseModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankStandingOrderModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * depositId 0 means a new piggy bank; any other value is edit mode, where the account number and
 * currency come from the loaded service instead of the view's model.
 */
class PiggyBankDepositDetailsPresenter(
    private val depositId: Int,
    private val piggyBankModel: PiggyBankModel,
    private val checkCashbackExistsInteractor: CheckCashbackExists,
    private val getAccumulationServiceInteractor: AccumulationServiceUseCase,
    private val updatePiggyBankInteractor: UpdatePiggyBankDepositUseCase,
    private val getDepositsInteractor: GetDepositsStream,
    private val getProductPositionInteractor: ProductCalculationUseCase
) : BasePresenter<PiggyBankDepositView>() {

    /**
     * Set only from the first element of the load response; any method that dereferences it needs
     * that response to have arrived.
     */
    private var accumulationService: AccumulationServiceModel? = null
    /**
     * Set by the cashback check and sent as cancelOtherCashbackService, so a later save cancels
     * the other cashback service only after this flag has been set true.
     */
    private var cashbackExists = false
    private val methods = mutableListOf<RegisterPiggyBankMethodModel>()
    /**
     * Caches of the last account lists built for each method, written only by buildMethodAccounts.
     */
    private var fixedAmountAccounts = listOf<RegisterPiggyBankMethodAccountModel>()
    private var roundingAccounts = listOf<RegisterPiggyBankMethodAccountModel>()
    private var standingOrderAccounts = listOf<RegisterPiggyBankMethodAccountModel>()

    override fun onFirstAttach() {
        // Edit mode is set before the asynchronous load starts, so the view switches mode before
        // any method is marked.
        if (depositId != 0) view?.setEditMode(true)
        handleAccumulationResponseSetup()
        // Runs right after subscribing, so the view usually gets the model before the service
        // response arrives.
        view?.setPiggyBankModel(piggyBankModel)
    }

    //handle response
    private fun handleAccumulationResponseSetup() {
        addDisposable(getAccumulationServiceInteractor.getAccumulationService(depositId)
            .subscribeWith(object : SecureBaseObserver<List<AccumulationServiceModel>>(view!!, false) {
                override fun onData(response: List<AccumulationServiceModel>) {
                    // Only the first service in the list is kept; later elements are ignored.
                    accumulationService = response[0]
                    // Each method type already present on the stored service is marked on the view
                    // with its key and false, so a service holding rounding and standing-order
                    // methods marks exactly those two.
                    if (accumulationService!!.cashbackAccumulationMethods.isNotEmpty()) view?.applySaveUpMethod(
                        "piggy_bank_cashback",
                        false
                    )
                    if (accumulationService!!.fixedAmountAccumulationMethods.isNotEmpty()) view?.applySaveUpMethod(
                        "piggy_bank_fixed_amount",
                        false
                    )
                    if (accumulationService!!.roundingAccumulationMethods.isNotEmpty()) view?.applySaveUpMethod(
                        "piggy_bank_rounding",
                        false
                    )
                    if (accumulationService!!.standingOrderAccumulationMethods.isNotEmpty()) view?.applySaveUpMethod(
                        "piggy_bank_automatic_transaction",
                        false
                    )
                    // Called once after all four checks, so the label can reflect the marked
                    // methods.
                    view?.setSaveButtonLabel()
                }
            }))
    }

    fun onCloseClicked() {
        view?.submitPiggyBank()
    }

    //when method is clicked
    fun onMethodClicked(saveUpMethod: String) {
        // The view's current model supplies the account for a new piggy bank; in edit mode it is
        // read but only its null check matters.
        val selectedAccount: PiggyBankModel? = view?.getPiggyBankModel()
        val selectedAccountNumber =
            if (depositId != 0) accumulationService!!.depositAccount
            else selectedAccount?.account?.number
        val selectedAccountCurrency = if (depositId != 0) accumulationService!!.depositCurrency
        else selectedAccount?.account?.currency

        // Cashback is the only method that is not opened directly; its check result decides
        // whether it is applied.
        if (saveUpMethod == "piggy_bank_cashback") {
            // Without a model from the view the tap is dropped and no check is made.
            if (selectedAccount == null) return
            // toString turns a null number or currency into the text null rather than failing
            // here.
            addDisposable(checkCashbackExistsInteractor.checkCashbackExists(
                selectedAccountNumber.toString(),
                selectedAccountCurrency.toString()
            )
                .subscribeWith(object : SecureBaseObserver<List<CashbackExistsModel>>(view!!, false) {
                    override fun onData(response: List<CashbackExistsModel>) {
                        // A non-empty result means a cashback service already exists: the first
                        // entry is shown in a dialog and the flag becomes true. An empty result
                        // applies cashback right away and clears the flag.
                        cashbackExists =
                            if (response.isNotEmpty()) {
                                view?.showCashbackExistsDialog(response[0])
                                true
                            } else {
                                view?.applySaveUpMethod(saveUpMethod, false)
                                false
                            }
                    }

                    // The base handler runs first; then only one error type is treated as no
                    // existing cashback.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Throwable.toString returns just the class name only when the message is
                        // null, otherwise it appends ": message", so this matches only a
                        // message-less exception of that class.
                        if (e.toString() == "ge.lb.mobilebank.presentation.helper.NoContentException") {
                            cashbackExists = false
                            view?.applySaveUpMethod(saveUpMethod, false)
                        }
                    }

                }))
            // Returning here keeps the editor for cashback from opening.
            return
        }
        view?.openSaveUpMethod(saveUpMethod)
    }

    fun setLoadingVisible(visible:Boolean) {
        // The flag is passed through unchanged as the save button's enabled state.
        view?.setSaveButtonEnabled(visible)
    }

    /**
     * Converts each selected account to a request account with the same account and currency, in
     * the same order, and caches the result in the field for that method. Three accounts give
     * three entries. An unmatched key such as piggy_bank_cashback returns an empty list and leaves
     * every cache untouched.
     */
    private fun buildMethodAccounts(
        accounts: List<PiggyBankAccountModel>,
        method: String
    ): List<RegisterPiggyBankMethodAccountModel> {
        when (method) {
            "piggy_bank_rounding" -> {
                roundingAccounts =
                    accounts.map { RegisterPiggyBankMethodAccountModel(it.account, it.currency) }
                        .toList()
                return roundingAccounts
            }
            "piggy_bank_fixed_amount" -> {
                fixedAmountAccounts =
                    accounts.map { RegisterPiggyBankMethodAccountModel(it.account, it.currency) }
                        .toList()
                return fixedAmountAccounts
            }
            "piggy_bank_automatic_transaction" -> {
                standingOrderAccounts =
                    accounts.map { RegisterPiggyBankMethodAccountModel(it.account, it.currency) }
                        .toList()
                return standingOrderAccounts
            }
        }

        return listOf()
    }

    /**
     * Needs the load to have completed, because the field is read with !!.
     */
    fun getAccumulationService(): AccumulationServiceModel = accumulationService!!

    //call update function
    fun updatePiggyBankDeposit(piggyBankModel: PiggyBankModel) {
        // The same list object is passed into the request below, so clearing it here also clears
        // what a previous request held.
        methods.clear()
        //add cashback to list
        if (piggyBankModel.hasCashback)
            // methods is a field that is cleared at the start of each call to
            // updatePiggyBankDeposit, so only this call's methods are sent.
            methods.add(
                RegisterPiggyBankMethodModel(
                    id = if (accumulationService!!.cashbackAccumulationMethods.isNotEmpty()) accumulationService!!.cashbackAccumulationMethods[0].id else null,
                    typeId = 1,
                    accounts = null,
                    amount = null,
                    activationDate = if (accumulationService!!.cashbackAccumulationMethods.isNotEmpty()) accumulationService!!.cashbackAccumulationMethods[0].activationDate else null,
                    standingOrder = null,
                    amountMultiplicity = null,
                    unitType = 0
                )
            )

        //add fixed amount to list if is selected
        if (piggyBankModel.hasFixedAmount)
            // Blank fields fall back to the stored first fixed-amount method: a fixedAmount of 0.0
            // sends the stored amount, while 50.0 sends 50.0, and an empty account list sends the
            // stored accounts. Those fallbacks read element 0, so they need a stored fixed-amount
            // method.
            methods.add(
                RegisterPiggyBankMethodModel(
                    id = if (accumulationService!!.fixedAmountAccumulationMethods.isNotEmpty()) accumulationService!!.fixedAmountAccumulationMethods[0].id else null,
                    typeId = 2,
                    accounts = if (piggyBankModel.fixedAmountMethodAccounts.isEmpty()) accumulationService!!.fixedAmountAccumulationMethods[0].accounts else buildMethodAccounts(
                        piggyBankModel.fixedAmountMethodAccounts,
                        "piggy_bank_fixed_amount"
                    ),
                    amountMultiplicity = null,
                    amount =
                    if (piggyBankModel.fixedAmount == 0.0) accumulationService!!.fixedAmountAccumulationMethods[0].amount
                    else piggyBankModel.fixedAmount,
                    activationDate = if (accumulationService!!.fixedAmountAccumulationMethods.isNotEmpty()) accumulationService!!.fixedAmountAccumulationMethods[0].activationDate else null,
                    standingOrder = null,
                    unitType = 1
                )
            )

        //add rounding to list if is selected
        if (piggyBankModel.hasRounding)
            // A roundingRate of 0 sends the stored amountMultiplicity, any other rate is sent as
            // is, and an empty account list sends the stored rounding accounts, again read from
            // element 0.
            methods.add(
                RegisterPiggyBankMethodModel(
                    id = if (accumulationService!!.roundingAccumulationMethods.isNotEmpty()) accumulationService!!.roundingAccumulationMethods[0].id else null,
                    typeId = 3,
                    accounts = if (piggyBankModel.roundingMethodAccounts.isEmpty()) accumulationService!!.roundingAccumulationMethods[0].accounts else buildMethodAccounts(
                        piggyBankModel.roundingMethodAccounts,
                        "piggy_bank_rounding"
                    ),
                    amountMultiplicity =
                    if (piggyBankModel.roundingRate == 0) accumulationService!!.roundingAccumulationMethods[0].amountMultiplicity
                    else piggyBankModel.roundingRate,
                    amount = null,
                    activationDate = if (accumulationService!!.roundingAccumulationMethods.isNotEmpty()) accumulationService!!.roundingAccumulationMethods[0].activationDate else null,
                    standingOrder = null,
                    unitType = 2
                )
            )

        //add standing order to list if is selected
        if (piggyBankModel.hasAutomaticTransaction)
            // Amount, transfer day and start date take the view's value unless it is 0.0, 0 or 0L,
            // in which case the stored first standing order supplies it. transferDate,
            // transferRetries and closeDate always come from the stored order when one exists, and
            // otherwise stay null.
            methods.add(
                RegisterPiggyBankMethodModel(
                    id = if (accumulationService!!.standingOrderAccumulationMethods.isNotEmpty()) accumulationService!!.standingOrderAccumulationMethods[0].id else null,
                    typeId = 4,
                    accounts = if (piggyBankModel.transactionMethodAccounts.isEmpty()) accumulationService!!.standingOrderAccumulationMethods[0].accounts else buildMethodAccounts(
                        piggyBankModel.transactionMethodAccounts,
                        "piggy_bank_automatic_transaction"
                    ),
                    amountMultiplicity = null,
                    amount =
                    if (piggyBankModel.transactionAmount == 0.0) accumulationService!!.standingOrderAccumulationMethods[0].amount
                    else piggyBankModel.transactionAmount,
                    activationDate = if (accumulationService!!.standingOrderAccumulationMethods.isNotEmpty()) accumulationService!!.standingOrderAccumulationMethods[0].activationDate else null,
                    standingOrder = RegisterPiggyBankStandingOrderModel(
                        transferDate = if (accumulationService!!.standingOrderAccumulationMethods.isNotEmpty()) accumulationService!!.standingOrderAccumulationMethods[0].standingOrder!!.transferDate else null,
                        transferDay =
                        if (piggyBankModel.transactionDay == 0) accumulationService!!.standingOrderAccumulationMethods[0].standingOrder!!.transferDay
                        else piggyBankModel.transactionDay,
                        transferRetries = if (accumulationService!!.standingOrderAccumulationMethods.isNotEmpty()) accumulationService!!.standingOrderAccumulationMethods[0].standingOrder!!.transferRetries else null,
                        closeDate = if (accumulationService!!.standingOrderAccumulationMethods.isNotEmpty()) accumulationService!!.standingOrderAccumulationMethods[0].standingOrder!!.closeDate else null,
                        startDate =
                        if (piggyBankModel.startDate == 0L) accumulationService!!.standingOrderAccumulationMethods[0].standingOrder!!.startDate
                        else piggyBankModel.startDate
                    ),
                    unitType = 0
                )
            )

        //call update method
        addDisposable(updatePiggyBankInteractor.updatePiggyBankDeposit(
            RegisterPiggyBankDepositModel(
                id = accumulationService!!.id,
                depositId = accumulationService!!.depositId,
                createNewAccount = false,
                cancelOtherCashbackService = cashbackExists,
                image =
                if (piggyBankModel.imageId == "") accumulationService!!.image
                else piggyBankModel.imageId,
                name =
                if (piggyBankModel.name == "") accumulationService!!.name
                else piggyBankModel.name,
                amountToBeCollected =
                if (piggyBankModel.name == "") {
                    // Which amount is sent depends on whether the name is blank. With a blank name
                    // a stored 0.0 becomes null. With a name set, an amount of 0.0 becomes null
                    // and 200.0 stays 200.0.
                    if (accumulationService!!.amountToBeCollected == 0.0) null
                    else accumulationService!!.amountToBeCollected
                } else
                    if (piggyBankModel.amount == 0.0) null else piggyBankModel.amount,
                accumulationMethods = methods
            )
        )
            .subscribeWith(object :
                SecureBaseObserver<RegisterPiggyBankResponseModel>(view!!, false) {
                // Only a successful update reaches the deposits stream; each non-empty emission
                // repeats both calls below, and an empty list is ignored.
                override fun onData(response: RegisterPiggyBankResponseModel) {
                    addDisposable(getDepositsInteractor.getDepositsStream()
                        .subscribe { depositsList ->
                            if (depositsList.isNotEmpty()) {
                                // indexOfFirst gives -1 when no deposit has this id, and that
                                // value is passed on unchanged.
                                val index = depositsList.indexOfFirst { it.id == depositId.toLong() }
                                // Called before finishing, with the found index and the fixed
                                // argument 3.
                                getProductPositionInteractor.calculate(index, 3)
                                view?.finishWithProduct(depositId.toLong())
                            }
                        })
                }
            }))
    }
}
