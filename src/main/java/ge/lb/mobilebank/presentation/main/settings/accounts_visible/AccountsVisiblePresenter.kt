/*
 * Drives the account-visibility settings screen. It builds the shown list from cached accounts
 * plus savings accounts fetched from the API, and sends hide, primary-account and
 * hide-zero-balance changes to their use cases. Each request runs through an Rx chain whose
 * observer reports back to the attached view. A failed hide or setting change is undone in the
 * view by flipping the control back. The switchEnabled flag is shared between setSwitchEnabled and
 * updateHideZeroBalanced so that a revert pushed into the view does not start a second save.
 */
package ge.lb.mobilebank.presentation.main.settings.accounts_visible

import android.annotation.SuppressLint
import android.util.Log
import app.runtime.RuntimeDataProvider
import app.account.usecase.GetCachedAccountsUseCase
import app.account.usecase.HideAccountUseCase
import app.account.usecase.RefreshAccountsUseCase
import app.account.usecase.SetPrimaryAccountUseCase
import app.credit.CreditSyncUseCase
import app.user.interactor.SaveUserSettingsInteractor
import app.repository.AccountApi
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.identity.UserSettingBodyModel
import ge.lb.mobilebank.data.models.network.account.HiddenAccountRequest
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.NoContentException
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountsVisiblePresenter(
    private val hiddenAccountInteractor: HideAccountUseCase,
    private val getAccountsCreditsInteractor: GetCachedAccountsUseCase,
    private val downloadAccountsInteractor: RefreshAccountsUseCase,
    private val downloadCreditsInteractor: CreditSyncUseCase,
    private val primaryAccountInteractor: SetPrimaryAccountUseCase,
    private val changeUserSettingsInteractor: SaveUserSettingsInteractor,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val accountRepository: AccountApi
) : BasePresenter<AccountsVisibleView>() {

    /**
     * While false, updateHideZeroBalanced returns at once; it is set false only around the
     * programmatic revert of the switch, then set back to true.
     */
    private var switchEnabled: Boolean = true

    /**
     * Needs an attached view, since the observer is built with view!!. On success it marks the
     * primary as set, starts an account refresh and tells the view which account is now primary.
     */
    fun setPrimaryAccount(accountModel: AccountModel) {
        addDisposable(
            primaryAccountInteractor.setPrimaryAccount(
                accountModel.iban,
                accountModel.id
            ).subscribeWith(
                object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        primaryAccountSet = true
                        downloadAccountsInteractor.refreshAccounts()
                        view?.showPrimaryAccount(accountModel)
                    }
                }
            )
        )
    }

    @SuppressLint("CheckResult")
    override fun onFirstAttach() {
        // Read synchronously before the network call, so the cached list is fixed at attach time
        // and is placed ahead of the fetched accounts.
        val creditList: List<AccountModel> =
            getAccountsCreditsInteractor.getCachedAccounts()

        // Fetched on the IO scheduler and delivered on the main thread, so the view callbacks run
        // on the UI thread. On error only the message is logged and no list is shown.
        accountRepository.getAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val savingAccounts = response.filter { it.type == "SAVING" }

                // Example: cached [A, B] and a response of [S1 of type SAVING, C1 of another type]
                // give [A, B, S1].
                val allAccounts = creditList + savingAccounts

                // Continuing the example, if B has closingInitialized set, the view gets [A, S1].
                val filteredAccounts = excludeClosingAccounts(allAccounts)

                view?.showAccounts(filteredAccounts)
            }, { error ->
                error.localizedMessage?.let { Log.e("error", it) }
            })


        // Sets the switch from the stored setting without turning off switchEnabled.
        view?.setZeroSwitchChecked(runtimeDataProvider.getUserSettings().hideZeroBalancedAccounts)
    }

    /**
     * Keeps the input order and returns a new list; an empty input gives an empty list.
     */
    private fun excludeClosingAccounts(accounts: List<AccountModel>): List<AccountModel> {
        val filtered = mutableListOf<AccountModel>()
        for (account in accounts) {
            if (!account.closingInitialized) {
                filtered.add(account)
            }
        }
        return filtered
    }

    fun setAccountHidden(iban: String, id: Int, hidden: Boolean) {
        addDisposable(
            hiddenAccountInteractor.hideAccount(
                HiddenAccountRequest(iban, id, hidden)
            ).subscribeWith(object : ResponseObserver(view!!) {

                override fun onSuccessResponse() {}

                // Any error other than NoContentException tells the view the account has the
                // opposite of the requested state, so the toggle goes back. A NoContentException
                // leaves the requested state in place.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e !is NoContentException)
                        view?.showAccountHidden(!hidden, iban)
                }
            })
        )
    }

    /**
     * Starts both refreshes one after the other, with no result handling here.
     */
    fun reloadAccounts() {
        downloadAccountsInteractor.refreshAccounts()
        downloadCreditsInteractor.syncRemovedItems()
    }

    fun setSwitchEnabled(enabled: Boolean) {
        switchEnabled = enabled
    }

    fun updateHideZeroBalanced(hideZeroBalanced: Boolean) {
        if(!switchEnabled) return

        // Called with false before the request, and with true in the success, error-response and
        // network-error handlers.
        view?.setLoading(false)

        // Copy of the current settings with only the flag changed. It is written to
        // runtimeDataProvider only after the server accepts it, so a failed save leaves the local
        // settings as they were.
        val userSettings: UserSettingBodyModel =
            runtimeDataProvider.getUserSettings().copy(hideZeroBalancedAccounts = hideZeroBalanced)

        addDisposable(
            changeUserSettingsInteractor.saveUserSettings(userSettings).subscribeWith(
                object : ResponseObserver(view!!, false) {
                    override fun onSuccessResponse() {
                        runtimeDataProvider.saveUserSettings(userSettings)
                        view?.setLoading(true)
                    }

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        super.onErrorResponse(errorBody)
                        view?.setLoading(true)

                        // The guard is dropped around the revert. If the view's switch listener
                        // calls updateHideZeroBalanced, the programmatic uncheck then returns
                        // early instead of saving again.
                        setSwitchEnabled(false)
                        view?.setZeroSwitchChecked(!hideZeroBalanced)
                        setSwitchEnabled(true)
                    }

                    override fun onNetworkError() {
                        super.onNetworkError()
                        view?.setLoading(true)

                        // Same guarded revert as for an error response.
                        setSwitchEnabled(false)
                        view?.setZeroSwitchChecked(!hideZeroBalanced)
                        setSwitchEnabled(true)
                    }
                }
            )
        )
    }

    private var primaryAccountSet = false
}
