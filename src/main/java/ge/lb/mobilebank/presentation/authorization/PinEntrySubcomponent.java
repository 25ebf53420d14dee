/*
 * Declares the AndroidInjector for AtmListFragment, along with a Factory that creates one per
 * fragment.
 */
package ge.lb.mobilebank.presentation.authorization;

import app.injection.android.AtmListFragment;

import dagger.android.AndroidInjector;

public interface PinEntrySubcomponent extends AndroidInjector<AtmListFragment> {
    interface Factory extends AndroidInjector.Factory<AtmListFragment> {
    }
}
