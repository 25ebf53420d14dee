package ge.lb.mobilebank.data.models.business.transfer

import ge.lb.mobilebank.data.models.business.exchange.ExchangeType

/**
 * One amount range of a currency limit and the rate type that applies in it; an open end is null.
 */
data class RangeModel(
	val exchangeType: ExchangeType?,
	val fromAmount: Double?,
	val toAmount: Double?
)
