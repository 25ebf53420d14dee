/*
 * Pairs a penalty with two mutable check flags, both false by default.
 */
package ge.lb.mobilebank.data.models.business.billing

data class PenaltyViewModel(
    val penalty: PenaltyModel,
    var isChecked: Boolean = false,
    var isCheckedByCode: Boolean = false
)
