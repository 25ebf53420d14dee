/*
 * Retrieves the region list through the loans repository, subscribed on the io scheduler, and
 * delivers the list or error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import ge.lb.mobilebank.data.models.business.RegionModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanRegionsUseCase(
    private val loansRepository: LoanApi
) {
    operator fun invoke(): Single<List<RegionModel>> {
        return loansRepository.getRegions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
