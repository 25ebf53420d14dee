/*
 * Accepts the pensions agreement through PensionApi as a Completable, subscribed on the io
 * scheduler and observed on the Android main thread.
 */
package app.model.factory

import app.repository.PensionApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class EnablePensionsUseCase(private val pensionsRepository: PensionApi) {

    fun enablePensions(): Completable {
        return pensionsRepository.acceptPensionsAgreement()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
