/*
 * Callback that CashbackBannerItem.bind calls on a banner click, after logging an event.
 */
package ge.lb.mobilebank.presentation.main.home.listener

interface BannerClickListener {
    fun onBannerClick()
}
