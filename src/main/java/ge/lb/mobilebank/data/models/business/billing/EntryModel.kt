/*
 * Holds a value, possibly null, against a parameter id.
 */
package ge.lb.mobilebank.data.models.business.billing

data class EntryModel(
    val parameterId: Int,
    val value: String?
)
