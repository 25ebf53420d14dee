/*
 * Pairs a billing tag with a mutable selection flag that TagAdapter toggles.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates

import ge.lb.mobilebank.data.models.business.billing.TagModel

data class TagViewModel(
    val tagModel: TagModel,
    var isSelected:Boolean
)
