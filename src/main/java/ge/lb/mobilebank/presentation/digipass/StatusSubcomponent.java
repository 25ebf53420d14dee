/*
 * Declares the injector for PinCodeFragment; its nested Factory lets the parent graph create one
 * such injector per fragment instance.
 */
package ge.lb.mobilebank.presentation.digipass;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment;

@Subcomponent
public interface StatusSubcomponent extends AndroidInjector<PinCodeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PinCodeFragment> {

    }
}
