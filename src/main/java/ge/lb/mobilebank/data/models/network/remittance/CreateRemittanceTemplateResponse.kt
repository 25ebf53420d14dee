/*
 * Holds one templateId, an Int unlike the String ids in these models.
 */
package ge.lb.mobilebank.data.models.network.remittance

data class CreateRemittanceTemplateResponse(
    val templateId: Int,
)
