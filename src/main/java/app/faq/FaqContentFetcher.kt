/*
 * Fetches the general list of FAQ contents from the service, subscribing on io and emitting the
 * result on the Android main thread.
 */
package app.faq

import app.repository.FaqService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel

class FaqContentFetcher(private val faqRepository: FaqService) {
    fun fetchDigitalContent(): Single<List<FAQContentModel>> {
        return faqRepository.getFaqContents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
