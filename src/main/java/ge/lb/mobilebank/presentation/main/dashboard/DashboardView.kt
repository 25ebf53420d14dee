/*
 * Callbacks that the dashboard presenter uses to hand the screen its dashboard data, the load
 * outcome and the Google Pay cards.
 */
package ge.lb.mobilebank.presentation.main.dashboard

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.DashboardModel

interface DashboardView : BaseView {
    fun showDashboard(dashboardModel: DashboardModel)
    fun showError(isError: Boolean)
    fun showGooglePayCards(cards: ArrayList<CardModel>?)
}
