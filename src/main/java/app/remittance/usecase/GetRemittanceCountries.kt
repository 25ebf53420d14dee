/*
 * Loads remittance countries from the repository. The call is subscribed on the IO scheduler and
 * the list is emitted on the main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.RemittanceCountryModel

class GetRemittanceCountries(private val repository: RemittanceApi) {

    /**
     * The country argument defaults to null and is passed on unchanged, so callers may omit it.
     */
    fun getCountries(country: String? = null): Single<List<RemittanceCountryModel>> =
        repository.getRemittanceCountries(country)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
