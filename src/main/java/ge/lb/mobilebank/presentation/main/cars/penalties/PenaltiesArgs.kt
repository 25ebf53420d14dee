/*
 * Reads back the car id and penalty ids that PenaltiesFragment.newInstance stores under the same
 * keys; a missing id array gives an empty list.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties

import android.os.Bundle

class PenaltiesArgs
{
    fun fragmentBundle(fragment: PenaltiesFragment): Bundle
    {
        return fragment.requireArguments()
    }

    fun getCarId(bundle: Bundle): Int
    {
        return bundle.getInt("key_car_id")
    }

    fun getPenaltyIds(bundle: Bundle): List<Int>
    {
        return bundle.getIntArray("key_penalties") ?.toList().orEmpty()
    }
}
