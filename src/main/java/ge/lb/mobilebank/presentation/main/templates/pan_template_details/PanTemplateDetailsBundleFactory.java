/*
 * Produces the extras Bundle for the P2P pan template details screen. Each get() takes the current
 * P2PPanTemplateDetailsActivity from activityProvider and asks
 * P2PPanTemplateExtras.getIntentExtras for its extras. A missing Bundle stops resolution here with
 * a NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PanTemplateDetailsBundleFactory implements Factory<Bundle> {
    /**
     * P2PPanTemplateExtras both obtains the extras here and, in the card, card-list and template
     * factories, reads individual values out of them.
     */
    private final P2PPanTemplateExtras module;
    private final Provider<P2PPanTemplateDetailsActivity> activityProvider;

    public PanTemplateDetailsBundleFactory(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<P2PPanTemplateDetailsActivity> activityProvider) {
        this.module = p2PPanTemplateExtras;
        this.activityProvider = activityProvider;
    }

    public static PanTemplateDetailsBundleFactory create(P2PPanTemplateExtras p2PPanTemplateExtras, Provider<P2PPanTemplateDetailsActivity> activityProvider) {
        return new PanTemplateDetailsBundleFactory(p2PPanTemplateExtras, activityProvider);
    }

    public static Bundle provideBundle(P2PPanTemplateExtras p2PPanTemplateExtras, P2PPanTemplateDetailsActivity p2PPanTemplateDetailsActivity) {
        // The activity's extras are passed through Preconditions.checkNotNullFromProvides. Source card, target card, card list and
        // template are then each read separately from the resulting Bundle.
        return Preconditions.checkNotNullFromProvides(p2PPanTemplateExtras.getIntentExtras(p2PPanTemplateDetailsActivity));
    }

    /**
     * Re-fetches the activity from activityProvider on every call instead of keeping a reference
     * to it.
     */
    @Override
    public Bundle get() {
        return provideBundle(this.module, this.activityProvider.get());
    }
}
