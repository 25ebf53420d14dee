package app.feature.atm.model

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.atm.ATMModel

/**
 * Reads AtmDetailFragment's arguments; AtmDetailFragment.newInstance(atmModel) must write this
 * key. The model is null for the map of all ATMs.
 */
class AtmModule {

    fun provideAtmBundle(fragment: AtmDetailFragment): Bundle = fragment.arguments ?: Bundle()

    fun provideAtmModel(bundle: Bundle): ATMModel? = bundle.getParcelable("atm_model")
}
