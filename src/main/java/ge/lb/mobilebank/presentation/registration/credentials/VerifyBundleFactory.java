/*
 * Supplies the arguments Bundle of a UserRegistrationFragment: get() pulls the fragment from its
 * Provider on every call and passes it, with the held UserRegistrationArgs, to provideBundle,
 * which reads the arguments through that module's arguments method.
 */
package ge.lb.mobilebank.presentation.registration.credentials;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyBundleFactory implements Factory<Bundle> {
    private final UserRegistrationArgs module;
    private final Provider<UserRegistrationFragment> fragment;

    public VerifyBundleFactory(UserRegistrationArgs userRegModule, Provider<UserRegistrationFragment> fragmentProvider) {
        this.module = userRegModule;
        this.fragment = fragmentProvider;
    }

    public static VerifyBundleFactory create(UserRegistrationArgs userRegModule, Provider<UserRegistrationFragment> fragmentProvider) {
        return new VerifyBundleFactory(userRegModule, fragmentProvider);
    }

    public static Bundle provideBundle(UserRegistrationArgs userRegModule, UserRegistrationFragment fragment) {
        // requireArgs yields the fragment's arguments, which pass through Preconditions.checkNotNullFromProvides before the method
        // returns.
        return Preconditions.checkNotNullFromProvides(userRegModule.arguments(fragment));
    }

    @Override
    public Bundle get() {
        // The fragment is fetched anew on each get(), so no Bundle is kept between calls; a null
        // from arguments makes checkNotNullFromProvides throw a NullPointerException instead of
        // passing null on.
        return provideBundle(this.module, this.fragment.get());
    }
}
