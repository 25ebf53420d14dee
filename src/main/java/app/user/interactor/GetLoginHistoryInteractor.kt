package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.business.identity.LoginHistoryModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads a page of login history from UserApi.
 */
class GetLoginHistoryInteractor(private val manageUserRepository: UserApi) {

    /**
     * Dates and query may be null; limit and offset go to UserApi as its page size (take) and start
     * (skip), unchecked, so paging bounds are
     * enforced by UserApi.
     */
    fun getLoginHistory(dateFrom: String?, dateTo: String?, query: String?, offset: Int, limit: Int): Single<List<LoginHistoryModel>> {
        return manageUserRepository.getLoginHistory(dateFrom, dateTo, query, limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
