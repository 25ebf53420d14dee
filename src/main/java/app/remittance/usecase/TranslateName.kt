/*
 * Passes a name to the repository for translation and returns the TranslateNameResponse. The call
 * is subscribed on the IO scheduler and its result is observed on the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.network.remittance.TranslateNameResponse

class TranslateName(private val repository: RemittanceApi) {

    fun translateName(name: String): Single<TranslateNameResponse> =
        repository.translateName(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
