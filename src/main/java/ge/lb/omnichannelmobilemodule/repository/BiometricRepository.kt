/*
 * Starts a biometric flow through the remote provider. The company key and locale are wrapped into
 * a BiometricBeginRequest, with the locale inside a FlagsModel. The provider's Single<String> is
 * handed back with its threads already set.
 */
package ge.lb.omnichannelmobilemodule.repository

import io.reactivex.Single
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.BiometricDataProvider
import ge.lb.omnichannelmobilemodule.language.dto.flags.BiometricBeginRequest
import ge.lb.omnichannelmobilemodule.language.dto.flags.FlagsModel

class BiometricRepository(private val biometricDataProvider: BiometricDataProvider) {
    fun beginBiometric(companyKey: String, locale: String): Single<String> {
        // request runs on a background scheduler, result is delivered on the main thread
        return biometricDataProvider.biometricBegin(BiometricBeginRequest(companyKey, FlagsModel(locale)))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
