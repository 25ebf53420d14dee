package ge.lb.mobilebank.presentation.atm.filter

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel

/**
 * Reads ATMsFilterActivity's extras; ATMsFilterActivity.start(caller, filterModel) must write this
 * key.
 */
class ATMFilterModule {

    fun provideBundle(activity: ATMsFilterActivity): Bundle = activity.intent.extras ?: Bundle()

    fun provideFilterModel(bundle: Bundle): ATMFilterModel? = bundle.getParcelable("filter_model")
}
