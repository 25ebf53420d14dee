/*
 * Produces the intent-extras Bundle for the mobile template details screen. Each get() takes the
 * current MobileTemplateDetailsActivity from activityProvider and asks the
 * MobileTemplateDetailsArgs module for its extras through getExtras.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates.details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileTemplateDetailsBundleFactory implements Factory<Bundle> {
    /**
     * Despite the constructor parameter name, this field holds a MobileTemplateDetailsArgs, not
     * the list screen's TemplatesIntentHelper.
     */
    private final MobileTemplateDetailsArgs module;
    private final Provider<MobileTemplateDetailsActivity> activityProvider;

    public MobileTemplateDetailsBundleFactory(MobileTemplateDetailsArgs templatesIntentHelper, Provider<MobileTemplateDetailsActivity> activityProvider) {
        this.module = templatesIntentHelper;
        this.activityProvider = activityProvider;
    }

    public static MobileTemplateDetailsBundleFactory create(MobileTemplateDetailsArgs templatesIntentHelper, Provider<MobileTemplateDetailsActivity> activityProvider) {
        return new MobileTemplateDetailsBundleFactory(templatesIntentHelper, activityProvider);
    }

    public static Bundle provideBundle(MobileTemplateDetailsArgs templatesIntentHelper, MobileTemplateDetailsActivity mobileTemplatesActivity) {
        // As on the list screen, the activity extras pass through Preconditions.checkNotNullFromProvides, and this Bundle feeds
        // MobileTemplateModelFactory.
        return Preconditions.checkNotNullFromProvides(templatesIntentHelper.getExtras(mobileTemplatesActivity));
    }

    /**
     * Each call asks activityProvider for the activity again. The Bundle therefore reflects
     * whatever activity instance the graph hands out at that moment.
     */
    @Override
    public Bundle get() {
        return provideBundle(this.module, this.activityProvider.get());
    }
}
