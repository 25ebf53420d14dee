package app.templates.interactor

import app.repository.TreasuryTemplateApi
import g.a.Completable
import g.a.h0.Schedulers
import g.a.z.b.AndroidSchedulers

/**
 * Deletes treasury templates in one request for the given list of ids.
 */
class DeleteTemplatesInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    fun delete(templatesId:List<Int>) : Completable = templateRepository.deleteTemplatesByIds(templatesId)
        .o(Schedulers.c())
        .j(AndroidSchedulers.mainThread())
}
