/*
 * Renames a standing order on the server and then caches the new name for that id, treating a
 * NoContentException response as success.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.automatic_payments.RenameAutomaticPaymentRequestModel
import ge.lb.mobilebank.presentation.helper.NoContentException

class RenameAutomaticPaymentUseCase(private val transferRepository: TransferApi) {

    fun rename(renameAutomaticPaymentRequestModel: RenameAutomaticPaymentRequestModel): Completable {
        // An empty response counts as success; the stored name is updated once the rename completes
        return transferRepository.renameStandingOrder(renameAutomaticPaymentRequestModel)
            .onErrorComplete { it is NoContentException }
            .doOnComplete {
                // Runs both for a real completion and for a NoContentException that the line above
                // turned into completion; any other error skips this cache write. Swapping the two
                // operators would leave the cache untouched on an empty response.
                transferRepository.cacheStandingOrderCode(
                    renameAutomaticPaymentRequestModel.id,
                    renameAutomaticPaymentRequestModel.name
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
