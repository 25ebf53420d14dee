/*
 * Describes one card, with every field nullable so any value may be absent.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

/**
 * Not Parcelable, unlike the other models here; as a data class, equality and hashCode compare all
 * 22 properties.
 */
data class Card(
    val active: Boolean?,
    val brand: String?,
    val canChangeRiskLevel: Boolean?,
    val canHaveApplePay: Boolean?,
    val cardHolderName: String?,
    val currentRiskCategory: CurrentRiskCategory?,
    val expirationDate: String?,
    val iban: String?,
    val id: String?,
    val imageUrl: String?,
    val isAdditonal: Boolean?,
    val isDigital: Boolean?,
    val maskedPan: String?,
    val name: String?,
    val nameOnCard: String?,
    val rangeId: Int?,
    val riskLevelId: Int?,
    val service: Service?,
    val status: String?,
    val statusText: String?,
    val type: String?,
    val canHaveGooglePay: Boolean?
)
