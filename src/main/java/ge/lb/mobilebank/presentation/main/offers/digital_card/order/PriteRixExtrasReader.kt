/*
 * Reads the order screen's launch extras and the product stored under "digital_card_product"; both
 * calls throw if the value is absent.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.order

import android.os.Bundle

import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem

class PriteRixExtrasReader {

    fun getExtras(activity: PriteRixOrderActivity): Bundle = activity.intent.extras!!

    fun getProduct(bundle: Bundle): PriteRixProductsViewItem = bundle.getParcelable("digital_card_product")!!
}
