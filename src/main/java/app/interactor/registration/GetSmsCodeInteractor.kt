/*
 * Offers three ways to send a code for the same GetSMSCodeRequest, each mapped to a different auth
 * repository endpoint. Every method returns a Single of GetSMSCodeResponse that subscribes on the
 * IO scheduler and emits on the Android main thread, so callers pick the delivery route by
 * choosing the method.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetSmsCodeInteractor(private val repository: AuthApi) {

    fun getSmsCode(getSMSCodeRequest: GetSMSCodeRequest): Single<GetSMSCodeResponse> {
        return repository.getSMSCode(getSMSCodeRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the operationSendCode endpoint rather than getSMSCode, for codes tied to an operation.
     */
    fun sendOperationCode(getSMSCodeRequest: GetSMSCodeRequest): Single<GetSMSCodeResponse> {
        return repository.operationSendCode(getSMSCodeRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the operationSendPush endpoint, which takes the same request type as the SMS variants.
     */
    fun sendOperationPush(getSMSCodeRequest: GetSMSCodeRequest): Single<GetSMSCodeResponse> {
        return repository.operationSendPush(getSMSCodeRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
