/*
 * Callback for a click that reports only an integer position.
 */
package ge.lb.mobilebank.presentation.main.home.listener

interface IndexClickListener {
    fun onIndexClick(position: Int)
}
