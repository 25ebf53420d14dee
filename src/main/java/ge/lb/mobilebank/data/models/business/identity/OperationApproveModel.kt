package ge.lb.mobilebank.data.models.business.identity

data class OperationApproveModel(
    val id: String,
    val code: String,
)
