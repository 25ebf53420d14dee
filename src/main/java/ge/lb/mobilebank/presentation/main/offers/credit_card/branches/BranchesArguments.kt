/*
 * Reads back the extras that BranchesActivity.start writes, using the same string keys.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest

class BranchesArguments {

    fun readExtras(activity: BranchesActivity): Bundle {
        // These !! calls throw if the activity was started without extras or without the request,
        // commission or image. isRefinance and productId instead fall back to defaults.
        return activity.intent.extras!!
    }

    fun readRequest(bundle: Bundle): NewCreditCardRegisterRequest {
        return bundle.getParcelable("New_Credit_Card_Register_Request")!!
    }

    fun readFixedCommission(bundle: Bundle): String {
        return bundle.getString("Monthly_Service_Commission_Value")!!
    }

    fun readIconBase64(bundle: Bundle): String {
        return bundle.getString("New_Credit_Card_Design")!!
    }

    fun readIsRefinance(bundle: Bundle): Boolean {
        return bundle.getBoolean("is_refinance", false)
    }

    fun readProductId(bundle: Bundle): String {
        return bundle.getString("product_id", "")
    }
}
