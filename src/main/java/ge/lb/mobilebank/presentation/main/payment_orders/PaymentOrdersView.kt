/*
 * Contract that the list presenter drives: replace or append date-grouped tasks, report the
 * current task count for paging, and toggle the empty and progress views.
 */
package ge.lb.mobilebank.presentation.main.payment_orders

import app.feature.base.BaseView
import ge.lb.mobilebank.presentation.main.feed.CurrentTaskItem

interface PaymentOrdersView : BaseView {
    fun showTasks(tasks: List<Pair<String, List<CurrentTaskItem>>>)
    fun getTaskCount(): Int
    fun setEmptyStateVisible(visible: Boolean)
    fun addTasks(tasks: List<Pair<String, List<CurrentTaskItem>>>)
    fun setProgressVisible(visible: Boolean)
}
