/*
 * Supplies the utility templates screen's account and three flags from its start extras.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel

/**
 * Reads the extras written by UtilityTemplatesActivity.start; the three flags in its order.
 */
class UtilityTemplatesModule {

    /**
     * Missing extras give an empty Bundle, so every flag reads false and the account reads null.
     */
    fun getExtras(activity: UtilityTemplatesActivity): Bundle = activity.intent.extras ?: Bundle()

    fun getAccount(bundle: Bundle): AccountModel? = bundle.getParcelable("from")

    fun isFirstFlag(bundle: Bundle): Boolean = bundle.getBoolean("is_automatic_payment")

    fun isSecondFlag(bundle: Bundle): Boolean = bundle.getBoolean("need_download")

    fun isThirdFlag(bundle: Bundle): Boolean = bundle.getBoolean("trust_status_update")
}
