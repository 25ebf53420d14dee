/*
 * Supplies the second Boolean flag of the remittance graph from
 * RemittanceModule.provideSecondFlag, reading the Bundle provider on every get(). Its type matches
 * the first-flag factory, so the two are told apart only by the binding each is wired to.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemittanceSecondBooleanFactory implements Factory<Boolean> {
    private final RemittanceModule module;

    private final Provider<Bundle> bundleProvider;

    public RemittanceSecondBooleanFactory(RemittanceModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public Boolean get() {
        return provideSecondFlag(module, bundleProvider.get());
    }

    public static RemittanceSecondBooleanFactory create(RemittanceModule module,
            Provider<Bundle> bundleProvider) {
        return new RemittanceSecondBooleanFactory(module, bundleProvider);
    }

    public static Boolean provideSecondFlag(RemittanceModule instance, Bundle bundle) {
        // The value is returned unchecked, so a null from the module reaches the consumer as null.
        return instance.provideSecondFlag(bundle);
    }
}
