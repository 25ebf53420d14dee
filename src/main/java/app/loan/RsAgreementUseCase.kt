/*
 * Returns the RS agreement as a raw ResponseBody from the loan repository, subscribed on io and
 * delivered on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class RsAgreementUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(): Single<ResponseBody> {
        return loanRepository.getMBLoanRequestRSAgreementHtml()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
