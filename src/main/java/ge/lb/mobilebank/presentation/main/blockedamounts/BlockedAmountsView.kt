/*
 * The screen contract the presenter drives: showing grouped blocked amounts or an empty state, and
 * opening the filter and details screens.
 */
package ge.lb.mobilebank.presentation.main.blockedamounts

import android.os.Parcelable
import app.feature.base.BaseView

interface BlockedAmountsView : BaseView {
    fun openFilter(type: Int, filterText: String?)
    fun showBlockedAmounts(blockedAmounts: List<BlockedAmountsGroup>)
    fun showEmptyView()
    fun openDetails(blockedAmount: Parcelable)
}
