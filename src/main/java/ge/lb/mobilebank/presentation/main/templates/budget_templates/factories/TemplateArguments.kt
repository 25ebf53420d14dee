/*
 * Reads the "myself" flag, which defaults to false, from a templates fragment's argument bundle.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories

import android.os.Bundle

class TemplateArguments {
    fun isMyself(bundle: Bundle) = bundle.getBoolean("myself", false)

    fun getFragmentArguments(fragment: TemplatesFragment) = fragment.arguments!!
}
