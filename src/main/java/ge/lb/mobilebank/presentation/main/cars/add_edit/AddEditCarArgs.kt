/*
 * Reads the optional car passed to AddEditCarActivity. A null from readCar means the screen adds a
 * new car.
 */
package ge.lb.mobilebank.presentation.main.cars.add_edit

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.billing.CarModel

class AddEditCarArgs {
    fun readExtras(activity: AddEditCarActivity): Bundle {
        return activity.intent.extras!!
    }

    fun readCar(bundle: Bundle): CarModel? = bundle.getParcelable(KEY_CAR)

    companion object {
        const val KEY_CAR = "key_car"
    }
}
