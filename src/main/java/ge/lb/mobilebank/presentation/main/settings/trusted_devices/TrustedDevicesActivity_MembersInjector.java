package ge.lb.mobilebank.presentation.main.settings.trusted_devices;

import dagger.android.DispatchingAndroidInjector;

import e.a;

public final class TrustedDevicesActivity_MembersInjector implements a<TrustedDevicesActivity> {
    /**
     * Static setter that assigns the injector to the activity field as given.
     */
    public static void injectAndroidInjector(TrustedDevicesActivity trustedDevicesActivity, DispatchingAndroidInjector<Object> androidInjector) {
        trustedDevicesActivity.androidInjector = androidInjector;
    }
}
