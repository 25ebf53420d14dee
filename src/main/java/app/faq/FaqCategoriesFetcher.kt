/*
 * Fetches the list of FAQ categories from the FAQ service, with the request on the io scheduler
 * and the result observed on the Android main thread.
 */
package app.faq

import app.repository.FaqService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel

class FaqCategoriesFetcher(private val faqRepository: FaqService) {
    fun fetchCategories(): Single<List<FAQCategoryModel>> {
        return faqRepository.getFaqCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
