/*
 * Fetches the piggy bank gallery as a list of strings from the deposit service, running on the io
 * scheduler and emitting on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PiggyBankGalleryUseCase(private val depositRepository: DepositService) {

    fun getPiggyBankGallery(): Single<List<String>> {
        return depositRepository.getPiggyBankGallery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
