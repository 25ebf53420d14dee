/*
 * Fetches the list of PhoneIndexModel entries from the auth repository, requesting on the IO
 * scheduler and emitting the list or an error on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.business.identity.PhoneIndexModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetPhoneIndexesInteractor(private val repository: AuthApi) {

    fun getPhoneIndexes(): Single<List<PhoneIndexModel>> {
        return repository.getPhoneIndexes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
