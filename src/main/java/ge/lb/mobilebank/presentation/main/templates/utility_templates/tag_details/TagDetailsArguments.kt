/*
 * Reads the optional TagModel extra. A null result means a new tag is being created rather than
 * renamed.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.billing.TagModel

class TagDetailsArguments {
    fun getExtras(activity: TagDetailsActivity): Bundle = activity.intent.extras!!

    fun getTagModel(bundle: Bundle): TagModel? = bundle.getParcelable("tag_model")
}
