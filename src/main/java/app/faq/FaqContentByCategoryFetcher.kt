/*
 * Fetches the FAQ entries for one category id, passed unchanged to the service, running on io and
 * delivering the list or error on the main thread.
 */
package app.faq

import app.repository.FaqService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel

class FaqContentByCategoryFetcher(private val faqRepository: FaqService) {
    fun fetchContentByCategory(categoryId: String): Single<List<FAQContentModel>> {
        return faqRepository.getFaqContentsByCategory(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
