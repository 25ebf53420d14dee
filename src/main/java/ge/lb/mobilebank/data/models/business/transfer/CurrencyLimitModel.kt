/*
 * Pairs one limit with its list of ranges as a single value.
 */
package ge.lb.mobilebank.data.models.business.transfer

import ge.lb.mobilebank.data.models.business.exchange.LimitModel

data class CurrencyLimitModel(
	val limit: LimitModel,
	val ranges: List<RangeModel>
)
