/*
 * Fetches the credit card request agreement as a raw OkHttp response body. The call runs on the io
 * scheduler, and the body is delivered on the main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class CreditCardAgreementFetcher(
        private val creditRepository: CreditCardService
) {

    fun loadCardAgreement(): Single<ResponseBody>{
        return creditRepository.getCreditCardRequestCIAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
