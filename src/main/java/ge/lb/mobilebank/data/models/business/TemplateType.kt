/*
 * Maps each template kind to its string form, Transfer or Budget.
 */
package ge.lb.mobilebank.data.models.business

enum class TemplateType(val type: String) {
    TRANSFER ("Transfer"),
    BUDGET ("Budget")
}
