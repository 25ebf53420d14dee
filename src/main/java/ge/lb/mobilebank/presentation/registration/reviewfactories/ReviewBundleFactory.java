package ge.lb.mobilebank.presentation.registration.reviewfactories;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Builds the secret word screen's Bundle from the arguments of the SecretWordSetupFragment
 * obtained at call time.
 */
public final class ReviewBundleFactory implements c_2<Bundle> {
    private final SecretWordArgs module;
    private final a<SecretWordSetupFragment> fragment;

    public ReviewBundleFactory(SecretWordArgs secArgsModule, a<SecretWordSetupFragment> fragmentProvider) {
        this.module = secArgsModule;
        this.fragment = fragmentProvider;
    }

    public static ReviewBundleFactory create(SecretWordArgs secArgsModule, a<SecretWordSetupFragment> fragmentProvider) {
        return new ReviewBundleFactory(secArgsModule, fragmentProvider);
    }

    public static Bundle provideBundle(SecretWordArgs secArgsModule, SecretWordSetupFragment fragment) {
        // requireArgs yields the fragment's arguments and the result passes through e_2.e before
        // it is returned.
        return e_2.e(secArgsModule.requireArgs(fragment));
    }

    @Override
    public Bundle get() {
        // The fragment is obtained anew on every call, and the Bundle is never cached here.
        return provideBundle(this.module, this.fragment.get());
    }
}
