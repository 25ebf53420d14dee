/*
 * Takes the launch extras from the activity's intent and reads the register request, commission,
 * refinance flag and product id under the same keys that NewCardDesignActivity.start writes.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest

// Reads the launch arguments passed to NewCardDesignActivity.
class ActivityArgs {

    /**
     * Throws if the activity was started without extras.
     */
    fun getExtras(activity: NewCardDesignActivity): Bundle = activity.intent.extras!!

    fun getFixedCommission(bundle: Bundle): String =
        bundle.getString("Monthly_Service_Commission_Value")!!

    fun isRefinance(bundle: Bundle): Boolean = bundle.getBoolean("is_refinance", false)

    fun getRegisterRequest(bundle: Bundle): NewCreditCardRegisterRequest =
        bundle.getParcelable<NewCreditCardRegisterRequest>("New_Credit_Card_Register_Request")!!

    /**
     * Gives an empty string when the key is missing or null.
     */
    fun getProductId(bundle: Bundle): String = bundle.getString("product_id", "")
}
