/*
 * Reads the template id that SetTagActivity.start put into the launching intent's extras.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag

import android.os.Bundle

class SetTagArguments {
    fun getExtras(activity: SetTagActivity): Bundle = activity.intent.extras!!

    fun getTemplateId(bundle: Bundle) = bundle.getInt("template_id")
}
