/*
 * Declares a Dagger-android injector for FingerprintActivationFragment, together with the nested
 * Factory that creates one for each fragment instance.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint.FingerprintActivationFragment;

public interface AuthorizationEasyMethodsFragmentSubcomponent extends
    AndroidInjector<FingerprintActivationFragment> {
  interface Factory extends AndroidInjector.Factory<FingerprintActivationFragment> {}
}
