/*
 * Pages through a list of cars, one CarDetailsFragment per car. updateCars replaces the whole list
 * and markParkingActive flags one car. Both then notify the pager, and because getItemPosition
 * returns POSITION_NONE, every page is recreated.
 */
package ge.lb.mobilebank.presentation.main.cars

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.presentation.main.cars.details.CarDetailsFragment

class CarCardsPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var cars: List<CarModel> = listOf()

    // Makes every page get rebuilt when the data set changes.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment = CarDetailsFragment.newInstance(cars[position])

    override fun getCount(): Int = cars.size

    fun markParkingActive(position: Int) {
        // The flag is set on the CarModel object inside the list passed to updateCars, so other
        // holders of that list see it too. A position outside the list throws.
        cars[position].isActiveParking = true
        notifyDataSetChanged()
    }

    fun updateCars(cars: List<CarModel>) {
        this.cars = cars
        notifyDataSetChanged()
    }
}
