/*
 * Declares the AndroidInjector for AtmDetailFragment, with a nested Factory that creates one for a
 * given fragment.
 */
package app.mobile.bank.feature.atm;

import dagger.android.AndroidInjector;

import app.feature.atm.model.AtmDetailFragment;

public interface AtmDetailFragmentSubcomponent extends AndroidInjector<AtmDetailFragment> {

    interface Factory extends AndroidInjector.Factory<AtmDetailFragment> {
    }
}
