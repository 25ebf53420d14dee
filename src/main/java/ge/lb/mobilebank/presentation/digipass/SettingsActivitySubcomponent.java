/*
 * Declares the injector for ContactFragment; its nested Factory lets the parent graph create one
 * such injector per fragment instance.
 */
package ge.lb.mobilebank.presentation.digipass;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.module.ContactFragment;

@Subcomponent
public interface SettingsActivitySubcomponent extends AndroidInjector<ContactFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactFragment> {

    }
}
