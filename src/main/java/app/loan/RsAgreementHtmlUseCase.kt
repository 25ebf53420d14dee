/*
 * Fetches the RS agreement HTML as a raw OkHttp response body, subscribing on the IO scheduler and
 * delivering it on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class RsAgreementHtmlUseCase(private val loanRepository: LoanApi) {
    fun getRsAgreementHtml(): Single<ResponseBody> {
        return loanRepository.getConsumerLoanRequestRSAgreementHtml()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
