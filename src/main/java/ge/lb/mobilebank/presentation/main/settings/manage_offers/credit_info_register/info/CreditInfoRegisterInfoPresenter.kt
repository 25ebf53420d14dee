/*
 * On first attach, supplies the info screen with its info id and then the stored locale; the
 * locale decides which banner image the activity shows.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter

class CreditInfoRegisterInfoPresenter(
        private val infoId: Int,
        private val localDataProvider: LocalDataProvider
)
    : BasePresenter<CreditInfoRegisterInfoView>() {
    override fun onFirstAttach() {
        view?.setInfoId(infoId)
        view?.showBanner(localDataProvider.getLocale())
    }
}
