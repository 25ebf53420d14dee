package ge.lb.mobilebank.data.models.business.loan

/**
 * Process-wide counter that gives each new consumer-loan revenue entry its local id.
 */
object IncrementingId {
    var idForRevenueTypes: Int = 0
}
