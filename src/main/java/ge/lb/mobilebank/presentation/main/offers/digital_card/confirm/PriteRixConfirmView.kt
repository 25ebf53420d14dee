/*
 * Calls the presenter makes on its screen: show the model's details, toggle the confirm button and
 * deliver the order result.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.confirm

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel

interface PriteRixConfirmView: BaseView {
    fun showDetails(model: PriteRixConfirmViewModel)
    
    fun setConfirmEnabled(isChecked: Boolean)
    
    fun showResult(approveResultModel: ApproveResultModel)
}
