/*
 * Loads cashback details for one IBAN from the cashback API, running the request on the io
 * scheduler and delivering the result on the Android main thread.
 */
package app.cashback.interactor

import app.repository.CashbackApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.cashback.CashbackDetailsModel

class CashbackDetailsInteractor(
    private val cashbackRepository: CashbackApi
) {
    fun getCashbackDetails(iban:String) : Single<CashbackDetailsModel> =
        cashbackRepository.getCashbackDetailsByIban(iban)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
