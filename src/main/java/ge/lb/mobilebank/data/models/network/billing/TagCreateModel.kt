/*
 * Holds a tag name and context key; unlike TagUpdateModel, it has no id.
 */
package ge.lb.mobilebank.data.models.network.billing

data class TagCreateModel (
    val name: String,
    val contextKey: String,
)
