/*
 * Mutable result of an exchange amount calculation; every field has a default, so an empty
 * instance is valid.
 */
package ge.lb.mobilebank.data.models.business.exchange

data class CalculationAmountResult(
    var fromAmount: Double = 0.0,
    var toAmount: Double = 0.0,
    var rateDiff: RateDiffModel? = null,
    var amountCurrency: String = "",
    var exchangeType: ExchangeType? = null
)
