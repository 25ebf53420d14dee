/*
 * Supplies the Bundle that RegistrationIntentReader.getExtras returns for the current
 * RegistrationActivity, fetching the activity from its provider on each get.
 */
package ge.lb.mobilebank.presentation.registration;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationModuleProvideBundleFactory implements Factory<Bundle> {

	private final RegistrationIntentReader module;
	private final Provider<RegistrationActivity> activity;

	public RegistrationModuleProvideBundleFactory(RegistrationIntentReader module, Provider<RegistrationActivity> activity) {
		this.module = module;
		this.activity = activity;
	}

	@Override
	public Bundle get() {
		return provideBundle(module, activity.get());
	}

	public static RegistrationModuleProvideBundleFactory create(RegistrationIntentReader module, Provider<RegistrationActivity> activity) {
		return new RegistrationModuleProvideBundleFactory(module, activity);
	}

	/**
	 * No null check runs here, so if getExtras yields null, get returns null to whoever asks for
	 * the Bundle.
	 */
	public static Bundle provideBundle(RegistrationIntentReader instance, RegistrationActivity activity) {
		return instance.getExtras(activity);
	}
}
