/*
 * Renames an automatic payment through the billing API, then stores the new name under the
 * payment's id with setTagValue. The request runs on the io scheduler, and completion or error
 * arrives on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.network.automatic_payments.RenameAutomaticPaymentRequestModel
import ge.lb.mobilebank.presentation.helper.NoContentException
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RenameAutomaticPaymentInteractor(
    private val billingRepository: BillingApi
) {
    fun rename(renameAutomaticPaymentRequestModel: RenameAutomaticPaymentRequestModel): Completable =
        billingRepository.renameDirectDebit(renameAutomaticPaymentRequestModel)
            // an empty response still counts as a successful rename
            .onErrorComplete { it is NoContentException }
            .doOnComplete {
                // Runs only after the rename completes, including the NoContentException case, so
                // a failed rename leaves the stored tag unchanged.
                billingRepository.setTagValue(
                    renameAutomaticPaymentRequestModel.id,
                    renameAutomaticPaymentRequestModel.name
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
