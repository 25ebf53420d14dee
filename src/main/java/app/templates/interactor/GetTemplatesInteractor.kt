/*
 * Returns the stored treasury templates as a Flowable observed on the main thread. Every call also
 * fires a separate download that refreshes the template cache. The stream is not chained to that
 * download and does not wait for it.
 */
package app.templates.interactor

import app.repository.TreasuryTemplateApi
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TemplateModel

class GetTemplatesInteractor(
    private val templateRepository: TreasuryTemplateApi,
    private val downloadTemplatesInteractor: DownloadTemplatesInteractor
)
{
    fun getTemplates() : Flowable<List<TemplateModel>>{
        // refresh the cache in the background before streaming the stored templates
        downloadTemplatesInteractor.download().subscribe()
        return templateRepository.getTemplates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
