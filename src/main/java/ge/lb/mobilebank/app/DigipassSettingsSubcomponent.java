/*
 * Declares the injector for DigipassSettingsActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.settings.DigipassSettingsActivity;

public interface DigipassSettingsSubcomponent extends AndroidInjector<DigipassSettingsActivity> {

    interface Builder extends AndroidInjector.Factory<DigipassSettingsActivity> {}
}
