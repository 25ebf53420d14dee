package ge.lb.mobilebank.presentation.main

/**
 * Navigation of the main screen, implemented by MainPresenter and handed to the presenters of the
 * screens it hosts.
 */
interface MainView {
    fun setDrawerEnabled(enabled: Boolean)
    fun setBadge(count: Int)
    fun goToHome()
    fun goToMyProducts(position: Int, selectItem: Boolean = false)
    fun goToOffers(position: Int? = null)
    fun goToBlockedAmounts()
    fun goToP2PCards()
    fun goToTransactions()
    fun showRateDialogIfDue()
    fun showLoading()
    fun hideLoading()
}
