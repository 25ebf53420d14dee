/*
 * Reads the car that CarDetailsFragment.newInstance stores in its arguments. readCar requires it
 * and throws if the key holds no car.
 */
package ge.lb.mobilebank.presentation.main.cars.details

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.billing.CarModel

class CarDetailsArgs {
    fun readArgs(fragment: CarDetailsFragment): Bundle {
        return fragment.requireArguments()
    }

    fun readCar(bundle: Bundle): CarModel {
        return bundle.getParcelable(KEY_CAR)!!
    }

    companion object {
        const val KEY_CAR = "key_car"
    }
}
