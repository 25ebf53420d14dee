/*
 * Supplies a Bundle derived from a SecondRegistrationStateMapper. get() takes the mapper from its
 * provider and passes it to SecondRegistrationStateMapperHolder.getArguments.
 */
package ge.lb.mobilebank.presentation.registration.provider.second;

import android.os.Bundle;

public final class SecondRegistrationStateBundleFactory implements dagger.internal.Factory<Bundle> {
    private final javax.inject.Provider<SecondRegistrationStateMapper> mapperProvider;

    private final SecondRegistrationStateMapperHolder module;

    public SecondRegistrationStateBundleFactory(SecondRegistrationStateMapperHolder secondRegistrationModule, javax.inject.Provider<SecondRegistrationStateMapper> mapperProvider) {
        this.module = secondRegistrationModule;
        this.mapperProvider = mapperProvider;
    }

    public static SecondRegistrationStateBundleFactory create(SecondRegistrationStateMapperHolder secondRegistrationModule, javax.inject.Provider<SecondRegistrationStateMapper> mapperProvider) {
        return new SecondRegistrationStateBundleFactory(secondRegistrationModule, mapperProvider);
    }

    /**
     * When getArguments returns null, checkNotNullFromProvides throws a NullPointerException, so
     * consumers of this binding can rely on a non-null Bundle.
     */
    public static Bundle provideBundle(SecondRegistrationStateMapperHolder secondRegistrationModule, SecondRegistrationStateMapper secondRegistrationStateMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(secondRegistrationModule.getArguments(secondRegistrationStateMapper));
    }

    @Override
    public Bundle get() {
        // A mapper is requested on each call. Whether it is the same instance each time depends on
        // how that provider is scoped.
        return provideBundle(this.module, this.mapperProvider.get());
    }
}
