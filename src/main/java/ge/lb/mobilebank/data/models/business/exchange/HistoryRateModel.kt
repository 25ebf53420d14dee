/*
 * One point of rate history: a rate paired with a Long timestamp.
 */
package ge.lb.mobilebank.data.models.business.exchange

data class HistoryRateModel(
    val dateTime: Long,
    val rate: Double
)
