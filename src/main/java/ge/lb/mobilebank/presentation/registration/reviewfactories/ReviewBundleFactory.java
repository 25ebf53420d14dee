/*
 * Supplies the arguments Bundle of a SecretWordSetupFragment: get() fetches the fragment from its
 * Provider on every call and lets provideBundle read its arguments through the held
 * SecretWordArgs.
 */
package ge.lb.mobilebank.presentation.registration.reviewfactories;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewBundleFactory implements Factory<Bundle> {
    private final SecretWordArgs module;
    private final Provider<SecretWordSetupFragment> fragment;

    public ReviewBundleFactory(SecretWordArgs secArgsModule, Provider<SecretWordSetupFragment> fragmentProvider) {
        this.module = secArgsModule;
        this.fragment = fragmentProvider;
    }

    public static ReviewBundleFactory create(SecretWordArgs secArgsModule, Provider<SecretWordSetupFragment> fragmentProvider) {
        return new ReviewBundleFactory(secArgsModule, fragmentProvider);
    }

    public static Bundle provideBundle(SecretWordArgs secArgsModule, SecretWordSetupFragment fragment) {
        // requireArgs yields the fragment's arguments and the result passes through Preconditions.checkNotNullFromProvides before
        // it is returned.
        return Preconditions.checkNotNullFromProvides(secArgsModule.arguments(fragment));
    }

    @Override
    public Bundle get() {
        // No Bundle is kept between calls; when arguments yields null, checkNotNullFromProvides
        // throws a NullPointerException rather than returning it.
        return provideBundle(this.module, this.fragment.get());
    }
}
