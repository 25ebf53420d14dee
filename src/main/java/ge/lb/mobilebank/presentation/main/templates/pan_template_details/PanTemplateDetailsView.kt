/*
 * The contract the presenter uses to drive the details screen. It pushes state with the setters
 * and show methods, and pulls the user's current input with the getters.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel

/**
 * View for P2PPanTemplateDetailsActivity.
 */
interface PanTemplateDetailsView : BaseView {
    /**
     * In the activity this is met by the inherited Activity.setTitle(int), so no override is
     * declared there.
     */
    fun setTitle(titleId: Int)

    fun showTemplate(templateModel: P2PPanTemplateModel)

    fun setButtonsEnabled(enabled: Boolean)

    fun templatesNameVisibility(visible: Boolean)

    /**
     * Existing templates always report true, because showTemplate checks the switch and locks it.
     */
    fun isSwitchChecked(): Boolean

    fun getTemplateName(): String

    fun getReceiver(): String

    fun setPan(pan: String)

    fun openPanTransfer(templateModel: P2PPanTemplateModel, list: List<P2PCardModel>?, model: P2PCardModel?)

    fun closeDetails()

    fun showFileTooLargeAlert()
}
