/*
 * Contract the P2P PAN templates presenter drives: filtered lists, empty state, progress,
 * load-finished signal, opening a transfer, and supplying selected template ids for deletion.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel

interface P2PPanTemplatesView : BaseView {
    fun showFilteredTemplates(list: List<P2PPanTemplateModel>)
    fun showEmptyView()
    fun openTransfer(
        panTemplate: P2PPanTemplateModel,
        cards: List<P2PCardModel>?,
        ownCard: P2PCardModel?
    )

    fun deleteSelectedTemplates(): List<Int>?
    fun onTemplatesLoadFinished()
    fun setProgress(progress: Int)
}
