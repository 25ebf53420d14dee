/*
 * Fetches an avatar by opening a biometric session: getAvatar packs the caller's locale into a
 * begin request and passes the provider's Single<String> straight back to the caller.
 */
package app.data.repository

import app.repository.AvatarApi

import ge.lb.mobilebank.data.data_providers.remote.BiometricDataProvider
import ge.lb.mobilebank.data.models.network.biometric.BiometricBeginRequest
import ge.lb.mobilebank.data.models.network.biometric.FlagsModel
import io.reactivex.Single

internal class BiometricRepository(
    private val biometricDataProvider: BiometricDataProvider,
) : AvatarApi {

    override fun getAvatar(locale: String): Single<String> {
        // Only the language flag changes from call to call; the company key is the same fixed
        // value every time.
        return biometricDataProvider.biometricBegin(
            BiometricBeginRequest(
            companyKey = "CLIENT_ID_PLACEHOLDER_CLIENT_SECRET_PLACEHOLDER",
            flags = FlagsModel(language = locale)
        ))
    }
}
