/*
 * Screen callbacks for the automatic payments list: a loading indicator, an empty state or the
 * content.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments

import app.feature.base.BaseView

interface AutomaticPaymentsView : BaseView {
    fun setLoading(loading: Boolean)
    fun showEmptyState()
    fun showContent()
}
