package ge.lb.mobilebank.presentation.main.card_restrictions;

import android.os.Bundle;

/**
 * Supplies the intent extras Bundle for the card restrictions screen. The product factory reads
 * from this Bundle rather than from the activity.
 */
public final class CardRestrictionsBundleFactory implements e.b.c_2<Bundle> {
    private final CardRestrictionsArgs module;

    private final h.a.a<CardRestrictionsActivity> activityProvider;

    public CardRestrictionsBundleFactory(CardRestrictionsArgs module,
                                         h.a.a<CardRestrictionsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CardRestrictionsBundleFactory create(CardRestrictionsArgs module,
                                                       h.a.a<CardRestrictionsActivity> activityProvider) {
        return new CardRestrictionsBundleFactory(module, activityProvider);
    }

    /**
     * The extras are wrapped in e.b.e_2.e before being returned; any null-handling rule comes from
     * that helper.
     */
    public static Bundle provideBundle(CardRestrictionsArgs instance,
                                       CardRestrictionsActivity activity) {
        return e.b.e_2.e(instance.getIntentExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
