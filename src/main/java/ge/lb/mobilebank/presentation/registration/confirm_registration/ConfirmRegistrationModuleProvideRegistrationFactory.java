package ge.lb.mobilebank.presentation.registration.confirm_registration;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the RegistrationData read from the extras Bundle, passed through e_2.e before it is
 * returned.
 */
public final class ConfirmRegistrationModuleProvideRegistrationFactory implements c_2<RegistrationData> {

	private final ConfirmRegistrationModule module;
	private final a<Bundle> bundle;

	public ConfirmRegistrationModuleProvideRegistrationFactory(ConfirmRegistrationModule module, a<Bundle> bundle) {
		this.module = module;
		this.bundle = bundle;
	}

	@Override
	public RegistrationData get() {
		// Asks the Bundle provider again on every call, then reads the data out of that Bundle.
		return provideRegistration(module, bundle.get());
	}

	public static ConfirmRegistrationModuleProvideRegistrationFactory create(ConfirmRegistrationModule module, a<Bundle> bundle) {
		return new ConfirmRegistrationModuleProvideRegistrationFactory(module, bundle);
	}

	public static RegistrationData provideRegistration(ConfirmRegistrationModule instance, Bundle bundle) {
		return e_2.e(instance.getRegistrationData(bundle));
	}
}
