/*
 * Covers the secret word's setup and checks. The consent, drop, validate and view calls return a
 * SecretWordValidateResponse, and hasSecretWord reports whether one exists. The guide, terms,
 * image and PDF come back as raw OkHttp ResponseBody values.
 */
package app.repository

import ge.lb.mobilebank.data.models.network.secret_word.ConsentSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.DropSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.HasSecretWordResponse
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody

interface SecretWordApi {
    fun consentSecretWord(request: ConsentSecretWordRequest): Single<SecretWordValidateResponse>
    /**
     * The guide arrives as a Flowable of ResponseBody, whose open stream must be read and closed.
     */
    fun downloadSecretWordGuide(): Flowable<ResponseBody>
    /**
     * The PDF is keyed by operationId and returned as a raw body the caller must close after
     * reading.
     */
    fun downloadSecretWordPdf(operationId: String): Flowable<ResponseBody>
    fun dropSecretWord(request: DropSecretWordRequest): Single<SecretWordValidateResponse>
    /**
     * The image and terms come as one ResponseBody in a Single rather than a Flowable, and still
     * need closing after reading.
     */
    fun getSecretWordImage(id: String): Single<ResponseBody>
    fun getSecretWordTerms(): Single<ResponseBody>
    fun hasSecretWord(): Single<HasSecretWordResponse>
    fun validateSecretWord(request: SecretWordValidateRequest): Single<SecretWordValidateResponse>
    fun viewSecretWord(): Single<SecretWordValidateResponse>
}
