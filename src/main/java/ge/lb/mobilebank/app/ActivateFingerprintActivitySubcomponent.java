/*
 * Dagger injector type for ActivateFingerprintActivity, whose nested Builder is the
 * AndroidInjector factory that produces injectors for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.activate_fingerprint.ActivateFingerprintActivity;

public interface ActivateFingerprintActivitySubcomponent extends
        AndroidInjector<ActivateFingerprintActivity> {
    interface Builder extends AndroidInjector.Factory<ActivateFingerprintActivity> {
    }
}
