/*
 * Supplies a Boolean that RemittanceModule.provideFirstFlag reads from the Bundle; the Bundle
 * provider is queried on each get(). The value is a boxed Boolean with no null check, so a
 * consumer that unboxes it gets a NullPointerException if the module returns null.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemittanceBooleanFactory implements Factory<Boolean> {
    private final RemittanceModule module;

    private final Provider<Bundle> bundleProvider;

    public RemittanceBooleanFactory(RemittanceModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public Boolean get() {
        return provideFirstFlag(module, bundleProvider.get());
    }

    public static RemittanceBooleanFactory create(RemittanceModule module,
            Provider<Bundle> bundleProvider) {
        return new RemittanceBooleanFactory(module, bundleProvider);
    }

    public static Boolean provideFirstFlag(RemittanceModule instance, Bundle bundle) {
        return instance.provideFirstFlag(bundle);
    }
}
