/*
 * Sets the fragment injector field of the trusted devices activity from a static method, because
 * the instance `injectMembers` throws `UnsupportedOperationException`.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class TrustedDevicesActivity_MembersInjector implements MembersInjector<TrustedDevicesActivity> {
    @Override
    public void injectMembers(TrustedDevicesActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectAndroidInjector(TrustedDevicesActivity trustedDevicesActivity, DispatchingAndroidInjector<Object> androidInjector) {
        // This is a direct field write that overwrites any injector assigned earlier.
        trustedDevicesActivity.fragmentInjector = androidInjector;
    }
}
