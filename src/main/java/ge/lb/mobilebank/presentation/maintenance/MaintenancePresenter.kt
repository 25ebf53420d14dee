/*
 * Chooses the message language once, on first attach: Georgian when the stored language equals
 * Lang.GEORGIAN.type, English for any other value. The possibly null response from the constructor
 * is passed on unchanged.
 */
package ge.lb.mobilebank.presentation.maintenance

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

class MaintenancePresenter(
    private val response: MaintenanceResponse?,
    private val localDataProvider: LocalDataProvider
) :
    BasePresenter<MaintenanceView>() {
    override fun onFirstAttach() {
        if (localDataProvider.getLanguage() == Lang.GEORGIAN.type)
            view?.showGeorgianMessage(response)
        else
            view?.showEnglishMessage(response)
    }
}
