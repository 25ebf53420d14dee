/*
 * Reads the standing-order screen's launch arguments: the intent extras bundle, the operation code
 * and the request model.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel

class StandingOrderParamsExtractor {

    /**
     * Throws if the activity was started without extras.
     */
    fun extractBundle(activity: StandingOrderParamsActivity): Bundle =
        activity.intent.extras!!

    /**
     * Returns an empty string when no code is stored, so the presenter's code switch matches no
     * branch.
     */
    fun getOrderCode(bundle: Bundle): String =
        bundle.getString("code", "")

    fun getCreateStandingOrderModel(bundle: Bundle): CreateStandingOrderReqModel =
        bundle.getParcelable("create_standing_order")!!
}
