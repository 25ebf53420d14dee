/*
 * Uploads one multipart part through uploadFileToStorage, subscribed on io, and delivers the
 * returned String or error on the Android main thread.
 */
package app.loan

import app.repository.LoanApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class UploadLoanFileUseCase(
    private val loanRepository: LoanApi
) {
    operator fun invoke(mpb: MultipartBody.Part): Single<String> {
        return loanRepository.uploadFileToStorage(mpb)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
