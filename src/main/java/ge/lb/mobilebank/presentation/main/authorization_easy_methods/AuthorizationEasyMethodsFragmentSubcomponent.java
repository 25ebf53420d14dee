package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint.FingerprintFragment;

/**
 * Dagger-android subcomponent that performs member injection on FingerprintFragment.
 */
public interface AuthorizationEasyMethodsFragmentSubcomponent extends
    AndroidInjector<FingerprintFragment> {
  interface Factory extends AndroidInjector.Factory<FingerprintFragment> {}
}
