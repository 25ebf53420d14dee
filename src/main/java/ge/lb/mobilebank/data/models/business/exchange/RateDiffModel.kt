/*
 * Mutable profit record; only isFromAmount must be given, and type may stay null.
 */
package ge.lb.mobilebank.data.models.business.exchange

data class RateDiffModel(
    var isFromAmount: Boolean,
    var profit: Double = 0.0,
    var currency: String = "",
    var type: ExchangeType? = null,
)
