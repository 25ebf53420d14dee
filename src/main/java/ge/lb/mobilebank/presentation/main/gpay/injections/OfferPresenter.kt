/*
 * Saves the accepted flag through LocalDataProvider before asking the attached view to close. With
 * no view attached, only the flag is saved.
 */
package ge.lb.mobilebank.presentation.main.gpay.injections

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter

class OfferPresenter(private val localDataProvider: LocalDataProvider) : BasePresenter<OfferView>() {

    fun acceptOffer(accepted: Boolean) {
        localDataProvider.setGPayOfferAccepted(accepted)
        view?.close()
    }
}
