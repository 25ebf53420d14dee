/*
 * Calls the presenter makes on the penalties screen: opening penalty info or account selection,
 * updating the list and empty state, toggling the pay button and reading the current selection.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.billing.PenaltyModel

interface PenaltiesView : BaseView
{
    fun openPenaltyActivity()
    fun refreshList()
    fun setPayButtonVisible(visible:Boolean)
    fun openSelectAccount(penalties: List<PenaltyModel>)
    fun getSelectedPenalties(): List<PenaltyModel>
    fun showContent()
    fun showPenalties(penalties: List<PenaltyModel>)
}
