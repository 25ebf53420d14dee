package ge.lb.mobilebank.presentation.registration.method_chooser;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import h.a.a;

/**
 * Supplies the RegistrationData carried in the method chooser's Bundle, re-reading it on every
 * get().
 */
public final class RegistrationFactory implements c_2<RegistrationData> {
    private final MethodChooserArgsReader module;
    private final a<Bundle> bundle;

    public RegistrationFactory(MethodChooserArgsReader regChooserModule, a<Bundle> provider) {
        this.module = regChooserModule;
        this.bundle = provider;
    }

    public static RegistrationFactory create(MethodChooserArgsReader regChooserModule, a<Bundle> provider) {
        return new RegistrationFactory(regChooserModule, provider);
    }

    public static RegistrationData provideRegistration(MethodChooserArgsReader regChooserModule, Bundle bundle) {
        // The RegistrationData read from the Bundle is returned only after passing through e_2.e.
        return e_2.e(regChooserModule.readRegistrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        return provideRegistration(this.module, this.bundle.get());
    }
}
