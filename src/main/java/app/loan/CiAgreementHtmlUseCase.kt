/*
 * Fetches the CI agreement HTML as a raw OkHttp response body, subscribing on the IO scheduler and
 * delivering it on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class CiAgreementHtmlUseCase(private val loanRepository: LoanApi) {
    fun getCiAgreementHtml(): Single<ResponseBody> {
        return loanRepository.getConsumerLoanRequestCIAgreementHtml()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
