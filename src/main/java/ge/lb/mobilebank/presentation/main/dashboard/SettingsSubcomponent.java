/*
 * Declares an AndroidInjector for CreditsFragment, whose nested Builder is an
 * AndroidInjector.Factory for that same fragment type.
 */
package ge.lb.mobilebank.presentation.main.dashboard;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.account.CreditsFragment;

public interface SettingsSubcomponent extends AndroidInjector<CreditsFragment> {
    public interface Builder extends AndroidInjector.Factory<CreditsFragment> {}
}
