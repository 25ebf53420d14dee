/*
 * Deletes the templates with the given ids in one service call, running on the io scheduler and
 * completing or failing on the main thread.
 */
package app.idphone

import app.repository.IdPhoneTransferService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteIdPhoneTemplatesUseCase(
    private val idPhoneTransferRepository: IdPhoneTransferService
) {
    fun deleteTemplates(ids: List<String>): Completable {
        return idPhoneTransferRepository.deleteTemplates(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
