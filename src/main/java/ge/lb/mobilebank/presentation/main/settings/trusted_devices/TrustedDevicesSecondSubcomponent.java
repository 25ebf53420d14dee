/*
 * Declares a dagger-android injector for `TrustedDevicesListFragment`, whose nested `Builder` is
 * the `AndroidInjector.Factory` that produces it.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices;

import dagger.android.AndroidInjector;

public interface TrustedDevicesSecondSubcomponent extends AndroidInjector<ge.lb.mobilebank.presentation.main.settings.trusted_devices.list.TrustedDevicesListFragment> {
    interface Builder extends AndroidInjector.Factory<ge.lb.mobilebank.presentation.main.settings.trusted_devices.list.TrustedDevicesListFragment> {
    }

}
