/*
 * Supplies an Integer for the card-selection screen. get() fetches the SelectCardActivity from its
 * provider and hands it, with the stored ActivityArgs, to provideCardCount, which returns
 * getAccountModificationKey for that activity.
 */
package ge.lb.mobilebank.presentation.main.card_management;

public final class CardCountFactory implements dagger.internal.Factory<Integer> {
    private final ActivityArgs module;

    private final javax.inject.Provider<SelectCardActivity> activityProvider;

    public CardCountFactory(ActivityArgs module, javax.inject.Provider<SelectCardActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CardCountFactory create(ActivityArgs module,
                                          javax.inject.Provider<SelectCardActivity> activityProvider) {
        return new CardCountFactory(module, activityProvider);
    }

    /**
     * The result is a primitive int, which get() autoboxes to meet the Factory<Integer> contract.
     */
    public static int provideCardCount(ActivityArgs instance, SelectCardActivity activity) {
        return instance.getAccountModificationKey(activity);
    }

    @Override
    public Integer get() {
        return provideCardCount(module, activityProvider.get());
    }
}
