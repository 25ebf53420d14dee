package ge.lb.mobilebank.data.models.business.billing

/**
 * Carries only the second-factor kind the server chose for a direct debit.
 */
data class DirectDebitTwoFactorType(
    val twoFactorType: String
)
