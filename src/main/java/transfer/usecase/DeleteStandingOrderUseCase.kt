/*
 * Deletes a standing order by id on the IO scheduler and signals completion or error on the
 * Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteStandingOrderUseCase(private val transferRepository: TransferApi) {

    /**
     * No value is emitted; the cache is not touched here.
     */
    fun deleteById(id: Int): Completable {
        return transferRepository.deleteStandingOrderById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
