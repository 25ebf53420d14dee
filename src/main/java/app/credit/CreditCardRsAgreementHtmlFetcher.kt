/*
 * Fetches the RS agreement HTML for a credit card request as a raw OkHttp response body. The call
 * runs on the io scheduler and emits on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class CreditCardRsAgreementHtmlFetcher(
        private val creditRepository: CreditCardService
) {

    fun loadRsAgreementHtml(): Single<ResponseBody>{
        return creditRepository.getCreditCardRequestRSAgreementHtml()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
