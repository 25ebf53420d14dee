/*
 * Groups a saving account's identifying and display fields with its SavingDetailModel; it does not
 * implement Parcelable.
 */
package ge.lb.mobilebank.data.models.business.account

data class SavingAccountModel(
    val iban: String,
    val friendlyName: String,
    val categoryName: String,
    val product: String,
    val subTypeName: String,
    val subType: String,
    val hidden: Boolean,
    val closingInitialized: Boolean,
    val savingDetail: SavingDetailModel
)
