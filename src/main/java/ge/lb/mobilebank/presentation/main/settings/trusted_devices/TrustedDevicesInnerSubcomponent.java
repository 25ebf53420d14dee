/*
 * Declares a dagger-android injector for `DeviceHolder`, with a nested `Builder` that serves as
 * its `AndroidInjector.Factory`.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices;

import dagger.android.AndroidInjector;

public interface TrustedDevicesInnerSubcomponent extends AndroidInjector<ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceHolder> {
    interface Builder extends AndroidInjector.Factory<ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceHolder> {
    }

}
