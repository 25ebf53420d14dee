/*
 * Single callback asking the view to render approve-method details.
 */
package ge.lb.mobilebank.presentation.authorization.monitor.approvemethod

import app.feature.base.BaseView

interface ApproveMethodView : BaseView {
    fun showMethodDetails()
}
