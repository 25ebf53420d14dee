/*
 * Wraps a utility template with a mutable integer state and a selection flag.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates

import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel

data class UtilityTemplateViewModel(
    val template: UtilityTemplateModel,
    var state:Int,
    var isSelected:Boolean,
)
