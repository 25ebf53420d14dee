/*
 * Pulls the mobile templates screen's start extras into a Bundle and reads the account and the
 * download flag from it.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel

/**
 * Reads MobileTemplatesActivity's extras (same keys as UtilityTemplatesActivity.start);
 * MobileTemplatesActivity.start must write them.
 */
class TemplatesIntentHelper {

    fun getIntentExtras(mobileTemplatesActivity: MobileTemplatesActivity): Bundle =
        mobileTemplatesActivity.intent.extras ?: Bundle()

    fun getAccount(bundle: Bundle): AccountModel? = bundle.getParcelable("from")

    /**
     * A missing key reads as false, which means no fresh download.
     */
    fun getNeedDownload(bundle: Bundle): Boolean = bundle.getBoolean("need_download")
}
