/*
 * Reads back the car id and provider list that ParkingFragment.newInstance stores in the
 * fragment's arguments, under the same keys.
 */
package ge.lb.mobilebank.presentation.main.cars.parking

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

class ParkingArgs {
    fun extractArguments(fragment: ParkingFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getCarId(bundle: Bundle): Int {
        return bundle.getInt("key_car_id")
    }

    fun getServices(bundle: Bundle): ArrayList<ProviderModel> {
        // The non-null assertion throws if no list was stored under this key.
        return bundle.getParcelableArrayList("KEY_PARKING")!!
    }
}
