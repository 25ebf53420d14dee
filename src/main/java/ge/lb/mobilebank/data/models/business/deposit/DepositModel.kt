/*
 * Holds one deposit's data as a single value, including its dates, rate, currency, balances,
 * alerts and linked saving-account details. Every field is read-only except name and orderIndex.
 */
package ge.lb.mobilebank.data.models.business.deposit

import ge.lb.mobilebank.data.models.business.account.SavingAccountDetailsModel

/**
 * Because name and orderIndex are var, they can be changed in place, and since the generated
 * equals and hashCode include them, changing either changes equality and hash results.
 */
data class DepositModel(
    val id: Long,
    var name: String,
    val typeName: String,
    val startDate: Long,
    val endDate: Long,
    val interestRate: Double,
    val currency: String,
    val accountId: Long,
    val iban: String,
    val imageUrl: String,
    val balance: Double,
    val balanceGel: Double,
    val plannedTotalInterestAmount: Double,
    val renewalAllowed: Boolean,
    val interestAccrualPeriod: String,
    val isFillable: Boolean,
    val isCertificate: Boolean,
    val productCode: String,
    val hasPaymentHistory: Boolean,
    var orderIndex: Int,
    val alerts: List<DepositAlertModel>,
    val amountAdd: Boolean,
    val hasStandingOrder: Boolean,
    val savingAccountDetails: SavingAccountDetailsModel,
    val hidden: Boolean,
)
