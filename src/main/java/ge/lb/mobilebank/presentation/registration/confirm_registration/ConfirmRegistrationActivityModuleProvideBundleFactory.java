/*
 * Resolves the ConfirmRegistrationActivity from its provider on each get and hands it, together
 * with the module, to the static provideBundle, which asks
 * ConfirmRegistrationModule.getIntentExtras for the Bundle.
 */
package ge.lb.mobilebank.presentation.registration.confirm_registration;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the intent extras Bundle of ConfirmRegistrationActivity, passed through Preconditions.checkNotNullFromProvides before it
 * is returned.
 */
public final class ConfirmRegistrationActivityModuleProvideBundleFactory implements Factory<Bundle> {

	private final ConfirmRegistrationModule module;
	private final Provider<ConfirmRegistrationActivity> activity;

	public ConfirmRegistrationActivityModuleProvideBundleFactory(ConfirmRegistrationModule module, Provider<ConfirmRegistrationActivity> activity) {
		this.module = module;
		this.activity = activity;
	}

	@Override
	public Bundle get() {
		return provideBundle(module, activity.get());
	}

	public static ConfirmRegistrationActivityModuleProvideBundleFactory create(ConfirmRegistrationModule module, Provider<ConfirmRegistrationActivity> activity) {
		return new ConfirmRegistrationActivityModuleProvideBundleFactory(module, activity);
	}

	public static Bundle provideBundle(ConfirmRegistrationModule instance, ConfirmRegistrationActivity activity) {
		// A null Bundle throws a NullPointerException here, so the failure shows at injection
		// rather than in whatever later reads the extras.
		return Preconditions.checkNotNullFromProvides(instance.getIntentExtras(activity));
	}
}
