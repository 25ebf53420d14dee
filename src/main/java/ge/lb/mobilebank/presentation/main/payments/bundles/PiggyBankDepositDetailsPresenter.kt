/*
 * Loads the accumulation service for one deposit and hands it to the view together with that
 * deposit. It also forwards button clicks as navigation calls carrying the constructor's
 * depositId. The first attach starts a load. The fragment calls findAccountByNumber while
 * rendering.
 */
package ge.lb.mobilebank.presentation.main.payments.bundles

import app.account.usecase.GetAllAccountsUseCase
import app.deposit.usecases.AccumulationServiceUseCase
import app.deposit.usecases.GetDepositById
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class PiggyBankDepositDetailsPresenter(
    private val depositId: Long,
    private val getAccumulationServiceInteractor: AccumulationServiceUseCase,
    private val getDepositByIdInteractor: GetDepositById,
    private val getAccountsInteractor: GetAllAccountsUseCase
) :
    BasePresenter<PiggyBankDepositDetailsView>() {

    /**
     * Holds the first service from the latest load; each reload overwrites it.
     */
    private var accumulationServiceModel: AccumulationServiceModel? = null

    /**
     * Returns the first GEL account whose number matches. An account with that number in another
     * currency counts as no match, and no match makes accountsGel[0] throw
     * IndexOutOfBoundsException.
     */
    fun findAccountByNumber(number: String): AccountModel {
        val accountsGel: MutableList<AccountModel> = mutableListOf()
        for (acc in getAccountsInteractor.getAllAccounts()) {
            if (acc.currency == "GEL" && acc.number.equals(number)) {
                accountsGel.add(acc)
            }
        }
        return accountsGel[0]
    }

    /**
     * Only the first service in the response is used, and an empty response throws at response[0].
     * The deposit is fetched inside onData, and if it is null the view is not updated.
     */
    fun loadAccumulationService(depositId: Long) {
        addDisposable(
            getAccumulationServiceInteractor
                .getAccumulationService(depositId.toInt())
                .subscribeWith(object : SecureBaseObserver<List<AccumulationServiceModel>>(view!!) {
                    override fun onData(response: List<AccumulationServiceModel>) {
                        accumulationServiceModel = response[0]
                        val depositModel = getDepositByIdInteractor.getDepositById(depositId)
                        if (depositModel != null) {
                            view?.showAccumulationService(accumulationServiceModel!!, depositModel)
                        }
                    }
                })
        )
    }

    fun onCreateDepositClicked() {
        // Uses the constructor id even after a reload with another id.
        view?.openCreateDeposit(depositId.toInt())
    }

    fun onDetailsClicked() {
        view?.openPiggyBankDetails(depositId.toInt())
    }

    override fun onFirstAttach() {
        loadAccumulationService(depositId)
    }
}
