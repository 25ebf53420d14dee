/*
 * Handles the ATM list screen's actions. Row selection and the map request go to the navigator,
 * and on first attach the navigator's filtered ATMs are pushed to the view.
 */
package app.atm.list

import ge.lb.mobilebank.data.models.business.atm.ATMModel
import f.a.a.e.a.atm.AtmListInteractor
import app.injection.android.AtmListPresenterContract
import app.feature.base.BasePresenter

class AtmListPresenter(
    private val getATMsInteractor: AtmListInteractor,
    private val atmNavigator: AtmListPresenterContract
) : BasePresenter<AtmListView>() {

    fun selectAtm(atmModel: ATMModel) = atmNavigator.onAtmClicked(atmModel)

    fun openMap() {
        atmNavigator.onAtmListRequested()
    }

    override fun onFirstAttach() {
        // A null list from the navigator leaves the view unchanged.
        atmNavigator.getFilteredAtms()?.let { view?.showAtms(it) }
    }
}
