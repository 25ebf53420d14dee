/*
 * Declares the subcomponent type; its nested Factory, as an AndroidInjector.Factory, creates an
 * injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust.ActivateDeviceTrustFragment;

/**
 * Dagger-android subcomponent that performs member injection on ActivateDeviceTrustFragment.
 */
public interface AuthorizationEasyMethodsActivitySubcomponent extends
    AndroidInjector<ActivateDeviceTrustFragment> {
  /**
   * The create method is inherited from AndroidInjector.Factory and takes the fragment that will
   * be injected.
   */
  interface Factory extends AndroidInjector.Factory<ActivateDeviceTrustFragment> {}
}
