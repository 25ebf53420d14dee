/*
 * Saves a treasury template, optionally after resolving an image path through the lookup service.
 * Both branches subscribe on io and deliver completion on the main thread.
 */
package app.templates.interactor

import app.repository.LookupService
import app.repository.TreasuryTemplateApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TemplateModel

class SaveTemplateInteractor(
    private val templateRepository: TreasuryTemplateApi,
    private val fileUploadRepository: LookupService
) {
    fun save(templateModel: TemplateModel, imagePath: String? = null) : Completable{
        // upload the image first and attach its id to the template
        if(imagePath != null && imagePath != "")
            // This branch is reached only when the path is neither null nor empty, so a path of
            // only spaces still comes here.
            return fileUploadRepository.getLookupValue(imagePath)
                .flatMapCompletable {
                    // The lookup result is written onto the caller's own TemplateModel, so that
                    // object keeps imageId and uploadImage set after the call.
                    templateModel.imageId = it
                    templateModel.uploadImage = true
                    templateRepository.saveTemplate(templateModel)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        else
            return templateRepository.saveTemplate(templateModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
