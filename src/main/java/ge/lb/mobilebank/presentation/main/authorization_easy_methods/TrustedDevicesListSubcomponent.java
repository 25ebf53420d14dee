/*
 * Declares a Dagger-android injector for ArgsHolder, with a nested Factory that creates one for
 * each instance.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ArgsHolder;

public interface TrustedDevicesListSubcomponent extends AndroidInjector<ArgsHolder> {
  interface Factory extends AndroidInjector.Factory<ArgsHolder> {}
}
