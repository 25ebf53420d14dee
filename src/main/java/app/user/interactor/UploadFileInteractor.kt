/*
 * Passes the image path to LookupService.getLookupValue and emits the string it returns. The call
 * runs on the IO scheduler and the result arrives on the main thread.
 */
package app.user.interactor

import app.repository.LookupService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UploadFileInteractor(private val fileUploadRepository: LookupService) {

    fun uploadFile(imagePath: String): Single<String> {
        return fileUploadRepository.getLookupValue(imagePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
