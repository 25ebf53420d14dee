/*
 * Operations the tag picker presenter drives: filling the spinner, revealing content and closing
 * with a result.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.billing.TagModel

interface SetTagView : BaseView {
    fun close()
    fun showTags(tags: List<TagModel>)
    fun showTagsContent()
}
