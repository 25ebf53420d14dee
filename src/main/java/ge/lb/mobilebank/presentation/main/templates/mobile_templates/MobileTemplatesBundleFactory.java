/*
 * Produces the Bundle of intent extras for the mobile templates screen. Each get() fetches the
 * current MobileTemplatesActivity from activityProvider and asks TemplatesIntentHelper for its
 * extras. The account and flag factories in this package read their values out of a Bundle of this
 * type, so a Bundle must be available before either of them can resolve.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileTemplatesBundleFactory implements Factory<Bundle> {
    private final TemplatesIntentHelper module;
    private final Provider<MobileTemplatesActivity> activityProvider;

    public MobileTemplatesBundleFactory(TemplatesIntentHelper templatesIntentHelper, Provider<MobileTemplatesActivity> activityProvider) {
        this.module = templatesIntentHelper;
        this.activityProvider = activityProvider;
    }

    public static MobileTemplatesBundleFactory create(TemplatesIntentHelper templatesIntentHelper, Provider<MobileTemplatesActivity> activityProvider) {
        return new MobileTemplatesBundleFactory(templatesIntentHelper, activityProvider);
    }

    public static Bundle provideBundle(TemplatesIntentHelper templatesIntentHelper, MobileTemplatesActivity mobileTemplatesActivity) {
        // The extras read from the activity go through Preconditions.checkNotNullFromProvides before being returned, and that
        // result is what every Bundle-based factory in this screen receives.
        return Preconditions.checkNotNullFromProvides(templatesIntentHelper.getIntentExtras(mobileTemplatesActivity));
    }

    /**
     * Asks activityProvider for the activity on every call rather than caching it. A null extras
     * Bundle therefore fails at this point with a NullPointerException on each attempt.
     */
    @Override
    public Bundle get() {
        return provideBundle(this.module, this.activityProvider.get());
    }
}
