/*
 * Supplies the extras Bundle of a UtilityTemplatesActivity through
 * UtilityTemplatesModule.getExtras. The activity is resolved from its provider inside get, and a
 * null Bundle is rejected.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityTemplatesBundleFactory implements Factory<Bundle> {

    private final UtilityTemplatesModule module;

    private final javax.inject.Provider<UtilityTemplatesActivity> activity;

    public UtilityTemplatesBundleFactory(UtilityTemplatesModule module,
                                         javax.inject.Provider<UtilityTemplatesActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    public static UtilityTemplatesBundleFactory create(UtilityTemplatesModule module,
                                                       javax.inject.Provider<UtilityTemplatesActivity> activity) {
        return new UtilityTemplatesBundleFactory(module, activity);
    }

    public static Bundle provideBundle(UtilityTemplatesModule module,
                                       UtilityTemplatesActivity activity) {
        // A null from getExtras makes checkNotNullFromProvides throw NullPointerException here, so
        // the failure shows at the point of provision and not in code that later uses the Bundle.
        return Preconditions.checkNotNullFromProvides(module.getExtras(activity));
    }

    @Override
    public Bundle get() {
        // The activity is fetched from its provider again on each call.
        return provideBundle(module, activity.get());
    }
}
