/*
 * Same injector contract as the detail subcomponent, here for AtmListFragment and its nested
 * Factory.
 */
package app.mobile.bank.feature.atm;

import dagger.android.AndroidInjector;

import app.injection.android.AtmListFragment;

public interface AtmListFragmentSubcomponent extends AndroidInjector<AtmListFragment> {

    interface Factory extends AndroidInjector.Factory<AtmListFragment> {
    }
}
