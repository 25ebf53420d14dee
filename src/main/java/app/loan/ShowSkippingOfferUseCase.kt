/*
 * Gets a single Boolean flag from getShowSkippingOffer, subscribed on io, and delivers it or an
 * error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShowSkippingOfferUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(): Single<Boolean> {
        return loanRepository.getShowSkippingOffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
