package app.feature.atm.model

import app.feature.base.BasePresenter
import app.injection.android.AtmListPresenterContract
import ge.lb.mobilebank.data.models.business.atm.ATMModel

/**
 * Shows the one ATM it was opened for, or, with no ATM, the parent's current filtered list.
 */
class AtmPresenter(
    private val atmNavigator: AtmListPresenterContract,
    private val atmModel: ATMModel?
) : BasePresenter<AtmView>() {

    override fun onFirstAttach() {
        if (atmModel != null) view?.showAtms(listOf(atmModel))
        else atmNavigator.getFilteredAtms()?.let { view?.showAtms(it) }
    }

    /** A row of the list opens that ATM's details; the details' own row does nothing. */
    fun onAtmSelected(selected: ATMModel) {
        if (atmModel == null) atmNavigator.onAtmClicked(selected)
    }
}
