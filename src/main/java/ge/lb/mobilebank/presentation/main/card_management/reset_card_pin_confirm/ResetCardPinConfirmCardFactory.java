/*
 * Supplies the CardModel for the reset-card-PIN confirmation screen. get() fetches the
 * ResetCardPinConfirmActivity from its provider and passes it, with the stored
 * CardAccountExtractor, to provideCard, which returns extractCard for that activity.
 */
package ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.CardModel;

public final class ResetCardPinConfirmCardFactory implements Factory<CardModel> {
    private final CardAccountExtractor module;

    private final javax.inject.Provider<ResetCardPinConfirmActivity> activityProvider;

    public ResetCardPinConfirmCardFactory(CardAccountExtractor module,
                                          javax.inject.Provider<ResetCardPinConfirmActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ResetCardPinConfirmCardFactory create(CardAccountExtractor module,
                                                        javax.inject.Provider<ResetCardPinConfirmActivity> activityProvider) {
        return new ResetCardPinConfirmCardFactory(module, activityProvider);
    }

    /**
     * A static entry point, so callers holding an extractor and an activity can get the card
     * without building a factory. Nothing here checks the result for null.
     */
    public static CardModel provideCard(CardAccountExtractor instance,
                                        ResetCardPinConfirmActivity activity) {
        return instance.extractCard(activity);
    }

    @Override
    public CardModel get() {
        // Each call fetches the activity again and extracts the card again, and no value is kept
        // between calls.
        return provideCard(module, activityProvider.get());
    }
}
