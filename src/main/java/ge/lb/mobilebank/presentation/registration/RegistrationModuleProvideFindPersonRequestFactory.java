package ge.lb.mobilebank.presentation.registration;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the FindPersonRequest that RegistrationIntentReader builds from the saved-state Bundle.
 */
public final class RegistrationModuleProvideFindPersonRequestFactory implements c_2<FindPersonRequest> {

	private final RegistrationIntentReader module;
	private final a<Bundle> savedStateProvider;

	public RegistrationModuleProvideFindPersonRequestFactory(RegistrationIntentReader module, a<Bundle> savedStateProvider) {
		this.module = module;
		this.savedStateProvider = savedStateProvider;
	}

	@Override
	public FindPersonRequest get() {
		// Asks the saved-state provider again on every call, so each call yields a request built
		// from the current Bundle.
		return provideFindPersonRequest(module, savedStateProvider.get());
	}

	public static RegistrationModuleProvideFindPersonRequestFactory create(RegistrationIntentReader module, a<Bundle> savedStateProvider) {
		return new RegistrationModuleProvideFindPersonRequestFactory(module, savedStateProvider);
	}

	public static FindPersonRequest provideFindPersonRequest(RegistrationIntentReader instance, Bundle savedState) {
		// The reader's result is returned as is, with no e_2.e step.
		return instance.getFindPersonRequest(savedState);
	}
}
