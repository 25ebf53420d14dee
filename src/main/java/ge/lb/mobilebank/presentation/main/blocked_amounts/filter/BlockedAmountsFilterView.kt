/*
 * Lets the filter presenter fill the spinner, move or read its selection, set the selector label
 * and finish with a chosen identifier.
 */
package ge.lb.mobilebank.presentation.main.blocked_amounts.filter

import app.feature.base.BaseView

interface BlockedAmountsFilterView : BaseView {

    fun setItems(type: Int, items: MutableList<String>)
    fun setSelectedPosition(position: Int)
    fun getSelectedPosition(): Int

    fun setSelectorLabel(type: Int)

    fun returnResult(identifier: String?)

}
