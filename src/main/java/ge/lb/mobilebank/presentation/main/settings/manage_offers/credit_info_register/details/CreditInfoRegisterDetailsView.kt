/*
 * Contract the details presenter uses to fill the user fields, hand over the info id and trigger
 * navigation to the agreement step after a successful initiate request.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel

interface CreditInfoRegisterDetailsView: BaseView {

    fun showUserDetails(user: UserCredentialsModel)

    fun openAgreement(initiateCreditInfoRegisterResponseModel: InitiateCreditInfoRegisterResponseModel)

    fun setInfoId(infoId: Int)
}
