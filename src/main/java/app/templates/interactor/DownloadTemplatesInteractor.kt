package app.templates.interactor

import app.repository.TreasuryTemplateApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Copies the templates returned by the repository into the cache.
 */
class DownloadTemplatesInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    // Caches the fetched templates and emits whether any were found
    fun download() : Single<Boolean> = templateRepository.getCachedTemplates()
        .subscribeOn(Schedulers.io())
        .flatMap { templates ->
            val isCacheListNullOrEmpty = templates?.isNullOrEmpty() ?: true
            // The cache is written even when the list is empty or null, so stale entries are
            // replaced.
            templateRepository.cacheTemplates(templates = templates)
            // Emits false when no templates came back, and after a fetch error, which leaves the
            // cache untouched.
            Single.just(!isCacheListNullOrEmpty)
        }
        .onErrorReturnItem(false)
        .observeOn(AndroidSchedulers.mainThread())
}
