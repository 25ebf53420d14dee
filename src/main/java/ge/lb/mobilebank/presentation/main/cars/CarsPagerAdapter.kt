/*
 * Supplies the two fixed tabs for one car: penalties at position 0 and parking permits at position
 * 1. Each fragment receives the car id together with its share of the provider data.
 */
package ge.lb.mobilebank.presentation.main.cars

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.presentation.main.cars.parking.ParkingFragment
import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesFragment

class CarsPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val carId: Int,
    private val services: ArrayList<ProviderModel>,
    private val penalties: List<Int>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Only positions 0 and 1 are valid here and in getItem; any other position throws, and
     * getCount keeps the pager within that range.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> context.getString(R.string.penalties)
        1 -> context.getString(R.string.parking_permits)
        else -> throw IllegalArgumentException("wrong view pager position")
    }

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> PenaltiesFragment.newInstance(carId, penalties)
        1 -> ParkingFragment.newInstance(carId, services)
        else -> throw IllegalArgumentException("wrong view pager position")
    }

    /**
     * Two pages per car is what the carId * 2 spacing in getItemId relies on: car 5 gets ids 10
     * and 11, car 6 gets 12 and 13.
     */
    override fun getCount(): Int = 2

    // Pages are found again by this id, so each car's tabs need ids of their own.
    override fun getItemId(position: Int): Long = carId * 2L + position
}
