package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust.DeviceTrustFragment;

/**
 * Dagger-android subcomponent that performs member injection on DeviceTrustFragment.
 */
public interface AuthorizationEasyMethodsActivitySubcomponent extends
    AndroidInjector<DeviceTrustFragment> {
  interface Factory extends AndroidInjector.Factory<DeviceTrustFragment> {}
}
