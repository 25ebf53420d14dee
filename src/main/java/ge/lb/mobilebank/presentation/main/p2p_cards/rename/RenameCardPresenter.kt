/*
 * Holds the card's id and current name and shows that name when the view first attaches. On save
 * it sends an update request with the entered name, and it closes the view with a result only
 * after a successful response.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.rename

import app.belbevo.usecase.UpdateP2PCardNameUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardUpdateNameRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver

class RenameCardPresenter(
    private var cardName: String,
    private var cardId: Long,
    private val cardNameInteractor: UpdateP2PCardNameUseCase
) : BasePresenter<RenameCardView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.showCardName(cardName)
    }

    /**
     * Needs an attached view: both the name read and the observer use !!, so a detached view
     * throws.
     */
    fun saveName() {
        val name: String = view?.getEnteredName()!!
        val disposable = cardNameInteractor.updateCardName(
            P2PCardUpdateNameRequest(cardId, name)
        ).subscribeWith(
            object : ResponseObserver(view!!) {
                public override fun onSuccessResponse() {
                    this@RenameCardPresenter.view?.finishWithResult()
                }
            })
        addDisposable(disposable)
    }

    /**
     * Saving is enabled only for a non-empty name: "" disables the button and "a" enables it, and
     * nothing happens without a view.
     */
    fun updateSaveButton() {
        view?.setSaveEnabled(!view?.getEnteredName().isNullOrEmpty())
    }
}
