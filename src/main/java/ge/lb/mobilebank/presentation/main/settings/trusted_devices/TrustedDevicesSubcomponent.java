/*
 * Declares a dagger-android injector for `ArgsHolder`, with a nested `Builder` acting as its
 * `AndroidInjector.Factory`.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ArgsHolder;

public interface TrustedDevicesSubcomponent extends AndroidInjector<ArgsHolder> {
    interface Builder extends AndroidInjector.Factory<ArgsHolder> {
    }

}
