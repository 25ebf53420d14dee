package ge.lb.mobilebank.presentation.registration.confirm_registration;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the intent extras Bundle of ConfirmRegistrationActivity, passed through e_2.e before it
 * is returned.
 */
public final class ConfirmRegistrationActivityModuleProvideBundleFactory implements c_2<Bundle> {

	private final ConfirmRegistrationModule module;
	private final a<ConfirmRegistrationActivity> activity;

	public ConfirmRegistrationActivityModuleProvideBundleFactory(ConfirmRegistrationModule module, a<ConfirmRegistrationActivity> activity) {
		this.module = module;
		this.activity = activity;
	}

	@Override
	public Bundle get() {
		return provideBundle(module, activity.get());
	}

	public static ConfirmRegistrationActivityModuleProvideBundleFactory create(ConfirmRegistrationModule module, a<ConfirmRegistrationActivity> activity) {
		return new ConfirmRegistrationActivityModuleProvideBundleFactory(module, activity);
	}

	public static Bundle provideBundle(ConfirmRegistrationModule instance, ConfirmRegistrationActivity activity) {
		// ConfirmRegistrationModuleProvideRegistrationFactory reads the RegistrationData from this
		// Bundle.
		return e_2.e(instance.getIntentExtras(activity));
	}
}
