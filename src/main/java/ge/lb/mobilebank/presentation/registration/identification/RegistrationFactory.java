/*
 * Supplies RegistrationData for the identification screen by asking IdentificationArgs to read it
 * from a Bundle that the injected provider supplies. get() pulls a Bundle from the provider on
 * every call and hands both objects to the static provideRegistration, which callers that already
 * hold a bundle can also use directly.
 */
package ge.lb.mobilebank.presentation.registration.identification;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

public final class RegistrationFactory implements dagger.internal.Factory<RegistrationData> {
    private final javax.inject.Provider<Bundle> bundleProvider;

    private final IdentificationArgs module;

    public RegistrationFactory(IdentificationArgs identificationModule, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = identificationModule;
        this.bundleProvider = bundleProvider;
    }

    public static RegistrationFactory create(IdentificationArgs identificationModule, javax.inject.Provider<Bundle> bundleProvider) {
        return new RegistrationFactory(identificationModule, bundleProvider);
    }

    /**
     * When provideRegistrationData yields null, this throws a NullPointerException instead of
     * returning it.
     */
    public static RegistrationData provideRegistration(IdentificationArgs identificationModule, Bundle bundle) {
        // The registration data read from the bundle passes through dagger.internal.Preconditions.checkNotNullFromProvides before being
        // returned, in the same way as the bundle itself.
        return dagger.internal.Preconditions.checkNotNullFromProvides(identificationModule.provideRegistrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        return provideRegistration(this.module, this.bundleProvider.get());
    }
}
