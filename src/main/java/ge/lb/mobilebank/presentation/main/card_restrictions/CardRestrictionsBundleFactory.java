/*
 * Supplies the intent-extras Bundle for the card-restrictions screen. get() fetches the
 * CardRestrictionsActivity from its provider and passes it, with the stored CardRestrictionsArgs,
 * to provideBundle. That method reads intentExtras from the activity and refuses a null result, so
 * anything built from this Bundle can rely on it being present.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions;

import android.os.Bundle;

public final class CardRestrictionsBundleFactory implements dagger.internal.Factory<Bundle> {
    private final CardRestrictionsArgs module;

    private final javax.inject.Provider<CardRestrictionsActivity> activityProvider;

    public CardRestrictionsBundleFactory(CardRestrictionsArgs module,
                                         javax.inject.Provider<CardRestrictionsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CardRestrictionsBundleFactory create(CardRestrictionsArgs module,
                                                       javax.inject.Provider<CardRestrictionsActivity> activityProvider) {
        return new CardRestrictionsBundleFactory(module, activityProvider);
    }

    /**
     * The extras are wrapped in dagger.internal.Preconditions.checkNotNullFromProvides before being returned; any null-handling rule comes from
     * that helper.
     */
    public static Bundle provideBundle(CardRestrictionsArgs instance,
                                       CardRestrictionsActivity activity) {
        // checkNotNullFromProvides throws NullPointerException when intentExtras yields null, so
        // an activity started without extras fails at injection time instead of when the product
        // is read later.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.intentExtras(activity));
    }

    @Override
    public Bundle get() {
        // The activity and its extras are fetched afresh on each call, and no Bundle is cached
        // here.
        return provideBundle(module, activityProvider.get());
    }
}
