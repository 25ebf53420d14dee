package ge.lb.mobilebank.data.models.business.identity

/**
 * validationId may be null, unlike id.
 */
data class OperationApproveModeldigipass(
    val id: String,
    val validationId: String?
)
