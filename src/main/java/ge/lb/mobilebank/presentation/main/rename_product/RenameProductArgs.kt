package ge.lb.mobilebank.presentation.main.rename_product

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.ProductModel

/**
 * Reads RenameProductActivity's extras; start(caller, product) must write this key.
 */
class RenameProductArgs {

    fun getActivityExtras(activity: RenameProductActivity): Bundle = activity.intent.extras ?: Bundle()

    fun getProduct(bundle: Bundle): ProductModel? = bundle.getParcelable("product")
}
