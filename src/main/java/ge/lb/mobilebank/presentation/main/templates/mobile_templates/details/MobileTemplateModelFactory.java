/*
 * Supplies the MobileTemplateModel for the template details screen by reading it from the Bundle
 * given by bundleProvider through MobileTemplateDetailsArgs.getTemplate. The result is returned as
 * is, with no null check, unlike the Bundle factory that feeds it.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates.details;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;

import javax.inject.Provider;

public final class MobileTemplateModelFactory implements Factory<MobileTemplateModel> {
    private final MobileTemplateDetailsArgs module;
    private final Provider<Bundle> bundleProvider;

    public MobileTemplateModelFactory(MobileTemplateDetailsArgs templatesIntentHelper, Provider<Bundle> bundleProvider) {
        this.module = templatesIntentHelper;
        this.bundleProvider = bundleProvider;
    }

    public static MobileTemplateModelFactory create(MobileTemplateDetailsArgs templatesIntentHelper, Provider<Bundle> bundleProvider) {
        return new MobileTemplateModelFactory(templatesIntentHelper, bundleProvider);
    }

    /**
     * Static counterpart used by get(). Calling it directly with a Bundle yields the same template
     * without going through a Provider.
     */
    public static MobileTemplateModel provideMobileTemplateModel(MobileTemplateDetailsArgs templatesIntentHelper, Bundle bundle) {
        return templatesIntentHelper.getTemplate(bundle);
    }

    @Override
    public MobileTemplateModel get() {
        return provideMobileTemplateModel(this.module, this.bundleProvider.get());
    }
}
