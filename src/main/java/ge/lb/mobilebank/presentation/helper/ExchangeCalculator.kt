/*
 * Converts an amount between two currencies and decides which exchange rate applies.
 * computeLimitModels builds one LimitCalculationModel per side from the server's calculation
 * response, using buildLimitRanges to scale the shared limit and amount ranges by each currency's
 * center rate. calculateAmountResult then takes those models and the amount typed into the focused
 * side. It returns the sell and buy amounts, the profit of the discount rate over the standard
 * one, and which rate type is in effect. The object holds no state, so each result depends only on
 * the arguments passed in.
 */
package ge.lb.mobilebank.presentation.helper

import ge.lb.mobilebank.data.models.business.exchange.CalculationAmountResult
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import ge.lb.mobilebank.data.models.business.exchange.ExchangeType
import ge.lb.mobilebank.data.models.business.exchange.LimitCalculationModel
import ge.lb.mobilebank.data.models.business.exchange.LimitModel
import ge.lb.mobilebank.data.models.business.exchange.LimitRangeModel
import ge.lb.mobilebank.data.models.business.exchange.RateDiffModel
import ge.lb.mobilebank.data.models.business.transfer.RangeModel
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse
import kotlin.math.min

object ExchangeCalculator {

/**
 * Multiplies the typed amount by the focused side's rate, and by its discount rate when one
 * exists, then keeps only the rate types whose range contains the amount. A usable discount wins
 * over the standard rate. Example: 100 typed on the from side, with rate 2.7 and discount rate
 * 2.75, gives 270 and 275; if the category range covers 100, sell is 100, buy is 275 and profit is
 * 5 in the to currency.
 */
fun calculateAmountResult(
    initialAmount: Double,
    isFromFocused: Boolean,
    from: LimitCalculationModel,
    to: LimitCalculationModel
): CalculationAmountResult {
    val availableTypes = mutableListOf<ExchangeType>()
    val fromCurrency = from.currency
    val toCurrency = to.currency

    val standardResultAmount =
        if (isFromFocused) from.rate * initialAmount else to.rate * initialAmount

    // When the to side is focused, its discount rate is used only if the from side also has a
    // discount rate; otherwise the result is null and no rate difference is reported.
    val discountResultAmount =
        from.discountRate?.toDouble()?.let {
            if (isFromFocused)
                it * initialAmount
            else
                to.discountRate?.toDouble()?.let { it * initialAmount }
        }
    val ranges = if (isFromFocused) from.ranges else to.ranges

    // A zero amount matches no range, so availableExchange ends up null; range bounds are
    // inclusive at both ends.
    if (initialAmount != 0.0) {
        ranges.forEach { (exchangeType, limitRange) ->
            if (initialAmount >= limitRange.minAmount && initialAmount <= limitRange.maxAmount) {
                availableTypes.add(exchangeType)
            }
        }
    }
    val isDiscountAvailable =
        discountResultAmount != null && availableTypes.contains(ExchangeType.CATEGORY_RATE)
    val isStandardAvailable = availableTypes.contains(ExchangeType.STANDARD_RATE)
    val availableExchange = when {
        isDiscountAvailable -> ExchangeType.CATEGORY_RATE
        isStandardAvailable -> ExchangeType.STANDARD_RATE
        else -> null
    }

    // The sign flips when the to side is focused, because the computed amount is then what is
    // sold, and a smaller amount is the gain.
    val rateDiff = discountResultAmount?.let {
        RateDiffModel(isFromFocused).apply {
            profit =
                if (isFromFocused) discountResultAmount - standardResultAmount else standardResultAmount - discountResultAmount
            currency = if (isFromFocused) to.currency else from.currency
            type = availableExchange
        }
    }

    // The focused side keeps the typed amount and the other side gets the discount result when
    // available, else the standard one; isDiscountAvailable already implies a non-null discount
    // amount, so the 0.0 fallback is not reached.
    val sell =
        if (isFromFocused) initialAmount else if (isDiscountAvailable) (discountResultAmount
            ?: 0.0) else standardResultAmount
    val buy =
        if (isFromFocused) if (isDiscountAvailable) (discountResultAmount
            ?: 0.0) else standardResultAmount
        else initialAmount

    val activeCurrency = if (isFromFocused) fromCurrency else toCurrency

    return CalculationAmountResult(
        sell,
        buy,
        rateDiff,
        activeCurrency,
        availableExchange
    )
}


/**
 * Converts the shared limit into each currency by dividing by its center rate, with GEL fixed at
 * 1.0; a limit of 10000 at a center rate of 2.5 becomes 4000. first throws NoSuchElementException
 * if a non-GEL currency is missing from allRates. A side keeps a discount rate only when its
 * ranges include CATEGORY_RATE and the response's rate is positive.
 */
fun computeLimitModels(
    fromCurrency: String,
    toCurrency: String,
    allRates: List<ExchangeRateModel>,
    limit: LimitModel,
    ranges: List<RangeModel>,
    calculatedResult: ExchangeCalculatorResponse

): Pair<LimitCalculationModel, LimitCalculationModel> {

    val fromValue = if (fromCurrency == "GEL") 1.0 else allRates.first { it.currency == fromCurrency }.centerRate
    val toValue = if (toCurrency == "GEL") 1.0 else allRates.first { it.currency == toCurrency }.centerRate

    val fromLimitRanges = buildLimitRanges(ranges, limit, fromValue)
    val toLimitRanges = buildLimitRanges(ranges, limit, toValue)
    val fromLimits = Pair(limit.limit / fromValue, limit.discountLimit / fromValue)
    val toLimits = Pair(limit.limit / toValue, limit.discountLimit / toValue)

    val fromLimitCalculation = LimitCalculationModel().apply {
        currency = calculatedResult.exchangeRate.sellCurrency
        rate = calculatedResult.exchangeRate.exchangeRate
        discountRate =
            calculatedResult.exchangeRateDiscount?.let {
                if (fromLimitRanges.containsKey(ExchangeType.CATEGORY_RATE) && it.exchangeRate > 0)
                    it.exchangeRate
                else
                    null
            }

        this.ranges = fromLimitRanges
        convertedLimit = fromLimits.first
        convertedDiscountLimit = fromLimits.second
    }

    val toLimitCalculation = LimitCalculationModel().apply {
        currency = calculatedResult.exchangeRate.buyCurrency
        rate = calculatedResult.exchangeRate.reverseExchangeRate
        discountRate =
            calculatedResult.exchangeRateDiscount?.let {
                if (toLimitRanges.containsKey(ExchangeType.CATEGORY_RATE) && it.reverseExchangeRate > 0)
                    it.reverseExchangeRate
                else
                    null
            }
        this.ranges = toLimitRanges
        convertedLimit = toLimits.first
        convertedDiscountLimit = toLimits.second
    }

    return Pair(fromLimitCalculation, toLimitCalculation)
}

/**
 * Divides the raw range bounds by valueBy; a missing lower bound becomes 0, and the upper bound is
 * capped by the limit for standard ranges or by the discount limit for category ranges. Example:
 * toAmount 20000, limit 10000 and valueBy 2.5 give min(8000, 4000) = 4000. A later range of the
 * same type replaces an earlier one, and other types are dropped.
 */
fun buildLimitRanges(
    ranges: List<RangeModel>,
    limit: LimitModel,
    valueBy: Double
): Map<ExchangeType, LimitRangeModel> {
    val discountLimit = limit.discountLimit
    val limitAmount = limit.limit
    val limitRangesMap = mutableMapOf<ExchangeType, LimitRangeModel>()
    ranges.forEach { limitRangeModel ->
        val limitRange = LimitRangeModel()
        when (limitRangeModel.exchangeType) {
            ExchangeType.STANDARD_RATE -> {
                limitRange.minAmount = limitRangeModel.fromAmount?.let {
                    (it / valueBy)
                } ?: 0.0
                limitRange.maxAmount = limitRangeModel.toAmount?.let {
                    min((it.toDouble() / valueBy), limitAmount / valueBy)
                } ?: (limitAmount / valueBy)
                limitRangesMap[ExchangeType.STANDARD_RATE] = limitRange
            }
            ExchangeType.CATEGORY_RATE -> {
                // No discount range without a discount limit or when the range starts above it
                val isNotAvailable =
                    discountLimit == 0.0 || discountLimit > 0.0 && limitRangeModel.fromAmount?.let {
                        (it / valueBy) > (discountLimit / valueBy)
                    } ?: false

                if (!isNotAvailable) {
                    limitRange.minAmount = limitRangeModel.fromAmount?.let {
                        (it / valueBy)
                    } ?: 0.0
                    limitRange.maxAmount = limitRangeModel.toAmount?.let {
                        min((it.toDouble() / valueBy), (discountLimit / valueBy))
                    } ?: (discountLimit / valueBy)

                    limitRangesMap[ExchangeType.CATEGORY_RATE] = limitRange
                }
            }
            else -> {
            }
        }
    }
    return limitRangesMap

}
}
