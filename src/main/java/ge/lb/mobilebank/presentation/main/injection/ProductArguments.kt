/*
 * Reads the position and show-details flag that MyProductsFragment.create stored; requireArguments
 * throws when no arguments exist.
 */
package ge.lb.mobilebank.presentation.main.injection

class ProductArguments {

    fun getProductPosition(fragment: MyProductsFragment) = fragment.requireArguments().getInt("KEY_PRODUCT_POSITION")

    fun getShowDetails(fragment: MyProductsFragment) = fragment.requireArguments().getBoolean("KEY_PRODUCT_SHOW_DETAILS")
}
