package ge.lb.mobilebank.presentation.registration.identification;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

/**
 * Builds RegistrationData from the identification bundle, so it depends on the bundle binding
 * being resolvable first.
 */
public final class RegistrationFactory implements e.b.c_2<RegistrationData> {
    private final h.a.a<Bundle> bundleProvider;

    private final IdentificationArgs module;

    public RegistrationFactory(IdentificationArgs identificationModule, h.a.a<Bundle> bundleProvider) {
        this.module = identificationModule;
        this.bundleProvider = bundleProvider;
    }

    public static RegistrationFactory create(IdentificationArgs identificationModule, h.a.a<Bundle> bundleProvider) {
        return new RegistrationFactory(identificationModule, bundleProvider);
    }

    public static RegistrationData provideRegistration(IdentificationArgs identificationModule, Bundle bundle) {
        // The registration data read from the bundle passes through e.b.e_2.e before being
        // returned, in the same way as the bundle itself.
        return e.b.e_2.e(identificationModule.getRegistrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        return provideRegistration(this.module, this.bundleProvider.get());
    }
}
