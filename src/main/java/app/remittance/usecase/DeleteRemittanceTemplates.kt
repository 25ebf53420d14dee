/*
 * Deletes the templates with the given ids through the repository. The subscription runs on the IO
 * scheduler and completion is signalled on the main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteRemittanceTemplates(private val repository: RemittanceApi) {

    fun deleteTemplates(ids: List<Int>): Completable =
        repository.deleteRemittanceTemplates(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
