/*
 * Pairs a utility template id with a list of tag ids.
 */
package ge.lb.mobilebank.data.models.network.billing

data class UpdateUtilityTemplateModel(
    val id: Int,
    val tagIds: List<Int>,
)
