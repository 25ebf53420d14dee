/*
 * Declares the AndroidInjector for LanguageFragment, along with a Factory that creates one per
 * fragment.
 */
package ge.lb.mobilebank.presentation.authorization;

import app.feature.state.LanguageFragment;

import dagger.android.AndroidInjector;

public interface SettingsSubcomponent extends AndroidInjector<LanguageFragment> {
    interface Factory extends AndroidInjector.Factory<LanguageFragment> {
    }
}
