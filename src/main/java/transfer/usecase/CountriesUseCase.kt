/*
 * Loads the country list from the transfer repository, subscribing on the IO scheduler and
 * emitting on the Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.CountryModel

class CountriesUseCase(private val transferRepository: TransferApi) {

    /**
     * The list is passed on unchanged.
     */
    fun loadCountries(): Single<List<CountryModel>> {
        return transferRepository.getCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
