/*
 * Lets the info presenter ask its screen to open the request form.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info

import app.feature.base.BaseView

interface MortgageLoanInfoView : BaseView{
    fun openCreateScreen()
}
