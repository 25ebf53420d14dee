/*
 * Provides the username String for the success screen: get() takes a Bundle from its Provider, and
 * provideName reads the value with readUsername of the held SucceedRegistrationArgsReader.
 */
package ge.lb.mobilebank.presentation.registration.succeed_registration;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundleNameFactory implements Factory<String> {
    private final SucceedRegistrationArgsReader module;
    private final Provider<Bundle> bundle;

    public BundleNameFactory(SucceedRegistrationArgsReader sucPresentModule, Provider<Bundle> provider) {
        this.module = sucPresentModule;
        this.bundle = provider;
    }

    public static BundleNameFactory create(SucceedRegistrationArgsReader sucPresentModule, Provider<Bundle> provider) {
        return new BundleNameFactory(sucPresentModule, provider);
    }

    public static String provideName(SucceedRegistrationArgsReader sucPresentModule, Bundle bundle) {
        // The value read from the Bundle passes through Preconditions.checkNotNullFromProvides before it is handed on as the name.
        return Preconditions.checkNotNullFromProvides(sucPresentModule.readUsername(bundle));
    }

    @Override
    public String get() {
        // The value is read afresh on every call; if readUsername returns null,
        // checkNotNullFromProvides throws NullPointerException, so callers never receive a null
        // name.
        return provideName(this.module, this.bundle.get());
    }
}
