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
        // RxJava refuses the null that replaces an error, so callers get an error (a
        // NullPointerException carrying the first one) and no contact.
        return widgetRepository.getBankContact()
            .onErrorReturn(::nullOnError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Maps any error to a null contact, which onErrorReturn turns into an error again
    private fun nullOnError(it: Throwable): BankContactResponse? = null
}
