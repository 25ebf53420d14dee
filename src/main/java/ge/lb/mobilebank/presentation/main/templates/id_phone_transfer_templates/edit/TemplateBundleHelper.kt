/*
 * Reads back the template that Launcher.start stored in the edit activity's intent under
 * "template_details_key".
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel

class TemplateBundleHelper {

    fun getTemplateFromBundle(bundle: Bundle): IDPhoneTransferTModel? {
        return bundle.getParcelable("template_details_key")
    }

    fun getActivityExtras(detailsActivity: IDPhoneTemplateEditActivity): Bundle {
        // Throws if the activity was started without any extras.
        return detailsActivity.intent.extras!!
    }

}
