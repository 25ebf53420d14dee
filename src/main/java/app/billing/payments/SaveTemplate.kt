/*
 * Saves a mobile template through the billing repository; when a photo URI is given, the lookup
 * service first turns it into an address that is written into the template before saving.
 */
package app.billing.payments

import app.repository.BillingApi
import app.repository.LookupService
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaveTemplate(private val billingRepository: BillingApi,
                   private val fileUploadRepository: LookupService) {

    fun saveTemplate(
        mobileTemplateModel: MobileTemplateModel,
        photoUri: String?
    ): Completable {
        // A null or empty photoUri takes the plain save branch and leaves the model unmodified.
        return if (!photoUri.isNullOrEmpty()) {
            fileUploadRepository.getLookupValue(photoUri).flatMapCompletable {
                saveTemplateWithPhoto(
                    mobileTemplateModel, it
                )
            }.doOnError {
                ignoreError(it)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } else {
            billingRepository.saveMobileTemplate(mobileTemplateModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    // The error still reaches the subscriber; nothing extra is done here.
    private fun ignoreError(it: Throwable?) {
    }

    private fun saveTemplateWithPhoto(
        mobileTemplateModel: MobileTemplateModel,
        photoAddress: String
    ): CompletableSource {
        // The caller's model is changed in place, so it keeps uploadImage set to true and the new
        // photoAddress after the save, whether the save succeeds or fails.
        mobileTemplateModel.uploadImage = true
        mobileTemplateModel.photoAddress = photoAddress
        return billingRepository.saveMobileTemplate(mobileTemplateModel)
    }

}
