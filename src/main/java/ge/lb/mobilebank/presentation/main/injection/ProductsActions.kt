package ge.lb.mobilebank.presentation.main.injection

/**
 * Refresh callbacks the presenter exposes to its host.
 */
interface ProductsActions  {

    /**
     * Update refresh state
     */
    fun setRefreshing(refreshing: Boolean)

    /**
     * Custom refresh logic
     */
    fun onRefresh()
}
