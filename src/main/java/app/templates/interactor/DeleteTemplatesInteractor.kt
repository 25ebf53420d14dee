/*
 * Deletes treasury templates by a list of ids in one repository call, running it on the io
 * scheduler and reporting completion on the main thread.
 */
package app.templates.interactor

import app.repository.TreasuryTemplateApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteTemplatesInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    fun delete(templatesId:List<Int>) : Completable = templateRepository.deleteTemplatesByIds(templatesId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
