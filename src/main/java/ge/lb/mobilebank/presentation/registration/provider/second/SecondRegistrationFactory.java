package ge.lb.mobilebank.presentation.registration.provider.second;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

/**
 * Mirrors RegistrationFactory but is bound to the second-step holder, so each step reads its own
 * bundle.
 */
public final class SecondRegistrationFactory implements e.b.c_2<RegistrationData> {
    private final h.a.a<Bundle> bundleProvider;

    private final SecondRegistrationStateMapperHolder module;

    public SecondRegistrationFactory(SecondRegistrationStateMapperHolder secondRegistrationModule, h.a.a<Bundle> bundleProvider) {
        this.module = secondRegistrationModule;
        this.bundleProvider = bundleProvider;
    }

    public static SecondRegistrationFactory create(SecondRegistrationStateMapperHolder secondRegistrationModule, h.a.a<Bundle> bundleProvider) {
        return new SecondRegistrationFactory(secondRegistrationModule, bundleProvider);
    }

    public static RegistrationData provideRegistration(SecondRegistrationStateMapperHolder secondRegistrationModule, Bundle bundle) {
        // RegistrationData for the second step is read from the mapper-provided bundle and passed
        // through e.b.e_2.e before being returned.
        return e.b.e_2.e(secondRegistrationModule.getRegistrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        return provideRegistration(this.module, this.bundleProvider.get());
    }
}
