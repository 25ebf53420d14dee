/*
 * Reads the extras that NewCardContactPersonActivity.start puts in its intent, under the same
 * keys, for building the contact person presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest

internal class ContactPersonArguments {

    fun getExtras(activity: NewCardContactPersonActivity): Bundle {
        // Throws if the activity was started without extras.
        return activity.intent.extras!!
    }

    fun getCommissionValue(bundle: Bundle): String {
        // The commission must be present or this throws, while product_id falls back to an empty
        // string and is_refinance to false.
        return bundle.getString("Monthly_Service_Commission_Value")!!
    }

    fun isRefinance(bundle: Bundle): Boolean {
        return bundle.getBoolean("is_refinance", false)
    }

    fun getProductId(bundle: Bundle): String {
        return bundle.getString("product_id", "")
    }

    fun getRegisterRequest(bundle: Bundle): NewCreditCardRegisterRequest {
        return bundle.getParcelable<NewCreditCardRegisterRequest>("New_Credit_Card_Register_Request")!!
    }
}
