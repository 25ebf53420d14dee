/*
 * Supplies the RemittanceTemplateModel that RemittanceModule.provideRemittanceTemplateModel takes
 * from the Bundle; get() asks the Bundle provider each time and delegates. Its type is the
 * template input that RemittancePresenterFactory combines into a RemittanceScreenState.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel;

import javax.inject.Provider;

public final class RemittanceTemplateModelFactory implements Factory<RemittanceTemplateModel> {
    private final RemittanceModule module;

    private final Provider<Bundle> bundleProvider;

    public RemittanceTemplateModelFactory(RemittanceModule module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public RemittanceTemplateModel get() {
        return provideRemittanceTemplateModel(module, bundleProvider.get());
    }

    public static RemittanceTemplateModelFactory create(RemittanceModule module,
            Provider<Bundle> bundleProvider) {
        return new RemittanceTemplateModelFactory(module, bundleProvider);
    }

    public static RemittanceTemplateModel provideRemittanceTemplateModel(RemittanceModule instance,
            Bundle bundle) {
        // Unlike the penalty String and account factories, no non-null check wraps this call, so
        // the template may arrive as null.
        return instance.provideRemittanceTemplateModel(bundle);
    }
}
