/*
 * Supplies FAQ categories and contents by forwarding to RemoteDataProviderGet, with contents
 * offered either unfiltered or for one category id.
 */
package app.data.repository

import io.reactivex.Single
import app.repository.FaqService

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel

class FaqRepository(
    private val remoteGetProvider: RemoteDataProviderGet
) : FaqService {
    override fun getFaqCategories(): Single<List<FAQCategoryModel>> =
        remoteGetProvider.getFAQCategories()

    /**
     * The unfiltered list comes from getRalriVelFAQContent, a separate provider call from the
     * per-category getFAQContent used below.
     */
    override fun getFaqContents(): Single<List<FAQContentModel>> =
        remoteGetProvider.getRalriVelFAQContent()

    override fun getFaqContentsByCategory(categoryId: String): Single<List<FAQContentModel>> =
        remoteGetProvider.getFAQContent(categoryId)
}
