/*
 * Supplies a boolean flag for the mobile templates screen by passing the Bundle from
 * bundleProvider to TemplatesIntentHelper.getNeedDownload.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileTemplatesFlagFactory implements Factory<Boolean> {
    private final TemplatesIntentHelper module;
    private final Provider<Bundle> bundleProvider;

    public MobileTemplatesFlagFactory(TemplatesIntentHelper templatesIntentHelper, Provider<Bundle> bundleProvider) {
        this.module = templatesIntentHelper;
        this.bundleProvider = bundleProvider;
    }

    public static MobileTemplatesFlagFactory create(TemplatesIntentHelper templatesIntentHelper, Provider<Bundle> bundleProvider) {
        return new MobileTemplatesFlagFactory(templatesIntentHelper, bundleProvider);
    }

    public static boolean provideFlag(TemplatesIntentHelper templatesIntentHelper, Bundle bundle) {
        return templatesIntentHelper.getNeedDownload(bundle);
    }

    /**
     * Returns a boxed Boolean because Factory is generic. The primitive from provideFlag is
     * autoboxed, so the value this yields is never null and unboxes without error.
     */
    @Override
    public Boolean get() {
        return provideFlag(this.module, this.bundleProvider.get());
    }
}
