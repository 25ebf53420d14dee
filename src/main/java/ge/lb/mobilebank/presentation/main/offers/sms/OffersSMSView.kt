/*
 * Lists what MortgageSMSPresenter needs from its screen: entering, removing and clearing digits,
 * reading the code, showing a result and an out-of-tries notice.
 */
package ge.lb.mobilebank.presentation.main.offers.sms

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel

interface OffersSMSView : BaseView {
    fun showResult(result: ApproveResultModel)
    fun getEnteredCode(): String
    fun addDigit(key: String)
    fun clearCode()
    fun removeDigit()
    fun showOutOfTries()
}
