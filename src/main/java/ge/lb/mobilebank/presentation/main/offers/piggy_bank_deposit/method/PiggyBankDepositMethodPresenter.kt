/*
 * Drives the view where a piggy-bank deposit's save-up method is set up: a fixed amount, a
 * rounding rate or a transaction day, plus the accounts the method draws from. onFirstAttach picks
 * a branch from piggyBankModel.saveUpMethod and fills that option list with a preselected
 * position. It then restores the account selection through loadAccounts, either from an existing
 * accumulation service or from account ids stored on the piggy bank model. The view reports user
 * choices back through the setter and refresh methods. Each of those methods, like loadAccounts,
 * ends in updateConfirmEnabled, which recomputes whether confirm is allowed.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method

import app.account.usecase.GetStoredAccountsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankMethodAccountModel
import java.util.ArrayList
import java.util.Calendar

/**
 * When editMode is set and accumulationServiceModel.id is non-zero, the stored service's values
 * preselect the options instead of the piggy bank's defaults.
 */
class PiggyBankDepositMethodPresenter(
    private val piggyBankModel: PiggyBankModel,
    private val accumulationServiceModel: AccumulationServiceModel,
    private val editMode: Boolean,
    private val getAccountsInteractor: GetStoredAccountsUseCase,
) : BasePresenter<PiggyBankDepositMethodView>() {

    /**
     * Stored accounts in GEL that offer the ACCUMULATION_SERVICE_REGISTER service. This is
     * assigned only in loadAccounts, so it must not be read before loadAccounts runs.
     */
    private lateinit var accounts: List<AccountModel>
    /**
     * Assigned only by the matching populate method, so only the list for the save-up method
     * handled in onFirstAttach ever exists.
     */
    private lateinit var fixedAmountsList: MutableList<Double>
    private lateinit var roundingRatesList: MutableList<Int>
    private lateinit var transactionDaysList: MutableList<Int>
    /**
     * Replaced with a fresh list on every loadAccounts call. While it is empty, confirm stays
     * disabled for every method.
     */
    private var selectedAccounts: MutableList<PiggyBankAccountModel> = mutableListOf()

    /**
     * -1 means nothing is chosen, and updateConfirmEnabled treats -1 as incomplete for the
     * fixed-amount and rounding methods.
     */
    private var selectedAmountIndex: Int = -1
    private var selectedRoundingIndex: Int = -1
    private var selectedTransactionDayIndex: Int = -1
    /**
     * Set by refreshStandingOrderFlag. updateConfirmEnabled asks the view for the standing order
     * id directly rather than reading this.
     */
    private var hasStandingOrder: Boolean = false
    /**
     * Set by refreshTransactionAmountFlag and required before confirm is enabled under the
     * automatic-transaction method.
     */
    private var hasTransactionAmount: Boolean = false


    // The selected position passed to the view is the 1-based position in the list, or -1 when nothing matches
    private fun populateFixedAmounts(selectedAmount: Double) {
        fixedAmountsList = mutableListOf()
        var currentIndex: Int = -1
        var currentAmount: Double = 0.0
        // Ten steps of 0.5 give 0.5 through 5.0. Halves are exact in binary floating point, so
        // equality holds for them: a selectedAmount of 1.5 matches on the third add and passes 3,
        // while 1.25 passes -1.
        for (i in 0 until 10) {
            currentAmount += 0.5
            fixedAmountsList.add(currentAmount)
            if (currentAmount == selectedAmount) {
                currentIndex = fixedAmountsList.size
            }
        }
        view?.showFixedAmounts(fixedAmountsList, currentIndex)

    }

    /**
     * Offers rates 1 to 5, where value and 1-based position coincide. A selectedRate of 3 passes
     * 3, while 0 or 6 passes -1.
     */
    private fun populateRoundingRates(selectedRate: Int) {
        roundingRatesList = mutableListOf()
        var currentIndex: Int = -1
        var currentRate: Int = 0
        for (i in 0 until 5) {
            currentRate++
            roundingRatesList.add(currentRate)
            if (currentRate == selectedRate) {
                currentIndex = roundingRatesList.size
            }
        }
        view?.showRoundingRates(roundingRatesList, currentIndex)
    }

    /**
     * Offers days 1 to 28. A stored day of 29, 30 or 31 finds no match, so the view receives -1.
     */
    private fun populateTransactionDays(selectedRate: Int) {
        transactionDaysList = mutableListOf()
        var currentIndex: Int = -1
        var currentRate: Int = 0
        for (i in 0 until 28) {
            currentRate++
            transactionDaysList.add(currentRate)
            if (currentRate == selectedRate) {
                currentIndex = transactionDaysList.size
            }
        }
        view?.showTransactionDays(transactionDaysList, currentIndex)
    }

    /**
     * Pushes the recomputed confirm state to the view, and does nothing while no view is attached.
     */
    private fun updateConfirmEnabled() {

        val view = view ?: return

        val saveUpMethodType = piggyBankModel.saveUpMethod

        var enableConfirm = true

        // With no accounts, confirm is off for every method. Otherwise each known method checks
        // its own required input, and an unrecognised method stays enabled.
        if (selectedAccounts.isEmpty()) {
            enableConfirm = false
        } else {
            if (saveUpMethodType == "piggy_bank_fixed_amount") {
                if (selectedAmountIndex == -1) {
                    enableConfirm = false
                }
            } else if (saveUpMethodType == "piggy_bank_rounding") {
                if (selectedRoundingIndex == -1) {
                    enableConfirm = false
                }
            } else if (saveUpMethodType == "piggy_bank_automatic_transaction") {
                if (!hasTransactionAmount) {
                    enableConfirm = false
                } else if (view.getStandingOrderId() == null) {
                    enableConfirm = false
                }
            }
        }

        view.setConfirmEnabled(enableConfirm)

    }

    /**
     * A non-empty accountIdList names accounts by id: an id of 0 is skipped, and a 0 in first
     * place marks all accounts as selected. An empty list instead takes the accounts registered on
     * the existing service's first method of the current save-up type.
     */
    fun loadAccounts(accountIdList: ArrayList<Int?>) {

        // Only GEL accounts that allow registering the accumulation service
        accounts = getAccountsInteractor.getStoredAccounts().filter {

            val hasRegisterService = it.accountServices.any { service ->
                service.code == "ACCUMULATION_SERVICE_REGISTER"
            }

            hasRegisterService && it.currency == "GEL"

        }
        selectedAccounts = mutableListOf()

        var isAllSelected: Boolean

        if (accountIdList.isNotEmpty()) {
            for (id in accountIdList) {
                if (id == 0) {
                    continue
                } else {
                    val selectedAccount = accounts.filter {
                        it.id == id
                    }[0]
                    selectedAccounts.add(
                        PiggyBankAccountModel(
                            id = selectedAccount.id,
                            account = selectedAccount.number,
                            currency = selectedAccount.currency,
                            iban = selectedAccount.iban,
                            friendlyName = selectedAccount.friendlyName
                        )
                    )
                }
            }

            view?.let {
                // For the names, all counts as selected when the id count equals the eligible
                // count or the first id is 0. For example, ids [0] with three eligible accounts
                // gives true.
                isAllSelected = accountIdList.size == accounts.size || accountIdList[0] == 0
                it.showAccountNames(
                    isAllSelected,
                    if (accountIdList.isEmpty()) listOf() else selectedAccounts.map { piggyBankAccountModel ->  piggyBankAccountModel.friendlyName}
                )
            }
            // Only a leading 0 counts as all here. So ids [5, 7] covering both of two eligible
            // accounts show as all in the names but not in this list.
            view?.showSelectedAccounts(
                isAllSelected = accountIdList[0] != null && accountIdList[0] == 0,
                accounts = selectedAccounts
            )
        } else {

            // Only the first accumulation method of the matching type is consulted, and its
            // accounts must be non-null. An unrecognised save-up method yields no accounts.
            val registerMethods: List<RegisterPiggyBankMethodAccountModel> = when (piggyBankModel.saveUpMethod) {
                "piggy_bank_fixed_amount" ->
                    if (accumulationServiceModel.fixedAmountAccumulationMethods.isEmpty()) listOf()
                    else accumulationServiceModel.fixedAmountAccumulationMethods[0].accounts!!
                "piggy_bank_rounding" ->
                    if (accumulationServiceModel.roundingAccumulationMethods.isEmpty()) listOf()
                    else accumulationServiceModel.roundingAccumulationMethods[0].accounts!!
                "piggy_bank_automatic_transaction" ->
                    if (accumulationServiceModel.standingOrderAccumulationMethods.isEmpty()) listOf()
                    else accumulationServiceModel.standingOrderAccumulationMethods[0].accounts!!

                else -> listOf()
            }

            registerMethods.forEach { registerMethod ->

                val selectedAccount = accounts.firstOrNull { it.number == registerMethod.account } ?: return@forEach

                selectedAccounts.add(
                    PiggyBankAccountModel(
                        id = selectedAccount.id,
                        account = selectedAccount.number,
                        currency = selectedAccount.currency,
                        iban = selectedAccount.iban,
                        friendlyName = selectedAccount.friendlyName
                    )
                )

            }

            // Counts the registered accounts still eligible against eligible accounts, so duplicate
            // entries could also reach equality.
            isAllSelected = selectedAccounts.size == accounts.size

            // Reports the derived ids back to the view as its current selection.
            view?.setAccountsSelected(
                isAllSelected,
                selectedAccounts.map { it.id }
            )

            view?.showAccountNames(
                isAllSelected, if (registerMethods.isEmpty()) listOf() else selectedAccounts.map { piggyBankAccountModel ->  piggyBankAccountModel.friendlyName}
            )

            view?.showSelectedAccounts(isAllSelected, selectedAccounts)

        }

        // Runs after either branch, so the confirm state follows the rebuilt selection.
        updateConfirmEnabled()

    }

    fun onSelectAccountsClick() {
        view?.showAccountPicker()
    }

    fun onSelectDateClick() {
        view?.showDatePicker()
    }

    /**
     * index is a position reported by the view. Passing -1 clears the choice and disables confirm
     * for the fixed-amount method.
     */
    fun setSelectedAmountIndex(index: Int) {
        selectedAmountIndex = index
        updateConfirmEnabled()
    }

    fun setSelectedRoundingIndex(index: Int) {
        selectedRoundingIndex = index
        updateConfirmEnabled()
    }

    fun refreshStandingOrderFlag() {

        // With no view attached, the flag becomes false.
        hasStandingOrder = view?.getStandingOrderId() != null

        updateConfirmEnabled()

    }

    fun refreshTransactionAmountFlag() {

        // With no view attached, the comparison is null != 0.0, so the flag becomes true. A
        // reported amount of exactly 0.0 is the only value that clears it.
        hasTransactionAmount = view?.getTransactionAmount() != 0.0

        updateConfirmEnabled()

    }

    /**
     * Shows the piggy bank, fills the options for its save-up method and then restores the account
     * selection. Throws IllegalArgumentException for an unrecognised save-up method.
     */
    override fun onFirstAttach() {

        view?.showPiggyBank(piggyBankModel)

        val selectedAccountsIdList = ArrayList<Int?>()

        when (piggyBankModel.saveUpMethod) {

            "piggy_bank_fixed_amount" -> {
                // An existing service in edit mode preselects its first fixed-amount method's
                // amount, which must be non-null. Otherwise the piggy bank's own fixedAmount is
                // used.
                val selectedAmount: Double = if (accumulationServiceModel.id != 0 && editMode) {
                    accumulationServiceModel.fixedAmountAccumulationMethods[0].amount!!
                } else {
                    piggyBankModel.fixedAmount
                }
                populateFixedAmounts(selectedAmount)
                // Account ids from the piggy bank are collected only when no service exists yet.
                // An existing service's accounts come from loadAccounts with an empty list
                // instead.
                if (accumulationServiceModel.id == 0 && piggyBankModel.fixedAmountMethodAccounts.isNotEmpty()) {
                    selectedAccountsIdList.addAll(
                        piggyBankModel.fixedAmountMethodAccounts.map { accountModel ->
                            accountModel.id
                        }
                    )
                }
            }

            "piggy_bank_rounding" -> {
                val selectedRate: Int = if (accumulationServiceModel.id != 0 && editMode) {
                    accumulationServiceModel.roundingAccumulationMethods[0].amountMultiplicity!!
                } else {
                    piggyBankModel.roundingRate
                }
                populateRoundingRates(selectedRate)
                if (accumulationServiceModel.id == 0 && piggyBankModel.roundingMethodAccounts.isNotEmpty()) {
                    selectedAccountsIdList.addAll(
                        piggyBankModel.roundingMethodAccounts.map { accountModel ->
                            accountModel.id
                        }
                    )
                }
            }

            "piggy_bank_automatic_transaction" -> {
                val selectedTransactionDay: Int = if (accumulationServiceModel.id != 0 && editMode) {
                    // Requires the first standing-order method to carry a standing order, whose
                    // transfer day is preselected.
                    accumulationServiceModel.standingOrderAccumulationMethods[0].standingOrder!!.transferDay
                } else {
                    piggyBankModel.transactionDay
                }
                populateTransactionDays(selectedTransactionDay)
                // A positive stored amount also restores the start date, held in seconds and
                // multiplied by 1000 into Calendar milliseconds, with isFixed passed as true.
                if (piggyBankModel.transactionAmount > 0) {
                    view?.setTransactionAmount(piggyBankModel.transactionAmount)
                    val startDate = Calendar.getInstance()
                    startDate.timeInMillis = piggyBankModel.startDate * 1000
                    view?.setStartDate(startDate, true)
                }
                if (accumulationServiceModel.id == 0 && piggyBankModel.transactionMethodAccounts.isNotEmpty()) {
                    selectedAccountsIdList.addAll(
                        piggyBankModel.transactionMethodAccounts.map { accountModel ->
                            accountModel.id
                        }
                    )
                }
            }

            else -> throw java.lang.IllegalArgumentException("wrong value accrualPeriod")

        }

        // With an existing service, accounts are rebuilt from its registered methods. In edit mode
        // an automatic transaction then overrides any amount and start date set above with the
        // standing order's own.
        if (accumulationServiceModel.id != 0) {
            loadAccounts(arrayListOf())
            if (piggyBankModel.saveUpMethod == "piggy_bank_automatic_transaction" && editMode) {
                val amount = accumulationServiceModel.standingOrderAccumulationMethods[0].amount
                view?.setTransactionAmount(amount!!)
                val startDate = Calendar.getInstance()
                startDate.timeInMillis =
                    accumulationServiceModel.standingOrderAccumulationMethods[0].standingOrder!!.startDate * 1000
                view?.setStartDate(startDate, true)
            }
            view?.setProgressVisible(true)
        } else {
            // For a new service, the view first receives the stored all-accounts flag for the
            // active method, and then loadAccounts maps the ids to accounts.
            if (selectedAccountsIdList.isNotEmpty()) {
                view?.setAccountsSelected(
                    if (piggyBankModel.saveUpMethod == "piggy_bank_fixed_amount") {
                        piggyBankModel.isFixedAmountAllAccounts
                    } else if (piggyBankModel.saveUpMethod == "piggy_bank_rounding") {
                        piggyBankModel.isRoundingAllAccounts
                    } else if (piggyBankModel.saveUpMethod == "piggy_bank_automatic_transaction") {
                        piggyBankModel.isTransactionAllAccounts
                    } else {
                        false
                    },
                    selectedAccountsIdList
                )
                loadAccounts(selectedAccountsIdList)
            }
        }


    }
}
