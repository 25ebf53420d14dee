/*
 * Reads the FAQ category from the Intent extras under FAQ_CATEGORY_PARAM, the key that
 * FAQQuestionsActivity.start writes. Each step yields null when the value is absent.
 */
package ge.lb.mobilebank.presentation.main.faq.questions

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel

class FAQArgsReader {
    companion object {
        const val FAQ_CATEGORY_PARAM = "faq_category_param"
    }

    fun getArguments(activity: FAQQuestionsActivity): Bundle? {
        return activity.intent.extras
    }

    fun getCategory(bundle: Bundle?): FAQCategoryModel? {
        return bundle?.getParcelable<FAQCategoryModel?>(FAQ_CATEGORY_PARAM)
    }
}
