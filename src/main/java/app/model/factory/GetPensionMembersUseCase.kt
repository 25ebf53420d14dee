/*
 * Fetches the pension member data as one model from PensionApi, subscribing on the io scheduler
 * and delivering the model or error on the Android main thread.
 */
package app.model.factory

import app.repository.PensionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel

class GetPensionMembersUseCase(private val pensionsRepository: PensionApi) {

    fun getPensionMembers(): Single<PensionMemberDataModel> {
        return pensionsRepository.getPensionMember()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
