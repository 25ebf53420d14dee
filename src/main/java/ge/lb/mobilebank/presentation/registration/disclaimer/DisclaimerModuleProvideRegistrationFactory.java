package ge.lb.mobilebank.presentation.registration.disclaimer;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the RegistrationData that RegistrationDataReader reads from the disclaimer Bundle,
 * passed through e_2.e.
 */
public final class DisclaimerModuleProvideRegistrationFactory implements c_2<RegistrationData> {

	private final RegistrationDataReader reader;
	private final a<Bundle> bundle;

	public DisclaimerModuleProvideRegistrationFactory(RegistrationDataReader reader, a<Bundle> bundle) {
		this.reader = reader;
		this.bundle = bundle;
	}

	@Override
	public RegistrationData get() {
		// Asks the Bundle provider again on every call, then reads the data out of that Bundle.
		return provideRegistration(reader, bundle.get());
	}

	public static DisclaimerModuleProvideRegistrationFactory create(RegistrationDataReader reader, a<Bundle> bundle) {
		return new DisclaimerModuleProvideRegistrationFactory(reader, bundle);
	}

	public static RegistrationData provideRegistration(RegistrationDataReader instance, Bundle bundle) {
		return e_2.e(instance.getRegistrationData(bundle));
	}
}
