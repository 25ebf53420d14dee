/*
 * Wraps the repository's ATM list request for a language in a Single that runs its work off the
 * main thread.
 */
package f.a.a.e.a.atm

import app.repository.AtmApi
import ge.lb.mobilebank.data.models.business.atm.ATMModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AtmListInteractor(private val atmRepository: AtmApi) {

    fun loadAtms(language: String): Single<List<ATMModel>> {
        // subscribeOn starts the request on the IO pool, and observeOn delivers the list or error
        // on the main thread.
        return atmRepository.getATMs(language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
