/*
 * Supplies a Bundle by passing the RemittanceActivity from its provider to
 * RemittanceModule.provideActivityBundle. Each get() requests the activity first, so the Bundle
 * can only be produced once that activity is available to the provider.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemittanceActivityBundleFactory implements Factory<Bundle> {
    private final RemittanceModule module;

    private final Provider<RemittanceActivity> activityProvider;

    public RemittanceActivityBundleFactory(RemittanceModule module,
            Provider<RemittanceActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Bundle get() {
        return provideActivityBundle(module, activityProvider.get());
    }

    public static RemittanceActivityBundleFactory create(RemittanceModule module,
            Provider<RemittanceActivity> activityProvider) {
        return new RemittanceActivityBundleFactory(module, activityProvider);
    }

    public static Bundle provideActivityBundle(RemittanceModule instance,
            RemittanceActivity activity) {
        // The result is not null-checked, so a null from the module reaches every consumer of this
        // Bundle.
        return instance.provideActivityBundle(activity);
    }
}
