package ge.lb.mobilebank.presentation.main

/**
 * Deep-link lookup tables for MainPresenter.handleDeepLink: `main?page=` values and `promotion/`
 * paths to drawer item ids. The first commit does not carry their entries, so both are empty until
 * the real tables are known (unmapped links end as the presenter's code says).
 */
object QueryBundle {
    fun pages(): Map<String, Int> = emptyMap()
    fun promotionPaths(): Map<String, Int> = emptyMap()
}
