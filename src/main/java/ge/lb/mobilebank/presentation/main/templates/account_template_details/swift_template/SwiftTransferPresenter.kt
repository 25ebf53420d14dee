/*
 * Owns the template being created or edited and saves it through SaveTemplateInteractor.
 * saveTemplate stores the template and closes the screen. transfer optionally stores it and then
 * opens account selection. Both report failures through ResponseObserver, except
 * FileTooLargeException, which hides loading and shows a dedicated alert instead.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template

import app.templates.interactor.DownloadTemplatesInteractor
import app.templates.interactor.SaveTemplateInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.helper.FileTooLargeException
import ge.lb.mobilebank.presentation.helper.ResponseObserver

class SwiftTransferPresenter(
    var templateModel: TemplateModel?,
    var saveTemplateInteractor: SaveTemplateInteractor,
    var downloadTemplatesInteractor: DownloadTemplatesInteractor
) : BasePresenter<SwiftTransferView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        // A missing template is replaced by a new one built from "" and "Transfer" with the
        // external foreign currency subtype. A template passed in is kept as it is.
        templateModel = templateModel ?: TemplateModel("", "Transfer").apply {
            subType = "External Foreign Currency"
        }
    }

    /**
     * The image id is sent only when uploadImage is set; otherwise null is passed. On success the
     * activity finishes with RESULT_OK.
     */
    fun saveTemplate() {
        addDisposable(
            saveTemplateInteractor.save(templateModel!!, if (templateModel!!.uploadImage) templateModel!!.imageId else null)
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        view?.closeDetails()
                    }

                    override fun onError(e: Throwable) {
                        if (e is FileTooLargeException) {
                            view?.hideLoading()
                            view?.showFileTooLargeAlert()
                        } else {
                            super.onError(e)
                        }
                    }
                })
        )
    }

    /**
     * With save false the template goes straight to the transfer. With save true it goes only
     * after the save succeeds, so a failed save never starts a transfer.
     */
    fun transfer(save: Boolean) {
        if (save) {
            addDisposable(
                saveTemplateInteractor.save(templateModel!!, if (templateModel!!.uploadImage) templateModel!!.imageId else null)
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            view?.startTransfer(templateModel!!)
                        }

                        override fun onError(e: Throwable) {
                            if (e is FileTooLargeException) {
                                view?.hideLoading()
                                view?.showFileTooLargeAlert()
                            } else {
                                super.onError(e)
                            }
                        }
                    })
            )
        } else {
            view?.startTransfer(templateModel!!)
        }
    }
}
