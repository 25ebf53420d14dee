package ge.lb.mobilebank.presentation.registration.credentials;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Builds the credentials screen's Bundle from the arguments of the UserRegistrationFragment
 * obtained at call time.
 */
public final class VerifyBundleFactory implements c_2<Bundle> {
    private final UserRegistrationArgs module;
    private final a<UserRegistrationFragment> fragment;

    public VerifyBundleFactory(UserRegistrationArgs userRegModule, a<UserRegistrationFragment> fragmentProvider) {
        this.module = userRegModule;
        this.fragment = fragmentProvider;
    }

    public static VerifyBundleFactory create(UserRegistrationArgs userRegModule, a<UserRegistrationFragment> fragmentProvider) {
        return new VerifyBundleFactory(userRegModule, fragmentProvider);
    }

    public static Bundle provideBundle(UserRegistrationArgs userRegModule, UserRegistrationFragment fragment) {
        // requireArgs yields the fragment's arguments, which pass through e_2.e before the method
        // returns.
        return e_2.e(userRegModule.requireArgs(fragment));
    }

    @Override
    public Bundle get() {
        // The fragment is fetched on every call, so repeated get() calls re-extract and may return
        // different Bundles.
        return provideBundle(this.module, this.fragment.get());
    }
}
