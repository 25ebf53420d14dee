package ge.lb.mobilebank.presentation.main.offers.digital_card.products

import android.os.Bundle

class PriteRixProductsExtras {

	/**
	 * Throws if the activity was started without extras.
	 */
	fun getExtras(activity: PriteRixProductsActivity) =
		activity.intent.extras!!

	/**
	 * Throws if the list is absent under the key used by PriteRixProductsActivity.start.
	 */
	fun getProducts(bundle: Bundle): List<PriteRixProductsViewItem> =
		bundle.getParcelableArrayList<PriteRixProductsViewItem>("digital_card_products")!!
}
