/*
 * Sends a new OrderingModel to UserApi and returns its Completable, with the work done on the IO
 * scheduler and completion or error delivered on the Android main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.business.OrderingModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeOrderingInteractor(private val manageUserRepository: UserApi) {

    fun changeOrdering(orderingModel: OrderingModel): Completable {
        return manageUserRepository.changeOrdering(orderingModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
