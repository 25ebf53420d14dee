/*
 * Routes the info screen's request button to the create screen through the view.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter

class MortgageLoanInfoPresenter(
    private val localDataProvider: LocalDataProvider
) : BasePresenter<MortgageLoanInfoView>() {

    fun onRequestClicked() {
        view?.openCreateScreen()
    }
}
