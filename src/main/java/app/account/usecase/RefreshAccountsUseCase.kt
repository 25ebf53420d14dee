/*
 * Fetches accounts, stores them split by type and passes them to an optional callback on the main
 * thread. The subscription's Disposable is dropped, so the callback is the only way results come
 * back.
 */
package app.account.usecase

import android.annotation.SuppressLint
import android.util.Log
import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RefreshAccountsUseCase(
    private val accountRepository: AccountApi
) {

    @SuppressLint("CheckResult")
    fun refreshAccounts(callback: Consumer<List<AccountModel>>? = null) {
        // Errors are only logged, so the callback never runs when the fetch fails.
        accountRepository.getAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { accounts ->
                    onAccountsLoaded(callback = callback, accounts = accounts)
                },
                { throwable ->
                    logError(throwable)
                }
            )
    }

    // Stores debit/current and credit accounts separately, then hands both on to the callback.
    private fun onAccountsLoaded(
        callback: Consumer<List<AccountModel>>?,
        accounts: List<AccountModel>
    ) {
        // Types must match these exact strings; an account of any other type, such as SAVING, is
        // neither stored nor passed on.
        val debitAccounts = accounts.filter { it.type == "DEBIT" || it.type == "CURRENT" }
        val creditAccounts = accounts.filter { it.type == "CREDIT" }

        accountRepository.saveAccountsCache(debitAccounts)
        accountRepository.saveAccounts(creditAccounts)

        // Debit and current accounts come first, then credit, each kept in fetched order; for
        // example, [CREDIT a, DEBIT b] reaches the callback as [b, a].
        val allAccounts = debitAccounts + creditAccounts
        callback?.accept(allAccounts)
    }

    private fun logError(throwable: Throwable) {
        Log.e("error", throwable.localizedMessage ?: "")
    }
}
