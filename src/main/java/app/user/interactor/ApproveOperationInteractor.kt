/*
 * Wraps two UserApi calls that take the same ApproveOperationRequest. One approves the operation
 * and signals only completion. The other returns the secret word view. Both run on the IO
 * scheduler and report on the main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordViewResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ApproveOperationInteractor(private val manageUserRepository: UserApi) {

    fun approveOperation(approveOperationRequest: ApproveOperationRequest): Completable {
        return manageUserRepository.approveOperation(approveOperationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the same request object as approveOperation, but this call returns a
     * SecretWordViewResponse body instead of bare completion.
     */
    fun getSecretWordView(approveOperationRequest: ApproveOperationRequest): Single<SecretWordViewResponse> {
        return manageUserRepository.viewSecretWord(approveOperationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
