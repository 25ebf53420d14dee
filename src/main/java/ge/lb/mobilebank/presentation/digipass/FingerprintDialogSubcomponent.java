/*
 * Declares the injector for DigipassFingerprintFragment; its nested Factory lets the parent graph
 * create one such injector per fragment instance.
 */
package ge.lb.mobilebank.presentation.digipass;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.fingerprint.DigipassFingerprintFragment;

@Subcomponent
public interface FingerprintDialogSubcomponent extends AndroidInjector<DigipassFingerprintFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DigipassFingerprintFragment> {

    }
}
