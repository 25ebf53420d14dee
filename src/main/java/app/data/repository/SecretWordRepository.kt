/*
 * Serves the secret word flow by forwarding each call unchanged. Existence checks and document
 * fetches go through RemoteDataProviderGet. Consenting, validating, dropping and viewing the word
 * go through RemoteDataProvider, and each of these resolves to a SecretWordValidateResponse.
 * Agreement documents come in two forms: HTML as one ResponseBody in a Single, and PDF as a
 * Flowable of ResponseBody. The per-operation versions are keyed by an operationId, while the
 * drop-agreement versions take no argument.
 */
package app.data.repository

import io.reactivex.Flowable

import app.repository.SecretWordApi
import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.network.secret_word.ConsentSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.DropSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.HasSecretWordResponse
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse

import okhttp3.ResponseBody

class SecretWordRepository(
    private val remoteProvider: RemoteDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet
) : SecretWordApi {
    override fun consentSecretWord(consentSecretWordRequest: ConsentSecretWordRequest): Single<SecretWordValidateResponse> =
        remoteProvider.consentSecretWord(consentSecretWordRequest)

    /**
     * Returns the drop-agreement PDF stream, the same document family that getSecretWordTerms
     * returns as HTML.
     */
    override fun downloadSecretWordGuide(): Flowable<ResponseBody> =
        remoteGetProvider.getSecretWordDropAgreementPdf()

    override fun dropSecretWord(dropSecretWordRequest: DropSecretWordRequest): Single<SecretWordValidateResponse> =
        remoteProvider.dropSecretWord(dropSecretWordRequest)

    /**
     * Returns the agreement HTML for operationId as a single ResponseBody rather than a stream;
     * the PDF of the same agreement comes from downloadSecretWordPdf.
     */
    override fun getSecretWordImage(operationId: String): Single<ResponseBody> =
        remoteGetProvider.getSecretWordAgreementHtml(operationId)

    override fun getSecretWordTerms(): Single<ResponseBody> =
        remoteGetProvider.getSecretWordDropAgreementHtml()

    override fun hasSecretWord(): Single<HasSecretWordResponse> =
        remoteGetProvider.hasSecretWord()

    override fun validateSecretWord(validateSecretWordValidateRequest: SecretWordValidateRequest): Single<SecretWordValidateResponse> =
        remoteProvider.validateSecretWord(validateSecretWordValidateRequest)

    override fun viewSecretWord(): Single<SecretWordValidateResponse> =
        remoteProvider.viewSecretWord()

    override fun downloadSecretWordPdf(operationId: String): Flowable<ResponseBody> =
        remoteGetProvider.getSecretWordAgreementPdf(operationId)
}
