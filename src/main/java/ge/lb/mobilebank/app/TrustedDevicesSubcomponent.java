/*
 * Declares the injector for TrustedDevicesActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.trusted_devices.TrustedDevicesActivity;

public interface TrustedDevicesSubcomponent extends AndroidInjector<TrustedDevicesActivity> {

    interface Builder extends AndroidInjector.Factory<TrustedDevicesActivity> {}
}
