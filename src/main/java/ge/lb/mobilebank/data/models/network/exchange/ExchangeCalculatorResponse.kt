/*
 * Holds a calculated exchange rate together with a discounted rate, which may be null.
 */
package ge.lb.mobilebank.data.models.network.exchange

import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel

/**
 * Both properties are var, so callers can replace either rate after the response is built.
 */
class ExchangeCalculatorResponse(
    var exchangeRate: CalculatedExchangeRateModel,
    var exchangeRateDiscount: CalculatedExchangeRateModel?
)
