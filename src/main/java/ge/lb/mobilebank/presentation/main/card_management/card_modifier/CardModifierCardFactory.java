/*
 * Supplies the CardModel for the card-modifier screen. get() fetches the CardModifierActivity from
 * its provider and passes it, with the stored ExtrasReader, to provideCard, which returns readCard
 * for that activity.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.CardModel;

public final class CardModifierCardFactory implements Factory<CardModel> {
    private final ExtrasReader module;

    private final javax.inject.Provider<CardModifierActivity> activityProvider;

    public CardModifierCardFactory(ExtrasReader module,
                                   javax.inject.Provider<CardModifierActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CardModifierCardFactory create(ExtrasReader module,
                                                 javax.inject.Provider<CardModifierActivity> activityProvider) {
        return new CardModifierCardFactory(module, activityProvider);
    }

    /**
     * The card goes back exactly as readCard gives it, with no null check here, unlike the
     * card-restrictions factories, which wrap their results in checkNotNullFromProvides.
     */
    public static CardModel provideCard(ExtrasReader instance, CardModifierActivity activity) {
        return instance.readCard(activity);
    }

    @Override
    public CardModel get() {
        return provideCard(module, activityProvider.get());
    }
}
