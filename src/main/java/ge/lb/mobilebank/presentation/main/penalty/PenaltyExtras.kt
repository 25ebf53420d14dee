/*
 * Reads PenaltyActivity's optional extras and falls back to an empty Bundle, so with no extras
 * each getter returns null.
 */
package ge.lb.mobilebank.presentation.main.penalty

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

/**
 * Reads PenaltyActivity's extras: start(context, carId, services) must write these keys.
 */
class PenaltyExtras {

    fun getExtras(activity: PenaltyActivity): Bundle = activity.intent.extras ?: Bundle()

    /**
     * getInt returns 0 for a missing key, so containsKey keeps an absent car id apart from a car
     * id of 0.
     */
    fun getValue(bundle: Bundle): Int? = if (bundle.containsKey("car_id")) bundle.getInt("car_id") else null

    fun getProviders(bundle: Bundle): ArrayList<ProviderModel>? = bundle.getParcelableArrayList("services")
}
