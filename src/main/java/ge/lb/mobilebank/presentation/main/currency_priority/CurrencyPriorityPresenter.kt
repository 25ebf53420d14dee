/*
 * Loads the accounts for one IBAN, shows them as pairs of number and currency rows, and on confirm
 * sends the currency order to the server. onFirstAttach builds the shared accounts list and
 * onConfirmClicked reads it, so attaching must happen first. A successful request shows a success
 * result, and an error shows a failure result with "-1" in place of the IBAN. In onComplete, the
 * saved ordering entry for this IBAN is rewritten to carry the new top currency and is sent on
 * with ChangeSettingsObserver.
 */
package ge.lb.mobilebank.presentation.main.currency_priority

import android.annotation.SuppressLint
import app.runtime.RuntimeDataProvider
import app.account.usecase.GetAccountsByIbanUseCase
import app.account.usecase.SetAccountCurrencyPrioritiesUseCase
import app.user.interactor.ChangeOrderingInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.account.AccountCurrencyPrioritiesRequest
import ge.lb.mobilebank.data.models.network.account.OrderedCurrency
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.ResponseObserver

class CurrencyPriorityPresenter(
    private val accountIban: String,
    private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
    private val setAccountCurrencyPrioritiesInteractor: SetAccountCurrencyPrioritiesUseCase,
    private val changeUserSettingsOrderingsInteractor: ChangeOrderingInteractor,
    private val localDataProvider: RuntimeDataProvider
) : BasePresenter<CurrencyPriorityView>() {

    fun setLoading(loading: Boolean) {
        view?.showLoading(loading)
    }

    /**
     * Doubled list: index 2k is account k's number row and 2k+1 is its currency row. onFirstAttach
     * replaces it and onConfirmClicked filters it.
     */
    private var accounts = ArrayList<AccountModel>()

    override fun onFirstAttach() {
        accounts = ArrayList(getAccountsByIbanInteractor.getAccountsByIban(accountIban))
        // Zipping the list with a copy pairs each account with itself, so [A,B] becomes
        // [[A,A],[B,B]] and then [A,A,B,B] after flatten.
        val emptyAccounts = ArrayList<AccountModel>()
        emptyAccounts.addAll(accounts)
        // Each account is listed twice: once for its number row and once for its currency row
        accounts = ArrayList(accounts.zip(emptyAccounts) { first, second -> listOf(first, second) }.flatten())
        view?.showAccounts(accounts)
    }

    fun onConfirmClicked() {
        // Keeps only the odd indices, which are the currency rows, so [A,A,B,B] becomes [A,B].
        val accountsModified = accounts.filterIndexed { index, it -> index%2 == 1 }
        // Priority is the position among the currency rows, counted from 0: [A,B] gives
        // OrderedCurrency(0, A.currency) and OrderedCurrency(1, B.currency).
        val orderedCurrencies = ArrayList(accountsModified.mapIndexed{index, account-> OrderedCurrency(index, account.currency) })
        val model = AccountCurrencyPrioritiesRequest(accountIban, orderedCurrencies)

        // view!! is evaluated when confirm is clicked, so a detached view throws at that point.
        addDisposable(
            setAccountCurrencyPrioritiesInteractor.setAccountCurrencyPriorities(model).subscribeWith(
                object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        view?.showApproveResult(
                            ApproveResultModel(
                                accountIban,
                                "currency_priority_success",
                                false,
                                ""
                            )
                        )
                    }

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                        view?.showApproveResult(
                            ApproveResultModel(
                                "-1",
                                "currency_priority_fail",
                                false,
                                ""
                            )
                        )
                    }

                    @SuppressLint("CheckResult")
                    override fun onComplete() {
                        super.onComplete()

                        // If there is no saved ordering, the settings update is skipped.
                        val ordering = localDataProvider.getOrdering() ?: return
                        // Ordering entries are the IBAN followed by a three-letter currency code
                        val ibans = ordering.account.map { it.substring(0, it.length-3) }
                        // Yields -1 if the account is not in the ordering, in which case the
                        // ordering is left as is.
                        val prevInd = ibans.indexOf(accountIban)
                        if (prevInd < 0) return
                        val newOrdering = ordering.account.toMutableList()
                        // Only this IBAN's entry changes and its position stays the same: an entry
                        // of the IBAN plus GEL becomes the IBAN plus USD once USD is first. The
                        // list is copied, edited and assigned back, so the ordering object sent
                        // next carries the change.
                        newOrdering[prevInd] = accountIban + orderedCurrencies[0].currency
                        ordering.account = newOrdering
                        // This nested update uses view!! again, and ChangeSettingsObserver only
                        // reacts to an error.
                        addDisposable(
                            changeUserSettingsOrderingsInteractor.changeOrdering(ordering).subscribeWith(
                                ChangeSettingsObserver(view!!)
                            )
                        )

                    }
                }
            )
        )
    }

}
