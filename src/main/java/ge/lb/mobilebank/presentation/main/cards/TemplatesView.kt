/*
 * Lists the screen actions TemplatesPresenter drives: show methods present one category's
 * templates or its empty state, and open methods navigate to another screen.
 */
package ge.lb.mobilebank.presentation.main.cards

import app.feature.base.BaseView

interface TemplatesView : BaseView {
    fun showBudgetTemplates()
    fun openRemittanceScreen()
    fun showTransferTemplates()
    fun openAutomaticPaymentsScreen()
    fun showNoBudgetTemplates()
    fun showNoCommunalTemplates()
    fun showCommunalTemplates()
    fun showNoOtherAccountTemplates()
    fun showNoMobileTemplates()
    fun showMobileTemplates()
    fun openScheduleScreen()
    fun openCarsScreen()
    fun openPaymentsScreen()
    fun openAccountScreen()
    fun openHistoryScreen()
    fun openCardsScreen()
}
