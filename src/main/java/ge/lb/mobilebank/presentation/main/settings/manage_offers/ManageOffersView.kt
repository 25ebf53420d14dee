/*
 * Lists the screen operations ManageOffersPresenter calls: setting the credit info and ad push
 * switches, showing registration status and three warning dialogs, and opening the credit info and
 * pensions agreement screens.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoRegisterStatusModel

interface ManageOffersView : BaseView {

    fun setCreditInfoSwitch(checked: Boolean)
    fun setAdvPushSwitch(checked: Boolean)
    fun showAdvPushDeactivateWarning()
    fun showCreditInfoStatus(creditInfoRegisterStatusModel: CreditInfoRegisterStatusModel)
    fun openCreditInfoAgreement()

    fun enablePensions()

    fun showPensionsTurnOffWarning()
    fun showCreditInfoSwitchOffWarning()
}
