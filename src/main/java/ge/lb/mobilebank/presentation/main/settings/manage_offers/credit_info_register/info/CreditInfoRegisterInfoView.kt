/*
 * Lets the info presenter give the activity its info id and the locale code that selects the
 * banner.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info

import app.feature.base.BaseView

interface CreditInfoRegisterInfoView: BaseView {

   fun setInfoId(infoId: Int)

    fun showBanner(locale: String)
}
