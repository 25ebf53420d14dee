/*
 * On first attach it fetches the gallery image list and passes it to the view along with the
 * initial image to preselect. selectImage hands a tapped image straight back to the view so the
 * screen can finish.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery

import app.deposit.usecases.PiggyBankGalleryUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class PiggyBankGalleryPresenter(private val imageUrl: String, private val getPiggyBankGalleryInteractor: PiggyBankGalleryUseCase) : BasePresenter<PiggyBankGalleryView>() {

    override fun onFirstAttach() {
        addDisposable(
            getPiggyBankGalleryInteractor.getPiggyBankGallery()
                .subscribeWith(object : SecureBaseObserver<List<String>>(view!!) {

                    override fun onData(response: List<String>) {
                        view?.showImages(imageUrl, response)
                    }

                })
        )
    }

    fun selectImage(imageId: String) {
        // No request is made, and the choice is returned without being checked against the loaded
        // list.
        view?.finishWithImage(imageId)
    }
}
