/*
 * Reads the template passed to the details screen from the activity's intent extras, which must be
 * non-null; a missing entry yields null.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates.details

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel

class MobileTemplateDetailsArgs {

    fun getExtras(activity: MobileTemplateDetailsActivity): Bundle = activity.intent.extras!!

    fun getTemplate(bundle: Bundle): MobileTemplateModel? = bundle.getParcelable("mobile_template")
}
