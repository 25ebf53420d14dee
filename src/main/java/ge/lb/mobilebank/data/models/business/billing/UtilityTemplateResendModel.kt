/*
 * Wraps a single operation id for a template resend.
 */
package ge.lb.mobilebank.data.models.business.billing

data class UtilityTemplateResendModel (
        val operationId: String
)
