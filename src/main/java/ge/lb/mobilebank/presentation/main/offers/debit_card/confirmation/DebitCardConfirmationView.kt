/*
 * Callbacks the confirmation presenter uses to draw the card image and the summary, toggle the
 * confirm button, start the agreement download and offer the download dialog.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation

import app.feature.base.BaseView
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

interface DebitCardConfirmationView : BaseView {

    fun showCardImage(imageSrc: String)
    fun setConfirmEnabled(enabled:Boolean)
    fun showDebitCardData(debitCardData: DebitCardData)
    fun scheduleAgreementDownload(isRenewal: Boolean, closingCardsCount: Int)
    fun showDownloadDialog()
}
