package ge.lb.omnichannelmobilemodule.repository

import io.reactivex.Single
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.language.dto.phone.PhoneIndexResponse

/**
 * Supplies the phone index list; an empty list is passed through unchanged.
 */
class PhoneIndexRepository(private val remoteDataProvider: RemoteDataProvider) {

    fun getPhoneIndexes(): Single<List<PhoneIndexResponse>> {
        // request runs on a background scheduler, result is delivered on the main thread
        return remoteDataProvider.getPhoneIndexes().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
