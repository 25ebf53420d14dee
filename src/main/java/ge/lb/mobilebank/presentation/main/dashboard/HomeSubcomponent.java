/*
 * Declares an AndroidInjector for DepositsFragment, whose nested Builder is an
 * AndroidInjector.Factory for that same fragment type.
 */
package ge.lb.mobilebank.presentation.main.dashboard;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.deposits.DepositsFragment;

public interface HomeSubcomponent extends AndroidInjector<DepositsFragment> {
    public interface Builder extends AndroidInjector.Factory<DepositsFragment> {}
}
