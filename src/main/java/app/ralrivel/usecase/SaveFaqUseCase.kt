/*
 * Stores a list of FAQ content models through the service. A synchronous setter is wrapped in a
 * Completable that runs on the io scheduler and completes on the main thread.
 */
package app.ralrivel.usecase

import app.repository.RalriVelService
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaveFaqUseCase(private val ralriVelRepository: RalriVelService) {
    fun saveFaqs(questions: List<FAQContentModel>): Completable {
        // The setter runs only after subscription. Its return value is dropped, and a thrown
        // exception becomes onError.
        return Completable.fromCallable {
            ralriVelRepository.setFaqContents(questions)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
