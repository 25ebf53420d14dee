/*
 * Reads the ProductModel parcelable stored under KEY_PRODUCT in a ProductFragment's arguments.
 * getProduct throws when it is absent.
 */
package ge.lb.mobilebank.presentation.main.product.presenter

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.ProductModel

const val KEY_PRODUCT = "KEY_PRODUCT"

class ProductArguments {

  fun getArguments(fragment: ProductFragment): Bundle = fragment.requireArguments()

  fun getProduct(bundle: Bundle): ProductModel = bundle.getParcelable(KEY_PRODUCT)!!
}
