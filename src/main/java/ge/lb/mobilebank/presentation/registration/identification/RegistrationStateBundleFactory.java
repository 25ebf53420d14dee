/*
 * Supplies the argument Bundle of an IdentificationFragment. get() takes the fragment from its
 * provider and lets IdentificationArgs.provideArguments extract the bundle, so the result depends
 * on whichever fragment that provider yields.
 */
package ge.lb.mobilebank.presentation.registration.identification;

import android.os.Bundle;

public final class RegistrationStateBundleFactory implements dagger.internal.Factory<Bundle> {
    private final javax.inject.Provider<IdentificationFragment> fragmentProvider;

    private final IdentificationArgs module;

    public RegistrationStateBundleFactory(IdentificationArgs identificationModule, javax.inject.Provider<IdentificationFragment> fragmentProvider) {
        this.module = identificationModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static RegistrationStateBundleFactory create(IdentificationArgs identificationModule, javax.inject.Provider<IdentificationFragment> fragmentProvider) {
        return new RegistrationStateBundleFactory(identificationModule, fragmentProvider);
    }

    /**
     * When provideArguments returns null, checkNotNullFromProvides throws a NullPointerException,
     * so anything that consumes this binding never receives a null Bundle from it.
     */
    public static Bundle provideBundle(IdentificationArgs identificationModule, IdentificationFragment identificationFragment) {
        // The argument bundle is passed through dagger.internal.Preconditions.checkNotNullFromProvides before being handed out; the binding
        // does not expose the raw result of getFragmentArguments directly.
        return dagger.internal.Preconditions.checkNotNullFromProvides(identificationModule.provideArguments(identificationFragment));
    }

    /**
     * The provider is queried again on every call, and nothing is cached in this factory.
     */
    @Override
    public Bundle get() {
        return provideBundle(this.module, this.fragmentProvider.get());
    }
}
