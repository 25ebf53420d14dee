/*
 * Declares a Dagger-android injector for DeviceHolder, with a nested Factory that creates one for
 * each instance.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceHolder;

public interface TrustedDevicesDetailSubcomponent extends AndroidInjector<DeviceHolder> {
  interface Factory extends AndroidInjector.Factory<DeviceHolder> {}
}
