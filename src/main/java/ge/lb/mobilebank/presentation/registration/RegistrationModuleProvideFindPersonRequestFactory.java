/*
 * Supplies a FindPersonRequest built by RegistrationIntentReader.getFindPersonRequest from a
 * Bundle drawn from the Bundle provider. get delegates to the static provideFindPersonRequest,
 * which other generated code can also call directly with its own Bundle.
 */
package ge.lb.mobilebank.presentation.registration;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationModuleProvideFindPersonRequestFactory implements Factory<FindPersonRequest> {

	private final RegistrationIntentReader module;
	private final Provider<Bundle> savedStateProvider;

	public RegistrationModuleProvideFindPersonRequestFactory(RegistrationIntentReader module, Provider<Bundle> savedStateProvider) {
		this.module = module;
		this.savedStateProvider = savedStateProvider;
	}

	@Override
	public FindPersonRequest get() {
		// Nothing is cached: each get asks the Bundle provider again and runs the reader again, so
		// a null request comes back as null.
		return provideFindPersonRequest(module, savedStateProvider.get());
	}

	public static RegistrationModuleProvideFindPersonRequestFactory create(RegistrationIntentReader module, Provider<Bundle> savedStateProvider) {
		return new RegistrationModuleProvideFindPersonRequestFactory(module, savedStateProvider);
	}

	public static FindPersonRequest provideFindPersonRequest(RegistrationIntentReader instance, Bundle savedState) {
		// The reader's result is returned as is, with no Preconditions.checkNotNullFromProvides step.
		return instance.getFindPersonRequest(savedState);
	}
}
