/*
 * Loads the list of ClientModel entries from UserApi, running the request on the IO scheduler and
 * emitting the list on the Android main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.business.identity.ClientModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetClientsInteractor(private val manageUserRepository: UserApi) {

    fun getClients(): Single<List<ClientModel>> {
        return manageUserRepository.getClients()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
