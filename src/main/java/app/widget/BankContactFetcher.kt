package app.widget

import app.repository.BankContactService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.widget.BankContactResponse

/**
 * Wraps the contact request so it runs on the IO scheduler and delivers on the Android main
 * thread.
 */
class BankContactFetcher(private val widgetRepository: BankContactService) {
    fun fetchBankContact(): Single<BankContactResponse> {
        // Any error becomes a null contact, so callers see a null success rather than an error.
        return widgetRepository.getBankContact()
            .onErrorReturn(::nullOnError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Any error is mapped to a null contact instead of being passed on
    private fun nullOnError(it: Throwable): BankContactResponse? = null
}
