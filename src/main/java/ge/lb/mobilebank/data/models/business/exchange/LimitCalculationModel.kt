/*
 * Mutable holder of a currency's rate, optional discount rate, per-ExchangeType ranges and
 * converted limits; all fields have defaults, and the converted limits stay null until set.
 */
package ge.lb.mobilebank.data.models.business.exchange

data class LimitCalculationModel(
    var currency: String = "",
    var rate: Double = 0.0,
    var discountRate: Double? = null,
    var ranges: Map<ExchangeType, LimitRangeModel> = mapOf(),
    var convertedLimit: Double? = null,
    var convertedDiscountLimit: Double? = null,
)
