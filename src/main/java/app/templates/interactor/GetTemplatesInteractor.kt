package app.templates.interactor

import app.repository.TreasuryTemplateApi
import g.a.Flowable
import g.a.h0.Schedulers
import g.a.z.b.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TemplateModel

/**
 * Streams stored templates while triggering a refresh of the cache.
 */
class GetTemplatesInteractor(
    private val templateRepository: TreasuryTemplateApi,
    private val downloadTemplatesInteractor: DownloadTemplatesInteractor
)
{
    fun getTemplates() : Flowable<List<TemplateModel>>{
        // refresh the cache in the background before streaming the stored templates
        downloadTemplatesInteractor.download().v()
        // The stream returns at once; the refresh is not awaited, so early emissions may hold
        // older cached data.
        return templateRepository.getTemplates()
            .G(Schedulers.c())
            .v(AndroidSchedulers.mainThread())
    }
}
