/*
 * Builds a piggy bank registration request from the PiggyBankModel it is given, submits it through
 * the register use case and shows a success result. On first attach it shows the details and an
 * account list for each enabled method that is limited to chosen accounts. When the model needs a
 * new deposit, confirm must run before onConfirmClicked goes on; until then a click only asks the
 * view for the new-deposit prompt. Each click refills the shared methods list from the cashback,
 * fixed amount, rounding and automatic transaction flags, and toMethodAccounts also keeps the
 * mapped account lists in fields.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm

import app.deposit.usecases.RegisterPiggyBankDepositUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankDepositModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankMethodAccountModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankMethodModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankResponseModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankStandingOrderModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ConfirmPiggyBankDepositPresenter(
    private val piggyBankModel: PiggyBankModel,
    private val registerPiggyBankInteractor: RegisterPiggyBankDepositUseCase
) : BasePresenter<ConfirmPiggyBankDepositView>() {

    //region Attributes

    private var confirmed = false

    /**
     * Last value given to setProgressVisible.
     */
    private var progressVisible = false

    /**
     * The same list instance is passed as accumulationMethods in the request model, so it is
     * cleared and refilled in place rather than replaced.
     */
    private val methods = mutableListOf<RegisterPiggyBankMethodModel>()

    /**
     * Holds the accounts that toMethodAccounts last mapped for the fixed amount method, and is
     * replaced on each such call.
     */
    private var fixedAmountAccounts : List<RegisterPiggyBankMethodAccountModel> = arrayListOf()

    /**
     * Holds the accounts that toMethodAccounts last mapped for the rounding method.
     */
    private var roundingAccounts : List<RegisterPiggyBankMethodAccountModel> = arrayListOf()

    /**
     * Holds the accounts that toMethodAccounts last mapped for the automatic transaction method.
     */
    private var transactionAccounts : List<RegisterPiggyBankMethodAccountModel> = arrayListOf()

    //endregion

    //region Functions

    fun setProgressVisible(visible : Boolean) {
        // The stored flag goes to the view's setCashbackVisible; if no view is attached, the call
        // is skipped but the flag is still kept.
        progressVisible = visible
        view?.setCashbackVisible(progressVisible)
    }

    /**
     * Records the user's agreement to open a new deposit, which lets onConfirmClicked get past its
     * needsNewDeposit check, then tells the view.
     */
    fun confirm() {
        confirmed = true
        view?.onNewDepositConfirmed()
    }

    fun onConfirmClicked() {
        // A model that needs a new deposit is blocked until confirm has run; the view shows the
        // prompt instead and no request is sent.
        if (!confirmed && piggyBankModel.needsNewDeposit) {
            view?.showNewDepositRequired()

            return
        }

        // Methods are rebuilt on every click, so a second click sends each method once.
        methods.clear()
        if (piggyBankModel.hasCashback) {
            // Cashback is added with the positional values 1 and 0 and no accounts, rate, amount
            // or standing order.
            val newMethod = RegisterPiggyBankMethodModel(null, 1, 0, null, null, null, null, null)

            methods.add(newMethod)
        }

        if (piggyBankModel.hasFixedAmount) {
            // Fixed amount passes 2 and 1, its mapped accounts in the fifth slot and fixedAmount
            // in the seventh.
            val method = RegisterPiggyBankMethodModel(
                null,
                2,
                1,
                null,
                toMethodAccounts(
                    list = piggyBankModel.fixedAmountMethodAccounts,
                    type = "piggy_bank_fixed_amount"
                ),
                null,
                piggyBankModel.fixedAmount,
                null
            )

            methods.add(method)
        }

        if (piggyBankModel.hasRounding) {
            // Rounding passes 3 and 2, with roundingRate in the sixth slot and no amount.
            val method = RegisterPiggyBankMethodModel(
                null,
                3,
                2,
                null,
                toMethodAccounts(
                    list = piggyBankModel.roundingMethodAccounts,
                    type = "piggy_bank_rounding"
                ),
                piggyBankModel.roundingRate,
                null,
                null
            )

            methods.add(method)
        }

        if (piggyBankModel.hasAutomaticTransaction) {
            // The standing order carries transactionDay and startDate and is attached only to the
            // automatic transaction method, which passes 4 and 0 together with transactionAmount.
            val standingOrder = RegisterPiggyBankStandingOrderModel(
                null,
                piggyBankModel.transactionDay,
                null,
                null,
                piggyBankModel.startDate
            )

            val method = RegisterPiggyBankMethodModel(
                null,
                4,
                0,
                null,
                toMethodAccounts(
                    list = piggyBankModel.transactionMethodAccounts,
                    type = "piggy_bank_automatic_transaction"
                ),
                null,
                piggyBankModel.transactionAmount,
                standingOrder
            )

            methods.add(method)
        }

        // For an existing deposit the account id is sent, so account must be non-null or the !!
        // throws; for a new deposit the id is null and createNewAccount is true. The cashback flag
        // is sent only when cashback is on. amountToBeCollected is set only for exact targets:
        // isExactAmount true with amount 500.0 sends 500.0, while amount 0.0 sends null.
        val registerModel = RegisterPiggyBankDepositModel(
            null,
            depositId = if(piggyBankModel.needsNewDeposit) null else piggyBankModel.account!!.id,
            createNewAccount = piggyBankModel.needsNewDeposit,
            cancelOtherCashbackService = if(piggyBankModel.hasCashback) piggyBankModel.isCashbackExists else null,
            image = piggyBankModel.imageId,
            name = piggyBankModel.name,
            amountToBeCollected = if(piggyBankModel.isExactAmount && piggyBankModel.amount != 0.0) piggyBankModel.amount!! else null,
            accumulationMethods = methods
        )

        // The subscription is registered through addDisposable, and view!! requires an attached
        // view at click time. Only onData is overridden here; the other callbacks come from
        // SecureBaseObserver.
        addDisposable(registerPiggyBankInteractor.registerPiggyBankDeposit(registerModel).subscribeWith(object :
            SecureBaseObserver<RegisterPiggyBankResponseModel>(
                view!!
            ) {
            // The response content is not read; any successful response shows the same fixed
            // approve result with the piggy_bank_create_success key.
            override fun onData(data: RegisterPiggyBankResponseModel) {
                view?.showApproveResult(
                    ApproveResultModel(
                        "0",
                        "piggy_bank_create_success",
                        false,
                        ""
                    )
                )
            }
        }))
    }

    /**
     * Maps each account to its account and currency, stores the result in the field that matches
     * the type key and returns it; an unknown key returns an empty list and stores nothing.
     */
    private fun toMethodAccounts(list: List<PiggyBankAccountModel>, type: String): List<RegisterPiggyBankMethodAccountModel> {
        return when(type) {
            "piggy_bank_fixed_amount" -> {
                fixedAmountAccounts = list.map {
                    RegisterPiggyBankMethodAccountModel(
                        account = it.account,
                        currency = it.currency
                    )
                }.toMutableList()
                fixedAmountAccounts
            }
            "piggy_bank_automatic_transaction" -> {
                transactionAccounts = list.map {
                    RegisterPiggyBankMethodAccountModel(
                        account = it.account,
                        currency = it.currency
                    )
                }.toMutableList()
                transactionAccounts
            }
            "piggy_bank_rounding" -> {
                roundingAccounts = list.map {
                    RegisterPiggyBankMethodAccountModel(
                        account = it.account,
                        currency = it.currency
                    )
                }.toMutableList()
                roundingAccounts
            }
            else -> arrayListOf()
        }
    }

    //endregion

    //region Lifecycle

    override fun onFirstAttach() {
        // Details and the loaded state are shown first. After that, an account list is shown only
        // for each enabled method that is not set to use all accounts, tagged with the same type
        // key that toMethodAccounts uses.
        view?.showPiggyBankDetails(piggyBankModel)

        view?.showAccountsLoaded()

        // For example, fixed amount enabled with isFixedAmountAllAccounts true shows no fixed
        // amount list.
        if(piggyBankModel.hasFixedAmount && !piggyBankModel.isFixedAmountAllAccounts) {
            view?.showAccounts(piggyBankModel.fixedAmountMethodAccounts, "piggy_bank_fixed_amount")
        }

        if(piggyBankModel.hasRounding && !piggyBankModel.isRoundingAllAccounts) {
            view?.showAccounts(piggyBankModel.roundingMethodAccounts, "piggy_bank_rounding")
        }

        if(piggyBankModel.hasAutomaticTransaction && !piggyBankModel.isTransactionAllAccounts) {
            view?.showAccounts(piggyBankModel.transactionMethodAccounts, "piggy_bank_automatic_transaction")
        }
    }

    //endregion
}
