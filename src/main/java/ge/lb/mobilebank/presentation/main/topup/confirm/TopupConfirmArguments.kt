/*
 * Reads the top-up confirmation inputs from the extras of the intent that started
 * TopupConfirmActivity: getActivityBundle returns that Bundle, and each other getter reads one
 * Parcelable from it under a fixed key.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse

class TopupConfirmArguments {

    /**
     * Every getter ends in !!, so a missing extras Bundle or a missing key throws
     * NullPointerException instead of returning null.
     */
    fun getActivityBundle(activity: TopupConfirmActivity): Bundle = activity.intent.extras!!
    fun getCommission(bundle: Bundle): TopUpsCommissionResponse = bundle.getParcelable<TopUpsCommissionResponse>("product")!!
    fun getSenderAccount(bundle: Bundle): AccountModel = bundle.getParcelable<AccountModel>("from")!!
    fun getProvider(bundle: Bundle): ProviderModel = bundle.getParcelable<ProviderModel>("provider")!!
    fun getMobileTemplate(bundle: Bundle): MobileTemplateModel = bundle.getParcelable<MobileTemplateModel>("mobile_template")!!
}
