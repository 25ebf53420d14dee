/*
 * Operations the tag details presenter uses to set titles, prefill and read the name, toggle
 * saving and close.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details

import app.feature.base.BaseView

interface TagDetailsView : BaseView {
    fun setTitles(titleRes: Int, descriptionRes: Int)
    fun setName(name: String)
    fun setSaveEnabled(enabled: Boolean)
    fun close()
    fun getName(): String
}
