/*
 * Returns the FAQ content stream from the service. It is subscribed on the io scheduler and
 * observed on the Android main thread.
 */
package app.ralrivel.usecase

import app.repository.RalriVelService
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FaqUseCase(private val ralriVelRepository: RalriVelService) {
    /**
     * Unlike a Single, this Flowable can emit more than one list. Each list is delivered on the
     * main thread.
     */
    fun getFaqs(): Flowable<List<FAQContentModel>> {
        return ralriVelRepository.getRalriVelFaq()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
