/*
 * Defines what the pan-transfer presenter can ask of its screen: show the template, limit and
 * chosen card, open card selection or confirmation, and toggle the transfer button.
 * P2PPanTransferActivity implements it.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse

interface P2PPanTransferView: BaseView {

    fun showTemplate(templateModel: P2PPanTemplateModel)

    fun showLimit(limit: Double)

    fun showCard(card: P2PCardModel)

    fun openCardSelection()

    fun openConfirmation(transferResponse: P2PTransferResponse, cardFrom: P2PCardModel, beneficiary: P2PPanTemplateModel)

    fun setTransferEnabled(enabled: Boolean)
}
