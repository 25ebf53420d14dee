/*
 * Deletes several PAN templates in one call by passing their integer ids to P2PCardApi, running on
 * io and completing on the main thread.
 */
package app.belbevo.usecase

import app.repository.P2PCardApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteP2PPanTemplates(private val belbeVoRepository: P2PCardApi) {

    fun deleteP2PPanTemplates(ids: List<Int>): Completable =
        belbeVoRepository.deleteP2PPanTemplates(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
