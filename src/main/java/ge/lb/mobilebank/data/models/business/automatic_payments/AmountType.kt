package ge.lb.mobilebank.data.models.business.automatic_payments

/**
 * Wire values for the amount kind; only the string form is sent, so these literals must match what
 * the server expects.
 */
object AmountType {
    const val FIXED = "FixedAmount" // fixed
    const val EQV = "EqvOfAmount" // equal to
    const val PERCENT = "PercentOfAmount" // from total %
    const val TOTAL = "TotalAmount" //till in total
}
