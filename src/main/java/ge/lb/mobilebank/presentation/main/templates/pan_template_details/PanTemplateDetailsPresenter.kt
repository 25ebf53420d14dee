/*
 * Drives a screen that either edits an existing P2P PAN template or creates a new one, and can
 * also start a transfer from the entered data. A non-null template selects edit mode and null
 * selects add mode. The view supplies the name, the receiver and the switch state, and
 * setImagePath stores a chosen image file path that is handed to the add or update use case. Each
 * network call is registered through addDisposable and closes the screen on success.
 * FileTooLargeException shows a dedicated alert, and any other error is left to the base observer.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details

import app.feature.base.BasePresenter
import app.belbevo.usecase.AddP2PPanTemplate
import app.belbevo.usecase.UpdateP2PPanTemplateUseCase

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PAddPanTemplateRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdatePanTemplateRequest
import ge.lb.mobilebank.presentation.helper.FileTooLargeException
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * selectedCard supplies the card id and mask for new entries. cards and chosenCard are only
 * exposed through getters and forwarded to openPanTransfer.
 */
class PanTemplateDetailsPresenter(
    private val updateInteractor: UpdateP2PPanTemplateUseCase,
    private val addInteractor: AddP2PPanTemplate,
    private val template: P2PPanTemplateModel?,
    private val selectedCard: P2PCardModel?,
    private var cards: ArrayList<P2PCardModel>?,
    private val chosenCard: P2PCardModel?
): BasePresenter<PanTemplateDetailsView>() {

    private var imageId: String? = null
    /**
     * An empty path means no new image was picked, so requests keep an image id instead of
     * uploading a file.
     */
    private var imagePath: String = ""

    fun getCards() = cards

    fun getChosenCard() = chosenCard

    fun updateTemplatesNameVisibility(visible: Boolean) {
        view?.templatesNameVisibility(visible)
    }

    fun onSaveTemplateClicked() {
        if (template != null) {
            val request = P2PUpdatePanTemplateRequest(
                template.id,
                template?.imageId,
                view?.getTemplateName(),
                view?.getReceiver()
            )
            // Without a new file the request keeps the template's current image id. With a file,
            // the use case receives imagePath alongside the request.
            if (imagePath.isEmpty()) {
                request.imageId = template.imageId
            }
            addDisposable(
                updateInteractor.updatePanTemplate(request, imagePath)
                    .subscribeWith(object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            view?.closeDetails()
                        }

                        // A size failure hides the loading indicator before showing the alert,
                        // because the base handling is skipped on that branch.
                        override fun onError(throwable: Throwable) {
                            if (throwable is FileTooLargeException) {
                                view?.hideLoading()
                                view?.showFileTooLargeAlert()
                            } else {
                                super.onError(throwable)
                            }
                        }
                    })
            )
        } else {
            // In add mode the id and image id start null, and the template is tied to
            // selectedCard's id.
            val request = P2PAddPanTemplateRequest(
                null,
                null,
                view?.getTemplateName(),
                view?.getReceiver(),
                selectedCard?.id
            )
            if (imagePath.isEmpty()) {
                request.imageId = imageId
            }
            addDisposable(
                addInteractor.addP2PPanTemplate(request, imagePath)
                    .subscribeWith(object : SecureBaseObserver<P2PPanTemplateModel>(view!!) {
                            override fun onData(response: P2PPanTemplateModel) {
                                view?.closeDetails()
                            }

                            override fun onError(throwable: Throwable) {
                                if (throwable is FileTooLargeException) {
                                    view?.hideLoading()
                                    view?.showFileTooLargeAlert()
                                } else {
                                    super.onError(throwable)
                                }
                            }

                        }
                    )
            )
        }
    }

    /**
     * Also runs from onFirstAttach in edit mode. For example, receiver "A" with the switch on and
     * name "" gives false, while the same input with the switch off gives true.
     */
    fun updateSaveEnabled() {
        // A receiver is required; a template name too when saving as a template is switched on.
        view?.setButtonsEnabled(
            view?.getReceiver() != ""
                    && (!view?.isSwitchChecked()!! || (view?.isSwitchChecked()!! && view?.getTemplateName() != ""))
        )
    }

    /**
     * Builds the same add request as saving, then derives a local model for the transfer screen
     * from it.
     */
    fun onTransferClicked() {
        val request = P2PAddPanTemplateRequest(
            null,
            null,
            view?.getTemplateName(),
            view?.getReceiver(),
            selectedCard?.id
        )
        if (imagePath.isEmpty()) {
            request.imageId = imageId
        }
        // The model is built from the request rather than the server, so it exists even when
        // nothing is saved. The receiver fills two positions and the id stays null.
        val newTemplate = P2PPanTemplateModel(
            null,
            selectedCard?.cardId,
            request.description,
            -1,
            request.imageId,
            request.receiver,
            selectedCard?.maskedPan,
            request.receiver,
            null,
            null
        )
        // With the switch on, the template is saved first and the transfer opens only after
        // success, still using the local model. With it off, the transfer opens at once and
        // nothing is saved.
        if (view?.isSwitchChecked()!!) {
            addDisposable(
                addInteractor.addP2PPanTemplate(request, imagePath)
                    .subscribeWith(object : SecureBaseObserver<P2PPanTemplateModel>(view!!) {
                        override fun onData(response: P2PPanTemplateModel) {
                            view?.closeDetails()
                            view?.openPanTransfer(newTemplate, cards, chosenCard)
                        }

                        override fun onError(throwable: Throwable) {
                            if (throwable is FileTooLargeException) {
                                view?.hideLoading()
                                view?.showFileTooLargeAlert()
                            } else {
                                super.onError(throwable)
                            }
                        }
                    })
            )
        } else {
            view?.openPanTransfer(newTemplate, cards, chosenCard)
        }
    }

    fun setImagePath(path: String) {
        imagePath = path
    }

    /**
     * In add mode only the selected card's mask is shown. In edit mode the fields are prefilled
     * from the template, so the button state is recomputed immediately.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        if (template == null) {
            view?.setTitle(R.string.add_template)
            selectedCard?.let {
                view?.setPan(it.mask)
            }
        } else {
            view?.setTitle(R.string.edit_template)
            view?.showTemplate(template)
            updateSaveEnabled()
        }
    }
}
