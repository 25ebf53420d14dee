/*
 * Provides a Boolean read from a Bundle with readIsFromOutside of SucceedRegistrationArgsReader;
 * get() asks the Bundle Provider on every call and boxes the primitive result.
 */
package ge.lb.mobilebank.presentation.registration.succeed_registration;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationFlagFactory implements Factory<Boolean> {
    private final SucceedRegistrationArgsReader module;
    private final Provider<Bundle> bundle;

    public RegistrationFlagFactory(SucceedRegistrationArgsReader sucPresentModule, Provider<Bundle> provider) {
        this.module = sucPresentModule;
        this.bundle = provider;
    }

    public static RegistrationFlagFactory create(SucceedRegistrationArgsReader sucPresentModule, Provider<Bundle> provider) {
        return new RegistrationFlagFactory(sucPresentModule, provider);
    }

    /**
     * Returns a primitive boolean, so unlike the Bundle and String factories there is no
     * checkNotNullFromProvides step, and no null can leave this method.
     */
    public static boolean provideFlag(SucceedRegistrationArgsReader sucPresentModule, Bundle bundle) {
        return sucPresentModule.readIsFromOutside(bundle);
    }

    @Override
    public Boolean get() {
        // Boxed with Boolean.valueOf so a primitive result satisfies Factory<Boolean>.
        return Boolean.valueOf(provideFlag(this.module, this.bundle.get()));
    }
}
