/*
 * Supplies a Boolean that ExtrasHelper.getShowFingerprint reads from the Bundle given by
 * bundleProvider. The Bundle is fetched again on each get, so the answer follows the current
 * Bundle.
 */
package ge.lb.mobilebank.presentation.authorization;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFlagFactory implements Factory<Boolean> {
    private final ExtrasHelper component;

    private final Provider<Bundle> bundleProvider;

    public AuthFlagFactory(ExtrasHelper component, Provider<Bundle> bundleProvider) {
        this.component = component;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public Boolean get() {
        return provideFlag(component, bundleProvider.get());
    }

    public static AuthFlagFactory create(ExtrasHelper component, Provider<Bundle> bundleProvider) {
        return new AuthFlagFactory(component, bundleProvider);
    }

    /**
     * Returns a primitive boolean, which get boxes into the Boolean that the Factory interface
     * requires.
     */
    public static boolean provideFlag(ExtrasHelper instance, Bundle bundle) {
        return instance.getShowFingerprint(bundle);
    }
}
