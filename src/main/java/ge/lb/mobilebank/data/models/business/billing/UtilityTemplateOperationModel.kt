/*
 * Holds a template operation's two-factor state: operation and validation ids, remaining attempts
 * and allowed approval types.
 */
package ge.lb.mobilebank.data.models.business.billing

data class UtilityTemplateOperationModel (
        val twoFactorType: String,
        val validationId: String,
        val operationId: String,
        val failsLeft: Int,
        val challangesLeft: Int,
        val approveTypes: List<String>
)
