package ge.lb.mobilebank.presentation.registration.succeed_registration;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Bundle for the success screen from the extras of a SucceedRegistrationActivity, which
 * is read from the supplied Provider each time get() runs.
 */
public final class ActivityBundleFactory implements Factory<Bundle> {
    private final SucceedRegistrationArgsReader module;
    private final Provider<SucceedRegistrationActivity> activity;

    public ActivityBundleFactory(SucceedRegistrationArgsReader sucPresentModule, Provider<SucceedRegistrationActivity> activityProvider) {
        this.module = sucPresentModule;
        this.activity = activityProvider;
    }

    public static ActivityBundleFactory create(SucceedRegistrationArgsReader sucPresentModule, Provider<SucceedRegistrationActivity> activityProvider) {
        return new ActivityBundleFactory(sucPresentModule, activityProvider);
    }

    /**
     * The extracted extras go through Preconditions.checkNotNullFromProvides before being returned, so any caller sees exactly what
     * that call yields for them.
     */
    public static Bundle provideBundle(SucceedRegistrationArgsReader sucPresentModule, SucceedRegistrationActivity successActivity) {
        return Preconditions.checkNotNullFromProvides(sucPresentModule.extractExtras(successActivity));
    }

    @Override
    public Bundle get() {
        // No caching: each call asks the activity source again and re-extracts, so two calls can
        // return different Bundle instances.
        return provideBundle(this.module, this.activity.get());
    }
}
