/*
 * Reads the launching intent's extras, or an empty `Bundle`, and the direct-debit id list under
 * the key that `Starter.start` writes.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create

import android.os.Bundle

class CreateUtilityTemplateExtras {

    fun extractExtras(activity: CreateUtilityTemplateActivity): Bundle {
        return activity.intent?.extras ?: Bundle()
    }

    fun readDirectDebitProviders(bundle: Bundle): ArrayList<Int>? {
        return bundle.getIntegerArrayList("direct_debit_extra")
    }
}
