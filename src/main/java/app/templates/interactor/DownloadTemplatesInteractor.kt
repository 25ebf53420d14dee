package app.templates.interactor

import app.repository.TreasuryTemplateApi
import g.a.Single
import g.a.h0.Schedulers
import g.a.z.b.AndroidSchedulers

/**
 * Copies the templates returned by the repository into the cache.
 */
class DownloadTemplatesInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    // Caches the fetched templates and emits whether any were found
    fun download() : Single<Boolean> = templateRepository.getCachedTemplates()
        .z(Schedulers.c())
        .t { listOf() }
        .j { templates ->
            val isCacheListNullOrEmpty = templates?.isNullOrEmpty() ?: true
            // The cache is written even when the list is empty or null, so stale entries are
            // replaced.
            templateRepository.cacheTemplates(templates = templates)
            // Emits false when no templates came back, including after a fetch error mapped to an
            // empty list.
            Single.n(!isCacheListNullOrEmpty)
        }
        .r(AndroidSchedulers.mainThread())
}
