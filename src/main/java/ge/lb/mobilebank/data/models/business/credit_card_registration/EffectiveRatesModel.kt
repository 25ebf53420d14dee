/*
 * Carries two nullable effective rates, one labelled OVRD1 and one STD.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class EffectiveRatesModel(
    val effectiveRateForOVRD1: Double?,
    val effectiveRateForSTD: Double?
)
