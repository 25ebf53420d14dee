package ge.lb.mobilebank.presentation.registration.succeed_registration;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Builds the Bundle for the success screen from the extras of a SucceedRegistrationActivity, which
 * is read from the supplied a each time get() runs.
 */
public final class ActivityBundleFactory implements c_2<Bundle> {
    private final SucceedRegistrationArgsReader module;
    private final a<SucceedRegistrationActivity> activity;

    public ActivityBundleFactory(SucceedRegistrationArgsReader sucPresentModule, a<SucceedRegistrationActivity> activityProvider) {
        this.module = sucPresentModule;
        this.activity = activityProvider;
    }

    public static ActivityBundleFactory create(SucceedRegistrationArgsReader sucPresentModule, a<SucceedRegistrationActivity> activityProvider) {
        return new ActivityBundleFactory(sucPresentModule, activityProvider);
    }

    /**
     * The extracted extras go through e_2.e before being returned, so any caller sees exactly what
     * that call yields for them.
     */
    public static Bundle provideBundle(SucceedRegistrationArgsReader sucPresentModule, SucceedRegistrationActivity successActivity) {
        return e_2.e(sucPresentModule.extractExtras(successActivity));
    }

    @Override
    public Bundle get() {
        // No caching: each call asks the activity source again and re-extracts, so two calls can
        // return different Bundle instances.
        return provideBundle(this.module, this.activity.get());
    }
}
