/*
 * Fetches the maintenance response from MaintenanceService. The request runs on the RxJava IO
 * scheduler, and the result or error is delivered on the Android main thread, so callers may
 * update views directly.
 */
package app.maintenance.interactor

import app.repository.MaintenanceService
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetMaintenanceInteractor(private val infrastructureRepository: MaintenanceService) {

    fun getMaintenance(): Single<MaintenanceResponse> {
        return infrastructureRepository.getMaintenance()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
