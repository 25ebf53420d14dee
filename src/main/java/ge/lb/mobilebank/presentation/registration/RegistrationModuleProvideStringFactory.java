package ge.lb.mobilebank.presentation.registration;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the app client id, read from the saved-state Bundle by RegistrationIntentReader.
 */
public final class RegistrationModuleProvideStringFactory implements c_2<String> {

	private final RegistrationIntentReader module;
	private final a<Bundle> savedStateProvider;

	public RegistrationModuleProvideStringFactory(RegistrationIntentReader module, a<Bundle> savedStateProvider) {
		this.module = module;
		this.savedStateProvider = savedStateProvider;
	}

	@Override
	public String get() {
		// Asks the saved-state provider again on every call, so each call reads the Bundle it
		// currently supplies.
		return provideString(module, savedStateProvider.get());
	}

	public static RegistrationModuleProvideStringFactory create(RegistrationIntentReader module, a<Bundle> savedStateProvider) {
		return new RegistrationModuleProvideStringFactory(module, savedStateProvider);
	}

	// the provided value must not be null
	public static String provideString(RegistrationIntentReader instance, Bundle savedState) {
		// The reader's result is passed through e_2.e before it is returned.
		return e_2.e(instance.getAppClientId(savedState));
	}
}
