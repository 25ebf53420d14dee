package ge.lb.mobilebank.presentation.registration.identification;

import android.os.Bundle;

/**
 * Supplies the argument bundle of the identification fragment, which RegistrationFactory then
 * reads the registration data from.
 */
public final class RegistrationStateBundleFactory implements e.b.c_2<Bundle> {
    private final h.a.a<IdentificationFragment> fragmentProvider;

    private final IdentificationArgs module;

    public RegistrationStateBundleFactory(IdentificationArgs identificationModule, h.a.a<IdentificationFragment> fragmentProvider) {
        this.module = identificationModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static RegistrationStateBundleFactory create(IdentificationArgs identificationModule, h.a.a<IdentificationFragment> fragmentProvider) {
        return new RegistrationStateBundleFactory(identificationModule, fragmentProvider);
    }

    public static Bundle provideBundle(IdentificationArgs identificationModule, IdentificationFragment identificationFragment) {
        // The argument bundle is passed through e.b.e_2.e before being handed out; the binding
        // does not expose the raw result of getFragmentArguments directly.
        return e.b.e_2.e(identificationModule.getFragmentArguments(identificationFragment));
    }

    @Override
    public Bundle get() {
        // Each get() asks the provider for the fragment again, so the bundle reflects that
        // fragment's arguments at the time of the call.
        return provideBundle(this.module, this.fragmentProvider.get());
    }
}
