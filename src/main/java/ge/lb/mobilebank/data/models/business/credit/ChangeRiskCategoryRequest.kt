/*
 * Bundles card, session, validation and OTP values with the chosen risk categories into one
 * mutable request.
 */
package ge.lb.mobilebank.data.models.business.credit

import ge.lb.mobilebank.data.models.business.credit_card_registration.RiskCategoryType

data class ChangeRiskCategoryRequest(
    var cardId: String,
    var sessionId: String,
    var validationId: String,
    var otp: String,
    var selectedCategory: ArrayList<RiskCategoryType>
)
