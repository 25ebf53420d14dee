/*
 * Reads the product back from the activity's intent, under the key that start writes; both calls
 * throw when it is missing.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.ProductModel

class CardRestrictionsArgs {

    fun intentExtras(activity: CardRestrictionsActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getProduct(bundle: Bundle): ProductModel {
        return bundle.getParcelable("KEY_PRODUCT")!!
    }
}
