/*
 * Callback for a product click; cardFeed defaults to false when omitted.
 */
package ge.lb.mobilebank.presentation.main.home.listener

interface ProductClickListener  {
    fun onProductClick(productId: Int, cardFeed: Boolean = false)
}
