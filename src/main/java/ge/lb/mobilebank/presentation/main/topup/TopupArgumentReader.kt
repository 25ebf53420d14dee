/*
 * Reads the top-up screen's launch arguments from the activity's intent extras, under the same
 * keys that TopupActivity.start writes, and unwraps them as non-null values.
 */
package ge.lb.mobilebank.presentation.main.topup

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel

class TopupArgumentReader {

    fun getExtras(activity: TopupActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getMobileTemplate(bundle: Bundle): MobileTemplateModel =
        bundle.getParcelable("mobile_template")!!

    fun getAccount(bundle: Bundle): AccountModel =
        bundle.getParcelable("from")!!
}
