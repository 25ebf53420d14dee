/*
 * Supplies RegistrationData for the second registration step, which
 * SecondRegistrationStateMapperHolder.getRegistrationData reads from a Bundle obtained through the
 * injected provider. get() asks the provider for the bundle on every call and delegates to the
 * static provideRegistration, which rejects a null result with a NullPointerException.
 */
package ge.lb.mobilebank.presentation.registration.provider.second;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

public final class SecondRegistrationFactory implements dagger.internal.Factory<RegistrationData> {
    private final javax.inject.Provider<Bundle> bundleProvider;

    private final SecondRegistrationStateMapperHolder module;

    /**
     * Both dependencies are stored as given. The module is called on every get(), so it must be
     * non-null before the first call.
     */
    public SecondRegistrationFactory(SecondRegistrationStateMapperHolder secondRegistrationModule, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = secondRegistrationModule;
        this.bundleProvider = bundleProvider;
    }

    public static SecondRegistrationFactory create(SecondRegistrationStateMapperHolder secondRegistrationModule, javax.inject.Provider<Bundle> bundleProvider) {
        return new SecondRegistrationFactory(secondRegistrationModule, bundleProvider);
    }

    public static RegistrationData provideRegistration(SecondRegistrationStateMapperHolder secondRegistrationModule, Bundle bundle) {
        // RegistrationData for the second step is read from the mapper-provided bundle and passed
        // through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(secondRegistrationModule.getRegistrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        return provideRegistration(this.module, this.bundleProvider.get());
    }
}
