/*
 * Sends an error report made of location, error and info text to LoggerRepository and returns its
 * Completable, which subscribes on the IO scheduler and signals on the Android main thread.
 */
package app.logging.interactor

import app.repository.LoggerRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendErrorLogInteractor(private val loggerRepository: LoggerRepository) {

    fun sendErrorLog(
        location: String,
        error: String,
        info: String
    ): Completable {
        return loggerRepository.sendErrorLog(location, error, info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
