package ge.lb.mobilebank.presentation.main.settings.trusted_devices;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class TrustedDevicesActivity_MembersInjector implements MembersInjector<TrustedDevicesActivity> {
    /**
     * Static setter that assigns the injector to the activity field as given.
     */
    public static void injectAndroidInjector(TrustedDevicesActivity trustedDevicesActivity, DispatchingAndroidInjector<Object> androidInjector) {
        trustedDevicesActivity.androidInjector = androidInjector;
    }
}
