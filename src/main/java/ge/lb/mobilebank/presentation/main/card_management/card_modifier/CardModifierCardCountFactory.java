/*
 * Supplies the Integer operation value for the card-modifier screen. get() fetches the
 * CardModifierActivity from its provider and passes it, with the stored ExtrasReader, to
 * provideCardCount, which returns readOperation for that activity.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier;

import dagger.internal.Factory;

public final class CardModifierCardCountFactory implements Factory<Integer> {
    private final ExtrasReader module;

    private final javax.inject.Provider<CardModifierActivity> activityProvider;

    public CardModifierCardCountFactory(ExtrasReader module,
                                        javax.inject.Provider<CardModifierActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CardModifierCardCountFactory create(ExtrasReader module,
                                                      javax.inject.Provider<CardModifierActivity> activityProvider) {
        return new CardModifierCardCountFactory(module, activityProvider);
    }

    /**
     * The return type stays the boxed Integer, so readOperation's value passes through with no
     * unboxing here, unlike the int-returning card-count factory on the card-selection screen.
     */
    public static Integer provideCardCount(ExtrasReader instance, CardModifierActivity activity) {
        return instance.readOperation(activity);
    }

    @Override
    public Integer get() {
        // The activity is requested from the provider on every call, and the result is not stored
        // here.
        return provideCardCount(module, activityProvider.get());
    }
}
