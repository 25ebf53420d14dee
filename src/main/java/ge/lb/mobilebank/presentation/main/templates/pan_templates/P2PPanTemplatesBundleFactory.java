/*
 * Supplies the extras Bundle of a P2PPanTemplatesActivity by asking PanTemplatesModule.getExtras
 * for it. get resolves the activity from its provider, and provideBundle rejects a null result.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2PPanTemplatesBundleFactory implements Factory<Bundle> {

    private final PanTemplatesModule module;

    private final javax.inject.Provider<P2PPanTemplatesActivity> activity;

    public P2PPanTemplatesBundleFactory(PanTemplatesModule module,
                                        javax.inject.Provider<P2PPanTemplatesActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    public static P2PPanTemplatesBundleFactory create(PanTemplatesModule module,
                                                      javax.inject.Provider<P2PPanTemplatesActivity> activity) {
        return new P2PPanTemplatesBundleFactory(module, activity);
    }

    public static Bundle provideBundle(PanTemplatesModule module, P2PPanTemplatesActivity activity) {
        // checkNotNullFromProvides throws NullPointerException when getExtras returns null, so a
        // missing Bundle fails here and not later in whatever uses it.
        return Preconditions.checkNotNullFromProvides(module.getExtras(activity));
    }

    @Override
    public Bundle get() {
        // The activity is fetched from its provider again on each call, and nothing is cached in
        // this factory.
        return provideBundle(module, activity.get());
    }
}
